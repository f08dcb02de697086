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
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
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
 *   share/offer  email password owner_name, and for N = 0..: toN guidN descN permissionN time_limitN (days, 0 none)
 *                password_hashN bodyN -> 200 endedN ("guid TAB to": shares whose time limit ran out) | 401
 *                (the accounts the owner shares now, each with a user: a new one waits for the user's answer, a known
 *                one keeps its state and takes the new fields; the owner's shares not offered end)
 *   share/list   email password            -> 200 guidN owner_emailN owner_nameN descN permissionN time_limitN
 *                password_hashN bodyN acceptedN (1 approved, 0 waiting) pendingN (the guids of the user's changes the
 *                owner has not taken yet, a line each) for N = 0.. over the user's shares waiting or approved | 401
 *   share/answer email password guid accept (1 approve, 0 decline) -> 200, body (the approved account's dump, when the
 *     offer was waiting) | 401
 *   share/change email password guid body  -> 200 (a change of an approved share, kept for its owner) | 401
 *   share/changes email password           -> 200 guidN fromN bodyN: the changes to the user's shares, handed over once | 401
 * Start: java stubs/java/com/valtenia/stubs/SyncServer.java [port (8091)]
 */
public class SyncServer implements HttpHandler {
    private static final Charset UTF8 = Charset.forName("UTF-8");
    private static final int REFRESH_SECONDS = 30;
    private static final long CODE_LIFE = 3600000L;
    private final Map<String, User> users = new HashMap<String, User>();
    private static final int WAITING = 0, APPROVED = 1, DECLINED = 2, ENDED = 3;
    private static final String[] SHARE_KEYS = { "guid", "owner_email", "owner_name", "desc", "permission", "time_limit", "password_hash", "body" };
    /** Per invited e-mail: his shares by account guid. */
    private final Map<String, Map<String, Share>> shares = new HashMap<String, Map<String, Share>>();
    /** Per owner: the changes the users of his shares sent (guid, from, body). */
    private final Map<String, List<Map<String, String>>> changes = new HashMap<String, List<Map<String, String>>>();
    private final SecureRandom random = new SecureRandom();
    private final HttpServer server;

    /** An account shared with a user: the owner's offer, the user's answer, and when it was first offered. */
    static final class Share {
        Map<String, String> offer;
        int state = WAITING;
        long start = System.currentTimeMillis();

        /** The state, ENDED once the time limit ran out. */
        int state() {
            long days = Long.parseLong(offer.get("time_limit").isEmpty() ? "0" : offer.get("time_limit"));
            if (days > 0 && System.currentTimeMillis() - start > days * 86400000L)
                state = ENDED;
            return state;
        }
    }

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
            Set<String> offered = new HashSet<String>();
            for (int n = 0; in.containsKey("guid" + n); n++) {
                String to = in.get("to" + n).trim().toLowerCase();
                offered.add(to + "\t" + in.get("guid" + n));
                if (!shares.containsKey(to))
                    shares.put(to, new LinkedHashMap<String, Share>());
                Share share = shares.get(to).get(in.get("guid" + n));
                if (share == null || !email.equals(share.offer.get("owner_email"))) {
                    share = new Share();
                    shares.get(to).put(in.get("guid" + n), share);
                }
                share.offer = new HashMap<String, String>();
                for (String key : SHARE_KEYS)
                    share.offer.put(key, in.containsKey(key + n) ? in.get(key + n) : "");
                share.offer.put("owner_email", email);
                share.offer.put("owner_name", in.containsKey("owner_name") ? in.get("owner_name") : "");
            }
            int n = 0;
            for (Map.Entry<String, Map<String, Share>> to : shares.entrySet())
                for (Iterator<Map.Entry<String, Share>> i = to.getValue().entrySet().iterator(); i.hasNext(); ) {
                    Map.Entry<String, Share> share = i.next();
                    if (!email.equals(share.getValue().offer.get("owner_email")))
                        continue;
                    if (!offered.contains(to.getKey() + "\t" + share.getKey()))
                        i.remove();
                    else if (share.getValue().state() == ENDED)
                        out.put("ended" + n++, share.getKey() + "\t" + to.getKey());
                }
        } else if (op.equals("share/list")) {
            int n = 0;
            for (Share share : shares.containsKey(email) ? shares.get(email).values() : new ArrayList<Share>()) {
                if (share.state() != WAITING && share.state != APPROVED)
                    continue;
                for (String key : SHARE_KEYS)
                    out.put(key + n, share.offer.get(key));
                out.put("accepted" + n, share.state == APPROVED ? "1" : "0");
                StringBuilder pending = new StringBuilder();
                for (Map<String, String> change : changes(share.offer.get("owner_email")))
                    if (change.get("guid").equals(share.offer.get("guid")) && change.get("from").equals(email))
                        pending.append(guids(change.get("body")));
                out.put("pending" + n++, pending.toString());
            }
        } else if (op.equals("share/answer")) {
            Share share = shares.containsKey(email) ? shares.get(email).get(in.get("guid")) : null;
            if (share != null && share.state() == WAITING) {
                share.state = "1".equals(in.get("accept")) ? APPROVED : DECLINED;
                if (share.state == APPROVED)
                    out.put("body", share.offer.get("body"));
            }
        } else if (op.equals("share/change")) {
            Share share = shares.containsKey(email) ? shares.get(email).get(in.get("guid")) : null;
            if (share != null && share.state() == APPROVED) {
                Map<String, String> change = new HashMap<String, String>();
                change.put("guid", in.get("guid"));
                change.put("from", email);
                change.put("body", in.get("body"));
                changes(share.offer.get("owner_email")).add(change);
            }
        } else if (op.equals("share/changes")) {
            int n = 0;
            for (Map<String, String> change : changes(email)) {
                for (Map.Entry<String, String> field : change.entrySet())
                    out.put(field.getKey() + n, field.getValue());
                n++;
            }
            changes.remove(email);
        } else {
            return 404;
        }
        return 200;
    }

    private List<Map<String, String>> changes(String owner) {
        if (!changes.containsKey(owner))
            changes.put(owner, new ArrayList<Map<String, String>>());
        return changes.get(owner);
    }

    /** The values of the guid column of a dump's tables ("#name" line, TAB-separated columns, rows; text as "t..."), a line each. */
    private static String guids(String dump) {
        StringBuilder guids = new StringBuilder();
        int column = -1;
        boolean header = false;
        for (String line : dump.split("\n")) {
            if (line.startsWith("#")) {
                header = true;
            } else if (header) {
                column = Arrays.asList(line.split("\t", -1)).indexOf("guid");
                header = false;
            } else if (column >= 0) {
                guids.append(line.split("\t", -1)[column].substring(1)).append('\n');
            }
        }
        return guids.toString();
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
