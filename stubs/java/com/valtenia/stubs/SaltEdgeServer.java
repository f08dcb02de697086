/*
 * Answers the Salt Edge routes from data held in memory, over plain HTTP and without reading any
 * request header, whereas the real Salt Edge API is served only over HTTPS and refuses requests
 * that lack its App-id and Secret headers.
 */
package com.valtenia.stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Stands in for the Salt Edge bank API that the engine asks (core/EngineSe, its address the engine's
 * setting se_url): an HTTP server on loopback answering JSON {"data": ...}. It holds the data it is
 * given (a data file at the start and/or a POST /data of such lines, fields TAB-separated):
 *   provider  code  name  country  field,field...   (the bank and the credentials it asks; "password" is secret)
 *   user      provider-code  value,value...         (credentials the bank accepts, in field order)
 *   account   provider-code  first-value  id  name  currency  balance   (an account of that bank user)
 *   tran      account-id  id  yyyy-mm-dd  amount  description
 * and answers GET /providers, GET /providers/{code}, POST /customers, POST /logins, PUT /logins/{id}/refresh,
 * PUT /logins/{id}/reconnect, DELETE /logins/{id}, GET /accounts?login_id=, GET /transactions?account_id=.
 * A login is made from credentials; wrong ones still make it, with "error_message" (unknown id: 404).
 * Start: java stubs/java/com/valtenia/stubs/SaltEdgeServer.java [port (8091)] [data file]
 */
public class SaltEdgeServer implements HttpHandler {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final Pattern PAIR = Pattern.compile("\"(\\w+)\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");
    private final Map<String, String[]> providers = new LinkedHashMap<String, String[]>();
    private final List<String[]> users = new ArrayList<String[]>();
    private final List<String[]> accounts = new ArrayList<String[]>();
    private final List<String[]> trans = new ArrayList<String[]>();
    /** login id -> provider code, first credential value, error message ("" when connected). */
    private final Map<Integer, String[]> logins = new LinkedHashMap<Integer, String[]>();
    private int lastId;
    private final HttpServer server;

