// Stand-in: the stub backend server. Stands in for every backend the app calls (JSON-RPC gateways, player REST
// service, backend REST/payments, recommendation service, rating analytics, auth web pages, image, stream and ad
// hosts) on 127.0.0.1. A URL https://<host>/<path> of the app is served at http://127.0.0.1:<port>/<host>/<path>.
// Settings: port from system property "stub.port" or env STUB_PORT (0 = any free port), data file from
// "stub.data" / STUB_DATA (default stubs/data/catalogue.json). After start the base URL is in system property
// "stub.url". Unpaid by default; only a test's own call (setSubscription, setAcceptPayments) changes that.
package stubs.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServer {
    /** One HTTP answer. */
    static final class Reply {
        final int status;
        final String type;
        final byte[] body;
        String location;

        Reply(int status, String type, byte[] body) {
            this.status = status;
            this.type = type;
            this.body = body;
        }

        static Reply json(int status, Object value) {
            return new Reply(status, "application/json; charset=utf-8", Json.write(value).getBytes(StandardCharsets.UTF_8));
        }

        static Reply text(String type, String text) {
            return new Reply(200, type, text.getBytes(StandardCharsets.UTF_8));
        }
    }

    private final HttpServer http;
    private final State state = new State();
    private final Catalogue cat;
    private final RpcHandler rpc;
    private final RestHandler rest;

    private StubServer(int port, Path data) throws IOException {
        Map<String, Object> json = Json.map(Json.parse(Files.readString(data)));
        cat = new Catalogue(json);
        Map<String, Object> acc = Json.map(json.get("account"));
        State.Account a = new State.Account();
        a.uuid = Json.str(acc, "uuid");
        a.email = Json.str(acc, "email").toLowerCase();
        a.password = Json.str(acc, "password");
        a.emailVerified = Json.bool(acc, "emailVerified");
        a.firstName = Json.str(acc, "firstName");
        a.lastName = Json.str(acc, "lastName");
        a.gender = Json.str(acc, "gender");
        a.birthYear = Json.num(acc, "birthYear", 0);
        a.phoneNumber = Json.str(acc, "phoneNumber");
        for (Object o : Json.list(acc.get("profiles"))) {
            Map<String, Object> p = Json.map(o);
            State.Profile pr = new State.Profile();
            pr.ulid = Json.str(p, "ulid");
            pr.name = Json.str(p, "name");
            pr.avatarId = Json.str(p, "avatarId");
            pr.gender = Json.str(p, "gender");
            pr.birthYear = p.get("birthYear") == null ? null : Json.num(p, "birthYear", 0);
            pr.master = Json.bool(p, "master");
            pr.pin = Json.str(p, "pin");
            pr.ageRating = Json.str(p, "ageRating");
            a.profiles.put(pr.ulid, pr);
        }
        state.accounts.put(a.email, a);
        rpc = new RpcHandler(state, cat);
        rest = new RestHandler(state, cat);
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
    }

    /** Starts on the port of the "stub.port" setting (0 or unset = any free port). */
    public static StubServer start() throws IOException {
        return start(Integer.parseInt(setting("stub.port", "STUB_PORT", "0")));
    }

    public static StubServer start(int port) throws IOException {
        StubServer s = new StubServer(port, dataFile());
        s.http.start();
        s.cat.base = s.baseUrl();
        System.setProperty("stub.url", s.baseUrl());
        return s;
    }

    public static void main(String[] args) throws IOException {
        StubServer s = args.length > 0 ? start(Integer.parseInt(args[0])) : start();
        System.out.println("stub server on " + s.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT; the app's https://<host>/<path> maps to baseUrl()/<host>/<path>. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        http.stop(0);
    }

    /** Test view: what the rating analytics endpoint received, "path body" per post, in order. */
    public List<String> analyticsPosts() {
        synchronized (state) {
            return new ArrayList<>(state.analyticsPosts);
        }
    }

    /** Test control: the account's subscription code ("SVOD", "HVOD", ...); null = unpaid. */
    public void setSubscription(String code) {
        synchronized (state) {
            state.subscription = code;
        }
    }

    /** Test control: whether store receipts and TVOD access are accepted (refused by default). */
    public void setAcceptPayments(boolean accept) {
        state.acceptPayments = accept;
    }

    /** Test control: the version the app status (user.app.status) names; null = none. */
    public void setAppVersion(String version) {
        state.appVersion = version;
    }

    /** Test control: every issued access token expires now; calls then answer -40100 / HTTP 401. */
    public void expireAccessTokens() {
        synchronized (state) {
            state.accessTokens.replaceAll((k, t) -> new State.Token(t.value, t.account, 0));
        }
    }

    /** Test control: the title (catalogue id) is on the list ("my list") of the account's first profile. */
    public void addToWatchlist(String email, String videoId) {
        synchronized (state) {
            State.profile(state.byEmail(email), null).watchlist.add(videoId);
        }
    }

    /** Test control: the account's first profile has watched this part (0..1) of the title ("continue watching"). */
    public void setProgress(String email, String videoId, double portion) {
        synchronized (state) {
            State.profile(state.byEmail(email), null).watched(videoId, portion);
        }
    }

    /** Test control: the titles on the first profile's list ("My list") and in its watch history. */
    public List<String> watchlist(String email) {
        synchronized (state) {
            return new java.util.ArrayList<>(State.profile(state.byEmail(email), null).watchlist);
        }
    }

    public List<String> history(String email) {
        synchronized (state) {
            return new java.util.ArrayList<>(State.profile(state.byEmail(email), null).history);
        }
    }

    /** Test control: the account's first profile stopped this title at [seconds] (what its beats would have reported). */
    public void setPosition(String email, String videoId, long seconds) {
        synchronized (state) {
            State.profile(state.byEmail(email), null).positions.put(videoId, seconds);
        }
    }

    /** Test control: every device slot of the account is taken (by TVs), so the next device finds none free. */
    public void takeAllSlots(String email) {
        synchronized (state) {
            rpc.takeAllSlots(state.byEmail(email));
        }
    }

    /** Test view: the titles of the account's device slots, in order. */
    public List<String> slotTitles(String email) {
        synchronized (state) {
            List<String> out = new ArrayList<>();
            for (State.Slot s : state.byEmail(email).slots) out.add(s.title);
            return out;
        }
    }

    /** Test control: the code a TV would show for pairing. */
    public String issuePairingCode() {
        String code = String.valueOf(100000 + new java.util.Random().nextInt(900000));
        state.pairingCodes.put(code, State.id());
        return code;
    }

    /** Test view: the push tokens registered for the account, "profileId/token" each. */
    public List<String> pushTokens(String email) {
        synchronized (state) {
            return new ArrayList<>(state.byEmail(email).pushTokens);
        }
    }

    private static String setting(String property, String env, String fallback) {
        String v = System.getProperty(property);
        if (v == null || v.isEmpty()) v = System.getenv(env);
        return v == null || v.isEmpty() ? fallback : v;
    }

    private static Path dataFile() {
        String set = setting("stub.data", "STUB_DATA", null);
        if (set != null) return Paths.get(set);
        for (Path dir = Paths.get("").toAbsolutePath(); dir != null; dir = dir.getParent()) {
            Path p = dir.resolve("stubs/data/catalogue.json");
            if (Files.exists(p)) return p;
        }
        throw new IllegalStateException("stubs/data/catalogue.json not found; set stub.data");
    }

    private void serve(HttpExchange ex) throws IOException {
        Reply r;
        try {
            r = route(ex);
        } catch (RuntimeException e) {
            r = Reply.json(500, Json.obj("errorCode", "INVALID_STATE", "userMessage", String.valueOf(e)));
        }
        ex.getResponseHeaders().set("Content-Type", r.type);
        if (r.location != null) ex.getResponseHeaders().set("Location", r.location);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(r.status, head || r.body.length == 0 ? -1 : r.body.length);
        if (!head && r.body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(r.body);
            }
        }
        ex.close();
    }

    private Reply route(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getRawPath().replaceAll("/{2,}", "/");
        String host = "";
        int slash = path.indexOf('/', 1);
        String first = slash < 0 ? path.substring(1) : path.substring(1, slash);
        if (first.contains(".")) {
            host = first;
            path = slash < 0 ? "/" : path.substring(slash);
        }
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String[] seg = path.split("/");
        if (path.startsWith("/img/")) return new Reply(200, "image/png", Media.png(path));
        if (path.startsWith("/media/") && seg.length >= 4) {
            String playId = seg[2], file = seg[3];
            Map<String, Object> it = cat.find(playId);
            if (it == null) return RestHandler.error(404, "PLAY_STREAM_NOT_FOUND");
            if (file.endsWith(".m3u8")) {
                boolean trailer = playId.equals(cat.trailerPlayId(it));
                return Reply.text("application/vnd.apple.mpegurl", Media.playlist(cat.base + "/media/" + playId,
                        cat.isChannel(it), trailer ? 60 : Json.num(it, "length", 60)));
            }
            if (file.endsWith(".ts")) return new Reply(200, "video/mp2t", Media.segment());
            if (file.endsWith(".vtt")) return Reply.text("text/vtt", Media.vtt(String.valueOf(it.get("title"))));
        }
        if (path.startsWith("/ads/")) return Reply.text("application/xml", Media.vmap());
        if (path.startsWith("/web/")) return Reply.text("text/html; charset=utf-8", Media.page("Title", path.substring(5)));
        if ("POST".equals(ex.getRequestMethod()) && (path.contains("json-rpc") || body.contains("\"jsonrpc\""))
                && !host.contains("recombee")) {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String bearer = auth != null && auth.startsWith("Bearer ") ? auth.substring(7) : null;
            return Reply.text("application/json; charset=utf-8", rpc.handle(body, bearer));
        }
        return rest.handle(ex.getRequestMethod(), host, path, RestHandler.query(ex.getRequestURI().getRawQuery()), body,
                name -> ex.getRequestHeaders().getFirst(name));
    }
}
