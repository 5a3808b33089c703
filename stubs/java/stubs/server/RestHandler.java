// Stand-in: part of the stub backend server (stands in for the player REST service, the backend REST API
// (payments, watch history, app config), the recommendation service, the rating analytics endpoint and the
// auth server's web pages). Purchases are refused and premium titles refuse to play unless a test set otherwise.
package stubs.server;

import static stubs.server.Json.list;
import static stubs.server.Json.map;
import static stubs.server.Json.num;
import static stubs.server.Json.obj;
import static stubs.server.Json.str;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Function;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class RestHandler {
    private static final Pattern PRODUCT = Pattern.compile(".*/products/id-([^/]+)/(play|detail|next)/?");
    private static final Pattern QUOTED = Pattern.compile("\"([^\"]+)\"|'([^']+)'");

    private final State state;
    private final Catalogue cat;

    RestHandler(State state, Catalogue cat) {
        this.state = state;
        this.cat = cat;
    }

    static Map<String, String> query(String q) {
        Map<String, String> out = new LinkedHashMap<>();
        if (q == null) return out;
        for (String kv : q.split("&")) {
            int eq = kv.indexOf('=');
            if (kv.isEmpty()) continue;
            out.put(URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8),
                    eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return out;
    }

    /** host: first path segment (the original host); path: the rest; header: request header lookup. */
    StubServer.Reply handle(String method, String host, String path, Map<String, String> q, String body,
                            Function<String, String> header) {
        synchronized (state) {
            if (host.startsWith("auth.")) return authPage(path, q);
            if (host.startsWith("analytics.")) {
                if ("POST".equals(method)) state.analyticsPosts.add(path + " " + body);
                return StubServer.Reply.json(200, obj("result", true));
            }
            // Recombee's API needs each request signed with hmac_timestamp and hmac_sign query
            // parameters, but this stub checks no signature. It also asks for no access token, so
            // any request sent to this branch gets an answer.
            if (host.contains("recombee") || path.contains("/recomms/") || path.matches(".*/(detailviews|purchases|bookmarks|ratings|viewportions)/?")) {
                return recombee(method, path, q, body);
            }
            if (path.endsWith("/conf/app/androidApp")) return StubServer.Reply.json(200, new LinkedHashMap<>());
            if (path.endsWith("/oauth/token")) return oauth(body);
            String bearer = header.apply("Authorization");
            String token = header.apply("X-OTT-Access-Token");
            if (token == null && bearer != null && bearer.startsWith("Bearer ")) token = bearer.substring(7);
            State.Account a = state.byAccess(token);
            if (a == null) return error(401, "USER_INVALID_CREDENTIALS");
            State.Profile profile = State.profile(a, header.apply("X-OTT-User-SubProfile"));
            Matcher m = PRODUCT.matcher(path);
            if (m.matches()) return product(m.group(1), m.group(2), a, profile, q);
            if (path.contains("/pay/play-access-token/")) {
                if (!state.acceptPayments) return error(403, "PLAY_ACCESS_TOKEN_INVALID");
                String t = State.id();
                state.playAccessTokens.put(t, path.substring(path.lastIndexOf('/') + 1));
                return new StubServer.Reply(200, "text/plain", t.getBytes(StandardCharsets.UTF_8));
            }
            if (path.contains("beat")) return beat(map(Json.parse(body.isEmpty() ? "{}" : body)), profile);
            if (path.contains("/pay/billing")) return billing(path, body);
            if (path.contains("watch-history")) {
                String last = path.substring(path.lastIndexOf('/') + 1);
                if (last.equals("watch-history")) {
                    profile.progress.clear();
                    profile.positions.clear();
                } else {
                    profile.progress.remove(last);
                    profile.positions.remove(last);
                }
                return StubServer.Reply.json(200, obj("deleted", true));
            }
            return error(404, "NO_SUCH_OBJECT");
        }
    }

    static StubServer.Reply error(int status, String code) {
        return StubServer.Reply.json(status, obj("errorCode", code, "userMessage", code));
    }

    private StubServer.Reply oauth(String body) {
        State.Token r = state.refreshTokens.get(String.valueOf(query(body).get("refresh_token")));
        if (r == null || r.expiresAt <= System.currentTimeMillis() / 1000) {
            return StubServer.Reply.json(400, obj("error", "invalid_grant", "error_description", "invalid refresh token"));
        }
        State.Token at = state.issueAccess(r.account);
        return StubServer.Reply.json(200, obj("access_token", at.value, "refresh_token", r.value,
                "expires_in", state.accessTtlSeconds, "token_type", "Bearer"));
    }

    private String category(Map<String, Object> it, boolean trailer) {
        if (trailer) return "TRAILER";
        if (cat.isChannel(it)) return "LIVESTREAM";
        return String.valueOf(str(it, "type")).toUpperCase();
    }

    private StubServer.Reply product(String playId, String what, State.Account a, State.Profile profile, Map<String, String> q) {
        Map<String, Object> it = cat.find(playId);
        if (it == null) return error(404, "NO_SUCH_OBJECT");
        boolean trailer = playId.equals(cat.trailerPlayId(it));
        String tier = state.tier();
        String id = str(it, "id");
        Map<String, Object> owner = cat.byId.getOrDefault(str(it, "parent"), it);
        int length = cat.isChannel(it) ? 0 : trailer ? 60 : num(it, "length", 60);
        switch (what) {
            case "play": {
                String pat = q.get("playAccessToken");
                if (pat != null && state.playAccessTokens.remove(pat) == null) return error(403, "PLAY_ACCESS_TOKEN_INVALID");
                if (!trailer && pat == null && !cat.isChannel(it) && !cat.entitled(it, tier)) return error(403, "PLAY_ADMIT_INVALID");
                if (!trailer && a.slots.isEmpty()) return error(403, "PLAY_SLOT_REQUIRED");
                String media = cat.base + "/media/" + playId;
                Map<String, Object> cs = obj("key", "cs", "title", "Czech");
                return StubServer.Reply.json(200, obj("streamInfos", List.of(obj("type", "HLS", "url", media + "/index.m3u8",
                                "drmInfo", obj("drmType", "NONE"), "lang", cs, "uhd", false)),
                        "productCategory", category(it, trailer), "adsEnabled", !"PREMIUM".equals(tier) && !trailer,
                        "preRollUrls", new ArrayList<>(), "postRollUrls", new ArrayList<>(), "midRollPosToUrls", new LinkedHashMap<>(),
                        "subInfos", List.of(obj("lang", cs, "url", media + "/cs.vtt")),
                        "preferredLanguages", obj("audio", cs), "hdRestricted", "FREE".equals(tier),
                        "thumbnailInfo", obj("url", cat.base + "/img/" + id + "/thumb.$Num$.jpg"),
                        // Where the profile's beats left the title: the player starts its stream there.
                        "position", !trailer && profile != null && profile.positions.containsKey(id) ? "PT" + profile.positions.get(id) + "S" : null,
                        // A title's next item is offered 30 s before its end, with a 10 s countdown (not for trailers and channels).
                        "nextPlayAdvance", trailer || cat.isChannel(it) ? null : "PT30S",
                        "nextPlayCountdown", trailer || cat.isChannel(it) ? null : "PT10S"));
            }
            case "detail":
                return StubServer.Reply.json(200, productInfo(it, trailer, obj("productCategory", category(it, trailer),
                        "userData", obj("downloadToOffline", "PREMIUM".equals(tier) && !cat.isChannel(it)),
                        "adsEnabled", !"PREMIUM".equals(tier), "synopsis", owner.get("perex"),
                        "thumbnailInfo", List.of(obj("url", cat.base + "/img/" + id + "/thumb.$Num$.jpg")),
                        "totalDuration", length > 0 ? "PT" + length + "S" : null)));
            default: {
                List<Object> next = new ArrayList<>();
                String type = "PLAY_NEXT";
                if ("episode".equals(str(it, "type"))) {
                    boolean after = false;
                    for (Object s : list(owner.get("seasons"))) {
                        for (Object e : list(map(s).get("episodes"))) {
                            if (after) next.add(productInfo(map(e), false, new LinkedHashMap<>()));
                            after |= id.equals(str(map(e), "id"));
                        }
                    }
                }
                if (next.isEmpty()) {
                    type = "PREVIEW";
                    for (Map<String, Object> t : cat.titles()) {
                        if (!"movie".equals(str(t, "type")) || str(t, "id").equals(id)) continue;
                        next.add(productInfo(t, false, new LinkedHashMap<>()));
                    }
                }
                return StubServer.Reply.json(200, obj("resultType", type, "result", next, "offset", 0, "totalSize", next.size()));
            }
        }
    }

    /** ProductInfo fields (ProductData adds to them). */
    private Map<String, Object> productInfo(Map<String, Object> it, boolean trailer, Map<String, Object> extra) {
        Map<String, Object> owner = cat.byId.getOrDefault(str(it, "parent"), it);
        boolean episode = "episode".equals(str(it, "type"));
        String playId = trailer ? cat.trailerPlayId(it) : cat.playId(it);
        Map<String, Object> out = obj("id", playId == null ? str(it, "id") : playId, "externalId", str(it, "id"),
                "localTitle", owner.get("title"), "originalTitle", owner.get("title"),
                "episodeTitle", episode ? it.get("title") : null, "seriesTitle", episode ? owner.get("title") : null,
                "totalDuration", it.get("length") == null ? null : "PT" + it.get("length") + "S");
        out.putAll(extra);
        return out;
    }

    /** Beats: playback of a title the user may not watch is stopped; positions feed "continue watching". */
    private StubServer.Reply beat(Map<String, Object> b, State.Profile profile) {
        Map<String, Object> it = cat.find(str(b, "product"));
        if (it == null) return error(404, "NO_SUCH_OBJECT");
        boolean trailer = str(b, "product").equals(cat.trailerPlayId(it));
        if (!trailer && !cat.isChannel(it) && !cat.entitled(it, state.tier())) return error(403, "PLAY_STOP");
        Object pos = b.get("position");
        if (pos != null && profile != null && !trailer && !cat.isChannel(it)) {
            long seconds = pos instanceof Number ? ((Number) pos).longValue()
                    : String.valueOf(pos).startsWith("P") ? java.time.Duration.parse(String.valueOf(pos)).getSeconds() : 0;
            String id = str(it, "id");
            profile.positions.put(id, seconds);
            profile.watched(id, Math.min(1.0, seconds / (double) Math.max(1, num(it, "length", 1))));
        }
        return StubServer.Reply.json(200, new LinkedHashMap<>());
    }

    private StubServer.Reply billing(String path, String body) {
        List<Object> available = new ArrayList<>();
        Map<String, Object> active = null;
        for (Object o : list(cat.data.get("prices"))) {
            Map<String, Object> pr = map(o);
            Map<String, Object> product = obj("productId", pr.get("productId"),
                    "currentPrice", obj("amount", pr.get("amount"), "currency", pr.get("currency")));
            available.add(product);
            if (str(pr, "subPackage").equals(state.subscription)) active = product;
        }
        if (path.endsWith("/products")) return StubServer.Reply.json(200, obj("availableProducts", available, "activeProduct", active));
        if (path.endsWith("/status")) return StubServer.Reply.json(200, obj("isActive", state.subscription != null));
        if (path.endsWith("/prices")) {
            List<Object> prices = new ArrayList<>();
            for (Object o : list(cat.data.get("prices"))) {
                prices.add(obj("subPackage", map(o).get("subPackage"), "price", obj("amount", map(o).get("amount"))));
            }
            return StubServer.Reply.json(200, obj("prices", prices));
        }
        if (path.endsWith("/token") || path.endsWith("/payment")) {
            if (!state.acceptPayments) return error(400, "RECEIPT_NOT_VERIFIED");
            // The product is the one whose id the purchase data names, else the one with the price paid.
            Map<String, Object> req = map(Json.parse(body.isEmpty() ? "{}" : body));
            String tokenData = String.valueOf(req.get("tokenData"));
            Object paid = map(req.get("price")).get("amount");
            String sub = null;
            for (Object o : list(cat.data.get("prices"))) {
                Map<String, Object> pr = map(o);
                boolean samePrice = paid instanceof Number && ((Number) paid).doubleValue() == ((Number) pr.get("amount")).doubleValue();
                if (tokenData.contains(str(pr, "productId")) || (sub == null && samePrice)) sub = str(pr, "subPackage");
            }
            if (sub == null) return error(404, "INVALID_PRODUCT_ID");
            if (sub.equals(state.subscription)) return error(400, "ALREADY_ACTIVE");
            state.subscription = sub;
            return StubServer.Reply.json(200, obj("result", true));
        }
        if (path.endsWith("/block") || path.endsWith("/unblock")) return StubServer.Reply.json(200, obj("result", true));
        return error(404, "NO_SUCH_OBJECT");
    }

    // ---- recommendations ----

    private State.Profile byUserId(String userId) {
        for (State.Account a : state.accounts.values()) {
            if (a.uuid.equals(userId)) return State.profile(a, null);
            if (userId != null && a.profiles.containsKey(userId)) return a.profiles.get(userId);
        }
        return null;
    }

    private StubServer.Reply recombee(String method, String path, Map<String, String> q, String body) {
        Map<String, Object> p = map(Json.parse(body == null || body.isEmpty() ? "{}" : body));
        q.forEach(p::putIfAbsent);
        String[] seg = path.split("/");
        if (path.contains("/recomms/next/items/")) {
            List<String> rest = state.pendingRecomms.remove(seg[seg.length - 1]);
            return recomms(rest == null ? new ArrayList<>() : rest, num(p, "count", 10), null);
        }
        if (path.contains("/recomms/")) {
            int at = java.util.Arrays.asList(seg).indexOf("recomms");
            boolean toUser = "users".equals(seg[at + 1]);
            String subject = seg[at + 2];
            State.Profile profile = toUser ? byUserId(subject) : null;
            Map<String, Object> source = toUser ? null : cat.find(subject);
            List<String> ids = new ArrayList<>();
            String filter = str(p, "filter");
            // The items named in the filter's 'xVdmId' clause (a 'type' clause alone names kinds, not items).
            if (filter != null && filter.contains("'xVdmId' in {")) {
                // Recombee evaluates the whole ReQL filter expression, but this stub only collects
                // the quoted ids after the first 'xVdmId' in { clause. Any other clause on this
                // path is only applied later, through matches.
                Matcher m = QUOTED.matcher(filter.substring(filter.indexOf('{', filter.indexOf("'xVdmId' in {"))));
                while (m.find()) ids.add(m.group(1) != null ? m.group(1) : m.group(2));
            } else {
                String scenario = String.valueOf(str(p, "scenario"));
                for (Map<String, Object> t : scenario.contains("archive") ? cat.archive() : cat.titles()) {
                    String id = str(t, "id");
                    if ("bonus".equals(str(t, "type")) || (source != null && id.equals(str(source, "id")))) continue;
                    if (source != null && java.util.Collections.disjoint(list(t.get("genres")), list(source.get("genres")))) continue;
                    if (scenario.contains("continue") && (profile == null || !profile.progress.containsKey(id))) continue;
                    if (scenario.contains("history") && (profile == null || !profile.history.contains(id))) continue;
                    ids.add(id);
                }
            }
            // The same filter is applied to ids taken from the filter's 'xVdmId' clause and to ids
            // chosen from the scenario. So a title kept here must also pass every genre and
            // channel clause.
            ids.removeIf(id -> !matches(filter, cat.find(id)));
            return recomms(ids, num(p, "count", 10), profile);
        }
        // A user's ratings or bookmarks: {db}/users/{userId}/ratings/ and {db}/users/{userId}/bookmarks/.
        if (seg.length >= 4 && "users".equals(seg[seg.length - 3])) {
            String userId = seg[seg.length - 2];
            State.Profile user = byUserId(userId);
            if (user == null) return StubServer.Reply.json(404, obj("error", "unknown user " + userId));
            List<Object> out = new ArrayList<>();
            if ("ratings".equals(seg[seg.length - 1])) {
                user.ratings.forEach((id, up) -> out.add(obj("userId", userId, "itemId", id, "rating", up ? 1 : -1)));
            } else {
                for (String id : user.bookmarks) out.add(obj("userId", userId, "itemId", id));
            }
            return StubServer.Reply.json(200, out);
        }
        // Interactions: detail views, purchases, bookmarks, ratings and view portions of a user.
        State.Profile profile = byUserId(str(p, "userId"));
        String itemId = str(p, "itemId");
        // Items go by their id; removals from the lists name the title's number (drupalId).
        Map<String, Object> item = cat.find(itemId);
        for (Map<String, Object> t : cat.titles()) if (item == null && itemId != null && itemId.equals(str(t, "drupalId"))) item = t;
        if (item != null) itemId = str(item, "id");
        if (profile == null || item == null) return StubServer.Reply.json(404, obj("error", "unknown user or item"));
        if (path.contains("viewportions")) {
            Object portion = p.get("portion");
            profile.watched(itemId, portion instanceof Number ? ((Number) portion).doubleValue() : 0.0);
        } else if (path.contains("purchases")) {
            profile.watched(itemId, 1.0);
        } else if (path.contains("bookmarks")) {
            // DELETE {db}/bookmarks/?userId=&itemId= takes the bookmark away.
            if ("DELETE".equals(method)) profile.bookmarks.remove(itemId);
            else profile.bookmarks.add(itemId);
        } else if (path.contains("detailviews")) {
            profile.viewed.add(itemId);
        } else if (path.contains("ratings")) {
            // A rating marked as a removal takes the title off that list; it is no opinion of the title.
            String type = str(map(p.get("additionalData")), "type");
            if ("remove_from_history".equals(type)) {
                profile.history.remove(itemId);
            } else if ("remove_from_continue_watching".equals(type)) {
                profile.progress.remove(itemId);
                profile.positions.remove(itemId);
            } else {
                // Recombee stores a rating as a number from -1.0 to 1.0, but this stub keeps only
                // whether it is above zero. So listing a user's ratings returns 1 or -1 with no
                // timestamp, and a rating of exactly 0 is kept as -1.
                profile.ratings.put(itemId, num(p, "rating", 0) > 0);
            }
        }
        return StubServer.Reply.json(200, obj("result", "ok"));
    }

    private static final Pattern IN_LIST = Pattern.compile("\"([^\"]+)\" in '(xGenres|xChannels)'");

    /** The filter's genre and channel clauses ("Drama" in 'xGenres', "ch-1" in 'xChannels') hold for the title. */
    private boolean matches(String filter, Map<String, Object> t) {
        // Recombee evaluates ReQL with and, or, not and other operators, but this check reads only
        // the "value" in 'xGenres' and "value" in 'xChannels' clauses. It requires every one of
        // them to hold, as if they were joined by and, and ignores everything else in the filter.
        // With no filter, any title that exists passes.
        if (filter == null || t == null) return t != null;
        Matcher m = IN_LIST.matcher(filter);
        while (m.find()) {
            String value = m.group(1);
            if (m.group(2).equals("xGenres")) {
                boolean any = false;
                for (Object g : list(t.get("genres"))) {
                    if (value.equalsIgnoreCase(String.valueOf(g)) || value.equalsIgnoreCase(cat.genreLabel(String.valueOf(g)))) any = true;
                }
                if (!any) return false;
            } else if (!cat.onChannel(value, str(t, "id"))) {
                return false;
            }
        }
        return true;
    }

    private StubServer.Reply recomms(List<String> ids, int count, State.Profile profile) {
        String recommId = State.id();
        List<Object> out = new ArrayList<>();
        int used = 0;
        for (String id : ids) {
            used++;
            Map<String, Object> it = cat.find(id);
            if (it == null) continue;
            List<Object> interactions = new ArrayList<>();
            if (profile != null && profile.progress.containsKey(id)) {
                interactions.add(obj("type", "viewPortion", "portion", profile.progress.get(id), "timestamp", State.now(), "sessionId", null));
            }
            out.add(obj("id", id, "values", obj("xFrontendMetadata", Json.write(cat.stripItem(it, state.tier(), profile))),
                    "interactions", interactions));
            if (out.size() >= count) break;
        }
        if (used < ids.size()) state.pendingRecomms.put(recommId, new ArrayList<>(ids.subList(used, ids.size())));
        // In Recombee, numberNextRecommsCalls counts the Recommend Next Items calls already made
        // for this recommId, but this stub always reports 0. Leftover ids are stored under the new
        // recommId only when the loop stopped before the end of the list. For example, with 25 ids
        // and a count of 10, ids 11 to 25 wait for the next call.
        return StubServer.Reply.json(200, obj("recommId", recommId, "recomms", out, "numberNextRecommsCalls", 0));
    }

    private StubServer.Reply authPage(String path, Map<String, String> q) {
        if (path.startsWith("/mobile/verify")) {
            State.Account a = state.byAccess(q.get("accessToken"));
            if (a == null) return new StubServer.Reply(401, "text/html; charset=utf-8", Media.page("Verify", "Link expired.").getBytes(StandardCharsets.UTF_8));
            a.emailVerified = true;
            String back = q.get("redirectUri");
            StubServer.Reply r = new StubServer.Reply(back == null ? 200 : 302, "text/html; charset=utf-8",
                    Media.page("Verify", "E-mail address verified.").getBytes(StandardCharsets.UTF_8));
            if (back != null) r.location = back;
            return r;
        }
        return new StubServer.Reply(200, "text/html; charset=utf-8", Media.page("Account", "Account page " + path).getBytes(StandardCharsets.UTF_8));
    }
}