    /** Listens on 127.0.0.1:port (0: any free port). */
    public SaltEdgeServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The address for the setting se_url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Takes data lines (see the class comment). */
    public synchronized void put(String lines) {
        for (String line : lines.split("\r?\n")) {
            String[] f = line.split("\t");
            if (f[0].equals("provider") && f.length == 5)
                providers.put(f[1], f);
            else if (f[0].equals("user") && f.length == 3)
                users.add(f);
            else if (f[0].equals("account") && f.length == 7)
                accounts.add(f);
            else if (f[0].equals("tran") && f.length == 6)
                trans.add(f);
        }
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String[] path = exchange.getRequestURI().getPath().substring(1).split("/");
        String query = exchange.getRequestURI().getRawQuery();
        String param = query == null ? "" : query.substring(query.indexOf('=') + 1);
        String body = new String(read(exchange.getRequestBody()), UTF8);
        StringBuilder out = new StringBuilder();
        if (method.equals("POST") && path[0].equals("data")) {
            put(body);
        } else if (method.equals("GET") && path[0].equals("providers")) {
            if (path.length > 1 && !providers.containsKey(path[1])) {
                answer(exchange, 404, "{\"error_message\":\"provider not found\"}");
                return;
            }
            out.append(path.length > 1 ? "" : "[");
            for (String[] p : providers.values()) {
                if (path.length > 1 && !p[1].equals(path[1]))
                    continue;
                if (out.length() > 1)
                    out.append(',');
                out.append("{\"code\":").append(quote(p[1])).append(",\"name\":").append(quote(p[2]))
                        .append(",\"country_code\":").append(quote(p[3])).append(",\"required_fields\":[");
                String[] fields = p[4].split(",");
                for (int i = 0; i < fields.length; i++)
                    out.append(i > 0 ? "," : "").append("{\"name\":").append(quote(fields[i]))
                            .append(",\"nature\":").append(quote(fields[i].equals("password") ? "password" : "text")).append('}');
                out.append("]}");
            }
            out.append(path.length > 1 ? "" : "]");
        } else if (method.equals("POST") && path[0].equals("customers")) {
            out.append("{\"id\":\"").append(++lastId).append("\"}");
        } else if (method.equals("POST") && path[0].equals("logins")) {
            out.append(connect(++lastId, body));
        } else if (path[0].equals("logins") && path.length > 1 && logins.containsKey(Integer.valueOf(path[1]))) {
            int id = Integer.parseInt(path[1]);
            if (method.equals("DELETE"))
                logins.remove(id);
            else if (method.equals("PUT") && path.length > 2 && path[2].equals("reconnect")) {
                out.append(connect(id, body));
            } else if (method.equals("PUT") && path.length > 2 && path[2].equals("refresh"))
                out.append(login(id));
            if (out.length() == 0)
                out.append("{\"id\":").append(id).append('}');
        } else if (method.equals("GET") && path[0].equals("accounts") && logins.containsKey(Integer.valueOf(param))) {
            String[] login = logins.get(Integer.valueOf(param));
            out.append('[');
            for (String[] a : accounts)
                if (login[2].isEmpty() && a[1].equals(login[0]) && a[2].equals(login[1]))
                    out.append(out.length() > 1 ? "," : "").append("{\"id\":").append(quote(a[3])).append(",\"name\":").append(quote(a[4]))
                            .append(",\"currency_code\":").append(quote(a[5])).append(",\"balance\":").append(a[6]).append('}');
            out.append(']');
        } else if (method.equals("GET") && path[0].equals("transactions")) {
            out.append('[');
            for (String[] t : trans)
                if (t[1].equals(param))
                    out.append(out.length() > 1 ? "," : "").append("{\"id\":").append(quote(t[2])).append(",\"made_on\":").append(quote(t[3]))
                            .append(",\"amount\":").append(t[4]).append(",\"description\":").append(quote(t[5])).append('}');
            out.append(']');
        } else {
            answer(exchange, 404, "{\"error_message\":\"not found\"}");
            return;
        }
        answer(exchange, 200, "{\"data\":" + (out.length() == 0 ? "{}" : out) + "}");
    }

    /** Makes or remakes login id from the posted provider_code and credentials; gives the login. */
    private String connect(int id, String body) {
        Map<String, String> values = new LinkedHashMap<String, String>();
        Matcher m = PAIR.matcher(body);
        while (m.find())
            values.put(m.group(1), m.group(2).replace("\\/", "/").replace("\\\"", "\"").replace("\\\\", "\\"));
        String code = values.get("provider_code");
        String[] p = providers.get(code);
        String first = "";
        String error = p == null ? "Provider not found" : "Invalid credentials";
        if (p != null) {
            String[] fields = p[4].split(",");
            first = values.containsKey(fields[0]) ? values.get(fields[0]) : "";
            for (String[] u : users) {
                String[] v = u[2].split(",", -1);
                boolean same = u[1].equals(code) && v.length == fields.length;
                for (int i = 0; same && i < fields.length; i++)
                    same = v[i].equals(values.get(fields[i]));
                if (same)
                    error = "";
            }
        }
        logins.put(id, new String[] { code, first, error });
        return login(id);
    }

    private String login(int id) {
        String[] login = logins.get(id);
        return "{\"id\":" + id + ",\"provider_code\":" + quote(login[0]) + ",\"error_message\":" + quote(login[2]) + "}";
    }

    private static String quote(String s) {
        return "\"" + (s == null ? "" : s.replace("\\", "\\\\").replace("\"", "\\\"")) + "\"";
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] data = body.getBytes(UTF8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(status, data.length);
        OutputStream out = exchange.getResponseBody();
        out.write(data);
        out.close();
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        SaltEdgeServer server = new SaltEdgeServer(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        if (args.length > 1)
            server.put(new String(Files.readAllBytes(Paths.get(args[1])), UTF8));
        System.out.println("Salt Edge stand-in at " + server.url() + " holding " + server.providers.size() + " providers");
    }
}
