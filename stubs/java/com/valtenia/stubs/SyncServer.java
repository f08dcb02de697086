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
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.Charset;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

/**
 * Stands in for the sync server that the engine talks to (core/EngineSync, its address the engine's
 * setting sync_url): an HTTP server on loopback holding users (e-mail, password, names, a pending
 * password-restore code) and each user's synced data (the engine's text dump, one numbered version).
 * Every request is a POST of form fields to an operation; the answer is form fields:
 *   user/create  email password name       -> 200 | 400 not an e-mail | 409 exists
 *   user/connect email password            -> 200 first_name last_name version refresh | 401
 *   user/code    email                     -> 200 (the code is "mailed": printed, and code(email)) | 400
 *   user/restore email code password       -> 200 | 403 wrong code | 410 no code or older than an hour
 *   user/password email password new_password -> 200 | 401
 *   user/data    email password first_name last_name -> 200 | 401
 *   data/get     email password            -> 200 version data | 401
 *   data/put     email password version data -> 200 version (+1) | 401 | 409 version is not the current one
 *   share/offer  email password to guid owner_name desc permission password_hash body -> 200 | 401
 *                (an account shared with the user "to"; kept until he answers, later offers of it replace it)
 *   share/list   email password            -> 200 guidN owner_emailN owner_nameN descN permissionN password_hashN bodyN
 *                for N = 0.. over the offers waiting for the user | 401
 *   share/answer email password guid accept (1 approve, 0 decline) -> 200 (the offer is gone), body (the
 *     approved account's dump, when the offer was waiting) | 401
 * Start: java stubs/java/com/valtenia/stubs/SyncServer.java [port (8091)]
 */
public class SyncServer implements HttpHandler {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final int REFRESH_SECONDS = 30;
    private static final long CODE_LIFE = 3600000L;
    private final Map<String, User> users = new HashMap<String, User>();
    /** Per invited e-mail: the offers waiting (by guid, their fields) and the guids already answered. */
    private final Map<String, Map<String, Map<String, String>>> offers = new HashMap<String, Map<String, Map<String, String>>>();
    private final Map<String, Set<String>> answered = new HashMap<String, Set<String>>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    static final class User {
        String password, name, firstName = "", lastName = "", code, data = "";
        long codeTime, version;
    }

    /** Listens on 127.0.0.1:port (0: any free port). */
    public SyncServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The address for the setting sync_url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** The restore code last sent to a user, or null. */
    public synchronized String code(String email) {
        User user = users.get(email.toLowerCase());
        return user == null ? null : user.code;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        Map<String, String> in = new HashMap<String, String>();
        for (String pair : new String(read(exchange.getRequestBody()), UTF8).split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2)
                in.put(kv[0], URLDecoder.decode(kv[1], "UTF-8"));
        }
        Map<String, String> out = new HashMap<String, String>();
        int status;
        synchronized (this) {
            status = answer(exchange.getRequestURI().getPath().substring(1), in, out);
        }
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, String> e : out.entrySet())
            body.append(body.length() > 0 ? "&" : "").append(e.getKey()).append('=').append(URLEncoder.encode(e.getValue(), "UTF-8"));
        byte[] data = body.toString().getBytes(UTF8);
        exchange.getResponseHeaders().set("Content-Type", "application/x-www-form-urlencoded");
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
        OutputStream os = exchange.getResponseBody();
        os.write(data);
        os.close();
    }

    private int answer(String op, Map<String, String> in, Map<String, String> out) {
        String email = in.containsKey("email") ? in.get("email").trim().toLowerCase() : "";
        User user = users.get(email);
        if (op.equals("user/create")) {
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))
                return 400;
            if (user != null)
                return 409;
            user = new User();
            user.password = in.get("password");
            user.name = in.get("name");
            users.put(email, user);
            return 200;
        }
        if (op.equals("user/code")) {
            if (user == null)
                return 400;
            user.code = String.format("%06d", random.nextInt(1000000));
            user.codeTime = System.currentTimeMillis();
            System.out.println("restore code for " + email + ": " + user.code);
            return 200;
        }
        if (op.equals("user/restore")) {
            if (user == null)
                return 400;
            if (user.code == null || System.currentTimeMillis() - user.codeTime > CODE_LIFE)
                return 410;
            if (!user.code.equals(in.get("code")))
                return 403;
            user.code = null;
            user.password = in.get("password");
            return 200;
        }
        if (user == null || !user.password.equals(in.get("password")))
            return 401;
        if (op.equals("user/connect")) {
            out.put("first_name", user.firstName);
            out.put("last_name", user.lastName);
            out.put("version", String.valueOf(user.version));
            out.put("refresh", String.valueOf(REFRESH_SECONDS));
        } else if (op.equals("user/password")) {
            user.password = in.get("new_password");
        } else if (op.equals("user/data")) {
            user.firstName = in.get("first_name");
            user.lastName = in.get("last_name");
        } else if (op.equals("data/get")) {
            out.put("version", String.valueOf(user.version));
            out.put("data", user.data);
        } else if (op.equals("data/put")) {
            if (!String.valueOf(user.version).equals(in.get("version")))
                return 409;
            user.data = in.get("data");
            out.put("version", String.valueOf(++user.version));
        } else if (op.equals("share/offer")) {
            String to = in.get("to").trim().toLowerCase();
            if (answered.containsKey(to) && answered.get(to).contains(in.get("guid")))
                return 200;
            Map<String, String> offer = new HashMap<String, String>(in);
            offer.remove("password");
            offer.put("owner_email", email);
            if (!offers.containsKey(to))
                offers.put(to, new LinkedHashMap<String, Map<String, String>>());
            offers.get(to).put(in.get("guid"), offer);
        } else if (op.equals("share/list")) {
            if (offers.containsKey(email)) {
                int n = 0;
                for (Map<String, String> offer : offers.get(email).values()) {
                    for (String key : new String[] { "guid", "owner_email", "owner_name", "desc", "permission", "password_hash", "body" })
                        out.put(key + n, offer.containsKey(key) ? offer.get(key) : "");
                    n++;
                }
            }
        } else if (op.equals("share/answer")) {
            Map<String, String> offer = offers.containsKey(email) ? offers.get(email).remove(in.get("guid")) : null;
            if (offer != null && "1".equals(in.get("accept")))
                out.put("body", offer.get("body"));
            if (!answered.containsKey(email))
                answered.put(email, new HashSet<String>());
            answered.get(email).add(in.get("guid"));
        } else {
            return 404;
        }
        return 200;
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        for (int n; (n = in.read(buffer)) > 0; )
            out.write(buffer, 0, n);
        return out.toByteArray();
    }

    public static void main(String[] args) throws IOException {
        SyncServer server = new SyncServer(args.length > 0 ? Integer.parseInt(args[0]) : 8091);
        System.out.println("sync server at " + server.url());
    }
}
