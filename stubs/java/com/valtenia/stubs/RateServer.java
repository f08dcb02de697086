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
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Stands in for the exchange-rate web source that the engine asks (core/EngineRates, its address the
 * engine's setting rate_url): an HTTP server on loopback holding rates, "ISO TAB value" lines, each value
 * against one common reference (a data file at the start and/or a POST of such lines). A GET with
 * ?base=ISO&symbols=ISO,ISO answers one "ISO TAB rate" line per known symbol, the cross rate: what one
 * unit of base buys of it; an unknown base gives 404.
 * Start: java stubs/java/com/valtenia/stubs/RateServer.java [port (8090)] [rates file]
 */
public class RateServer implements HttpHandler {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private final Map<String, Double> rates = new ConcurrentHashMap<String, Double>();
    private final HttpServer server;

    /** Listens on 127.0.0.1:port (0: any free port). */
    public RateServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this);
        server.start();
    }

    /** The address for the setting rate_url. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    /** Takes "ISO TAB value" lines into the held rates. */
    public void put(String lines) {
        for (String line : lines.split("\r?\n")) {
            String[] f = line.trim().split("\\s+");
            if (f.length == 2)
                rates.put(f[0], Double.parseDouble(f[1]));
        }
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public void handle(HttpExchange exchange) throws IOException {
        if ("POST".equals(exchange.getRequestMethod())) {
            put(new String(read(exchange.getRequestBody()), UTF8));
            answer(exchange, 200, "");
            return;
        }
        String base = null;
        String[] symbols = new String[0];
        String query = exchange.getRequestURI().getRawQuery();
        for (String pair : query == null ? new String[0] : query.split("&")) {
            String[] kv = pair.split("=", 2);
            String value = kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "";
            if (kv[0].equals("base"))
                base = value;
            else if (kv[0].equals("symbols"))
                symbols = value.split(",");
        }
        Double from = base == null ? null : rates.get(base);
        if (from == null) {
            answer(exchange, 404, "unknown base\n");
            return;
        }
        StringBuilder body = new StringBuilder();
        for (String symbol : symbols) {
            Double to = rates.get(symbol);
            if (to != null)
                body.append(symbol).append('\t').append(to / from).append('\n');
        }
        answer(exchange, 200, body.toString());
    }

    private static void answer(HttpExchange exchange, int status, String body) throws IOException {
        byte[] data = body.getBytes(UTF8);
        exchange.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
        exchange.sendResponseHeaders(status, data.length == 0 ? -1 : data.length);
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
        RateServer server = new RateServer(args.length > 0 ? Integer.parseInt(args[0]) : 8090);
        if (args.length > 1)
            server.put(new String(Files.readAllBytes(Paths.get(args[1])), UTF8));
        System.out.println("rate server at " + server.url() + " holding " + server.rates.size() + " rates");
    }
}
