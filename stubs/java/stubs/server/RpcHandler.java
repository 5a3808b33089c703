// Stand-in: part of the stub backend server (stands in for the app's JSON-RPC gateway: user.*, layout.*, vdm.*,
// epg.*, search.*, notifications.*, ads.ads.vmapUrl). Dispatches on "method" and answers
// {"jsonrpc","id","result":{"data":...}} or {"jsonrpc","id","error":{"code","message","payload"}}.
package stubs.server;

import static stubs.server.Json.bool;
import static stubs.server.Json.list;
import static stubs.server.Json.map;
import static stubs.server.Json.num;
import static stubs.server.Json.obj;
import static stubs.server.Json.str;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class RpcHandler {
    /** A JSON-RPC error answer; codes are those the app's ErrorFactory and interceptors know. */
    static final class RpcError extends RuntimeException {
        final int code;

        RpcError(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    static final int TOKEN_EXPIRED = -40100, REFRESH_INVALID = -35, BAD_CREDENTIALS = -32, EXISTS = -20,
            INVALID_EMAIL = -37, INVALID_PASSWORD = -5, INVALID_PARAMS = -32602, NO_CUSTOM_DATA = -2,
            PROFILE_LIMIT = -9, SLOT_COUNT_LIMIT = -16, ALREADY_VERIFIED = -33, PUSH_TOKEN_KNOWN = -32570,
            SERVER_ERROR = -32500, UNKNOWN = -30000;

    private final State state;
    private final Catalogue cat;

    RpcHandler(State state, Catalogue cat) {
        this.state = state;
        this.cat = cat;
    }

    /** Answers one request body; bearer is the Authorization header's token, if any. */
    String handle(String body, String bearer) {
        Object id = null;
        try {
            Map<String, Object> req = map(Json.parse(body));
            id = req.get("id");
            String method = str(req, "method");
            Map<String, Object> params = map(req.get("params"));
            Object data;
            synchronized (state) {
                data = call(method == null ? "" : method, params, bearer);
            }
            return Json.write(obj("jsonrpc", "2.0", "id", String.valueOf(id), "result", obj("data", data)));
        } catch (RpcError e) {
            return error(id, e.code, e.getMessage());
        } catch (IllegalArgumentException e) {
            return error(id, INVALID_PARAMS, e.getMessage());
        } catch (RuntimeException e) {
            return error(id, SERVER_ERROR, String.valueOf(e));
        }
    }

    static String error(Object id, int code, String message) {
        return Json.write(obj("jsonrpc", "2.0", "id", String.valueOf(id),
                "error", obj("code", code, "message", message, "payload", new LinkedHashMap<>())));
    }

    private State.Account user(Map<String, Object> params, String bearer) {
        String token = str(params, "_accessToken");
        State.Account a = state.byAccess(token != null ? token : bearer);
        if (a == null) throw new RpcError(TOKEN_EXPIRED, "access token expired or unknown");
        return a;
    }

    /** The account when a valid token comes along, else null (anonymous content calls). */
    private State.Account viewer(Map<String, Object> params, String bearer) {
        String token = str(params, "_accessToken");
        if (token != null && state.byAccess(token) == null) throw new RpcError(TOKEN_EXPIRED, "access token expired");
        return state.byAccess(token != null ? token : bearer);
    }

    private static String need(Map<String, Object> params, String key) {
        String v = str(params, key);
        if (v == null || v.isEmpty()) throw new RpcError(INVALID_PARAMS, "missing param " + key);
        return v;
    }

    private Map<String, Object> item(String key) {
        Map<String, Object> it = cat.find(key);
        if (it == null) throw new RpcError(INVALID_PARAMS, "no such item " + key);
        return it;
    }

    private State.Profile profileOf(State.Account a, Map<String, Object> params, String key) {
        String ulid = str(params, key);
        if (ulid != null && a != null && !a.profiles.containsKey(ulid)) throw new RpcError(INVALID_PARAMS, "no such profile");
        return State.profile(a, ulid);
    }

    private Object call(String method, Map<String, Object> p, String bearer) {
        switch (method) {
            // ---- session and account ----
            case "user.user.session.create.password": {
                State.Account a = state.byEmail(str(p, "email"));
                if (a == null || !a.password.equals(str(p, "password"))) throw new RpcError(BAD_CREDENTIALS, "invalid credentials");
                return session(a, state.issueRefresh(a));
            }
            case "user.user.token.refresh": {
                State.Token r = state.refreshTokens.get(String.valueOf(str(p, "_refreshToken")));
                if (r == null || r.expiresAt <= System.currentTimeMillis() / 1000) throw new RpcError(REFRESH_INVALID, "invalid refresh token");
                if (bool(p, "renewRefreshToken")) {
                    state.refreshTokens.remove(r.value);
                    r = state.issueRefresh(r.account);
                }
                return session(r.account, r);
            }
            case "user.user.info.byAccessToken":
                return userInfo(user(p, bearer));
            case "user.user.account.create": {
                String email = str(p, "email");
                if (email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) throw new RpcError(INVALID_EMAIL, "invalid e-mail address");
                if (state.byEmail(email) != null) throw new RpcError(EXISTS, "account exists");
                String password = str(p, "password");
                if (password == null || password.length() < 6) throw new RpcError(INVALID_PASSWORD, "password too short");
                State.Account a = new State.Account();
                a.uuid = java.util.UUID.randomUUID().toString();
                a.email = email.trim().toLowerCase();
                a.password = password;
                a.emailVerified = false;
                a.firstName = str(p, "firstName");
                a.gender = str(p, "gender");
                a.birthYear = p.get("birthYear") == null ? null : num(p, "birthYear", 0);
                a.consent = p.get("cookieConsentData") == null ? null : map(p.get("cookieConsentData"));
                State.Profile master = state.newProfile(a, a.firstName == null ? "Me" : a.firstName);
                master.master = true;
                master.gender = a.gender;
                master.birthYear = a.birthYear;
                state.accounts.put(a.email, a);
                State.Token at = state.issueAccess(a);
                return obj("accessToken", at.value, "refreshToken", state.issueRefresh(a).value, "tokenType", "Bearer",
                        "accessTokenExpiresAt", State.at(at.expiresAt), "insecure", false);
            }
            case "user.user.account.checkEmailAddress": {
                String email = str(p, "email");
                String status = email == null || !email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+") ? "invalid"
                        : state.byEmail(email) != null ? "registered" : "not-registered";
                return obj("email", email, "code", status, "message", status, "status", status, "value", email);
            }
            case "user.user.account.sendForgottenPasswordEmail":
                return obj("valid", state.byEmail(str(p, "email")) != null);
            case "user.user.account.verification.request": {
                State.Account a = state.byEmail(need(p, "email"));
                if (a == null) throw new RpcError(INVALID_PARAMS, "unknown e-mail");
                if (a.emailVerified) throw new RpcError(ALREADY_VERIFIED, "already verified");
                return obj("email", a.email, "sent", true);
            }
            case "user.user.account.changePassword": {
                State.Account a = user(p, bearer);
                if (!a.password.equals(str(p, "oldPassword"))) throw new RpcError(BAD_CREDENTIALS, "wrong password");
                String np = need(p, "newPassword");
                if (np.length() < 6) throw new RpcError(INVALID_PASSWORD, "password too short");
                a.password = np;
                return obj("uuid", a.uuid);
            }
            case "user.user.account.password.valid":
                return obj("valid", user(p, bearer).password.equals(str(p, "password")));
            case "user.user.account.update": {
                State.Account a = user(p, bearer);
                if (p.containsKey("gender")) a.gender = str(p, "gender");
                if (p.containsKey("birthYear")) a.birthYear = num(p, "birthYear", 0);
                if (p.containsKey("firstName")) a.firstName = str(p, "firstName");
                if (p.containsKey("lastName")) a.lastName = str(p, "lastName");
                if (p.containsKey("phoneNumber")) a.phoneNumber = str(p, "phoneNumber");
                if (p.containsKey("education")) a.education = num(p, "education", 0);
                if (p.containsKey("professionalStatus")) a.professionalStatus = str(p, "professionalStatus");
                if (p.containsKey("address")) a.address = map(p.get("address"));
                return obj("uuid", a.uuid);
            }
            case "user.user.partner.disconnect": {
                State.Account a = user(p, bearer);
                boolean had = a.partnerId != null;
                a.partnerId = null;
                return obj("disconnected", had);
            }
            case "user.server.time":
                return obj("datetime", State.now());
            case "user.app.status":
                return obj("version", state.appVersion);

            // ---- profiles ----
            case "user.user.profile.list": {
                List<Object> out = new ArrayList<>();
                for (State.Profile pr : user(p, bearer).profiles.values()) out.add(profileJson(pr));
                return out;
            }
            case "user.user.profile.create": {
                State.Account a = user(p, bearer);
                if (a.profiles.size() >= limit("profiles")) throw new RpcError(PROFILE_LIMIT, "profile limit reached");
                State.Profile pr = state.newProfile(a, need(p, "name"));
                editProfile(pr, p);
                return obj("userProfileUlid", pr.ulid, "userUuid", a.uuid);
            }
            case "user.user.profile.update": {
                State.Account a = user(p, bearer);
                String ulid = str(p, "ulid") != null ? str(p, "ulid") : need(p, "profileId");
                State.Profile pr = a.profiles.get(ulid);
                if (pr == null) throw new RpcError(INVALID_PARAMS, "no such profile");
                if (p.containsKey("name")) pr.name = str(p, "name");
                editProfile(pr, p);
                return obj("ulid", pr.ulid);
            }
            case "user.user.profile.remove": {
                State.Account a = user(p, bearer);
                State.Profile pr = a.profiles.get(need(p, "ulid"));
                if (pr == null || pr.master) throw new RpcError(INVALID_PARAMS, "profile cannot be removed");
                a.profiles.remove(pr.ulid);
                return obj("ulid", pr.ulid);
            }
            case "user.user.profile.pin.valid": {
                State.Profile pr = user(p, bearer).profiles.get(need(p, "profileId"));
                if (pr == null) throw new RpcError(INVALID_PARAMS, "no such profile");
                return obj("valid", pr.pin == null || pr.pin.equals(str(p, "pin")));
            }
            case "user.user.profile.ageRating.list":
                return cat.data.get("ageRatings");
            case "user.image.avatar.list": {
                List<Object> out = new ArrayList<>();
                for (Object o : list(cat.data.get("avatars"))) {
                    Map<String, Object> g = map(o);
                    List<Object> avatars = new ArrayList<>();
                    for (Object a : list(g.get("avatars"))) avatars.add(avatar(String.valueOf(a)));
                    out.add(obj("category", g.get("category"), "label", g.get("label"), "avatars", avatars));
                }
                return out;
            }
            case "user.user.profile.inactivityInterval":
                return obj("interval", 1800);
            case "user.user.customData.get": {
                State.Account a = user(p, bearer);
                if (a.customData == null) throw new RpcError(NO_CUSTOM_DATA, "custom-user-data-does-not-exists");
                return obj("updatedAt", a.customDataUpdatedAt, "customData", a.customData);
            }
            case "user.user.customData.set": {
                State.Account a = user(p, bearer);
                a.customData = map(p.get("customData"));
                a.customDataUpdatedAt = State.now();
                return obj("updatedAt", a.customDataUpdatedAt);
            }

            // ---- devices ----
            case "user.device.slot.list": {
                List<Object> out = new ArrayList<>();
                for (State.Slot s : user(p, bearer).slots) out.add(slotJson(s));
                return out;
            }
            case "user.device.slot.create": {
                State.Account a = user(p, bearer);
                String uid = str(p, "deviceUID");
                for (State.Slot s : a.slots) if (uid != null && uid.equals(s.deviceUid)) return slotJson(s);
                return slotJson(addSlot(a, uid, str(p, "title"), str(p, "slotType") == null ? "ANDROID" : str(p, "slotType")));
            }
            case "user.device.slot.remove": {
                State.Account a = user(p, bearer);
                String slotId = need(p, "slotId");
                return obj("deleted", a.slots.removeIf(s -> s.id.equals(slotId)));
            }
            case "user.device.pairing.user": {
                State.Account a = user(p, bearer);
                String tvUid = state.pairingCodes.remove(need(p, "pairingCode"));
                if (tvUid == null) throw new RpcError(INVALID_PARAMS, "unknown pairing code");
                State.Slot s = addSlot(a, tvUid, "TV", "TV");
                return obj("slotId", s.id, "slotType", s.type, "title", s.title, "registered", s.registered,
                        "lastChanged", s.lastChanged, "deviceUid", s.deviceUid, "deleted", false, "deletedByAdmin", false);
            }
            case "user.device.uid.create": {
                String uid = State.id();
                state.deviceUids.add(uid);
                return obj("deviceUid", uid);
            }
            case "user.device.uid.check":
                return obj("status", state.deviceUids.contains(String.valueOf(str(p, "deviceUid"))));

            // ---- layout ----
            case "layout.layout.serve": {
                String slug = need(p, "pageSlug");
                for (Object o : list(cat.data.get("pages"))) {
                    Map<String, Object> page = map(o);
                    if (!slug.equals(str(page, "slug"))) continue;
                    List<Object> blocks = new ArrayList<>();
                    int pos = 0;
                    String level = String.valueOf(p.get("userLevel")).toUpperCase(Locale.ROOT);
                    if (!List.of("FREE", "LIGHT", "PREMIUM").contains(level)) level = state.tier();
                    for (Object sid : list(page.get("strips"))) {
                        Map<String, Object> s = cat.strips.get(String.valueOf(sid));
                        if (s == null || (s.get("levels") != null && !list(s.get("levels")).contains(level))) continue;
                        blocks.add(obj("id", "block-" + slug + "-" + pos, "isHideWhenEmpty", s.get("technical") != null,
                                "placeholderText", null, "position", pos++, "stripData", cat.stripData(s)));
                    }
                    return obj("id", "layout-" + slug, "name", page.get("name"), "adPositions", page.get("adPositions"),
                            "dimensions", obj("userLevel", level, "deviceType", p.get("deviceType")),
                            "layoutBlocks", blocks);
                }
                throw new RpcError(INVALID_PARAMS, "no such page " + slug);
            }
            case "layout.strip.serve": {
                String key = str(p, "id") != null ? str(p, "id") : need(p, "slug");
                for (Map<String, Object> s : cat.strips.values()) {
                    if (key.equals(str(s, "id")) || key.equals(str(s, "name"))) return cat.stripData(s);
                }
                throw new RpcError(INVALID_PARAMS, "no such strip " + key);
            }
            case "layout.fallback.items": {
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> it : cat.titles()) {
                    if (!"bonus".equals(str(it, "type"))) items.add(cat.stripItem(it, state.tier(), null));
                }
                return obj("scenario", String.valueOf(str(p, "recombeeScenarioId")), "items", items);
            }
            case "vdm.frontend.genre.list": {
                List<Object> out = new ArrayList<>();
                for (Object o : list(cat.data.get("genres"))) {
                    Map<String, Object> g = map(o);
                    out.add(obj("id", "genre-" + g.get("slug"), "slug", g.get("slug"), "type", "static", "title", g.get("label"),
                            "images", cat.images("genre-" + g.get("slug"))));
                }
                return out;
            }

            // ---- titles ----
            case "vdm.frontend.title.hbbtv": {
                State.Account a = viewer(p, bearer);
                State.Profile pr = profileOf(a, p, "profileId");
                Map<String, Object> it = item(str(p, "slug") != null ? str(p, "slug") : need(p, "id"));
                return obj("title", cat.showDetail(it, state.tier(), pr, pr != null && pr.notifyVdmIds.contains(str(it, "id"))));
            }
            case "vdm.frontend.content.hbbtv": {
                State.Account a = viewer(p, bearer);
                State.Profile pr = profileOf(a, p, "profileId");
                Map<String, Object> it = item(need(p, "vdmId"));
                Map<String, Object> owner = cat.byId.get(str(it, "parent"));
                String tier = state.tier();
                return obj("video", cat.videoDetail(it, tier, pr, pr != null && pr.notifyVdmIds.contains(str(it, "id"))),
                        "title", owner == null ? null : cat.showDetail(owner, tier, pr, pr != null && pr.notifyVdmIds.contains(str(owner, "id"))));
            }
            case "vdm.frontend.season.list.hbbtv": {
                State.Account a = viewer(p, bearer);
                Map<String, Object> it = item(need(p, "id"));
                Map<String, Object> pager = map(p.get("pager"));
                List<Object> seasons = list(it.get("seasons"));
                List<Object> out = new ArrayList<>();
                int offset = num(pager, "offset", 0), limit = num(pager, "limit", 1000);
                for (int i = offset; i < seasons.size() && out.size() < limit; i++) {
                    out.add(cat.season(map(seasons.get(i)), state.tier(), State.profile(a, str(p, "profileId")), false, 0, 1000));
                }
                return out;
            }
            case "vdm.frontend.episodes.list.hbbtv": {
                State.Account a = viewer(p, bearer);
                String id = need(p, "id");
                Map<String, Object> pager = map(p.get("pager"));
                boolean desc = "desc".equalsIgnoreCase(str(map(p.get("ordering")), "direction"));
                Map<String, Object> season = null;
                for (Map<String, Object> t : cat.titles()) {
                    List<Object> all = new ArrayList<>();
                    for (Object s : list(t.get("seasons"))) {
                        if (id.equals(str(map(s), "id"))) season = map(s);
                        all.addAll(list(map(s).get("episodes")));
                    }
                    if (id.equals(str(t, "id"))) season = obj("id", id, "seasonNumber", null, "title", t.get("title"), "episodes", all);
                }
                if (season == null) throw new RpcError(INVALID_PARAMS, "no such season " + id);
                return cat.season(season, state.tier(), State.profile(a, str(p, "profileId")), desc,
                        num(pager, "offset", 0), num(pager, "limit", 1000));
            }
            case "vdm.frontend.bonuses.list.hbbtv": {
                State.Account a = viewer(p, bearer);
                Map<String, Object> pager = map(p.get("pager"));
                List<Object> all = cat.bonusesOf(str(item(need(p, "id")), "id"), state.tier(), State.profile(a, str(p, "profileId")));
                int from = Math.min(num(pager, "offset", 0), all.size());
                return all.subList(from, Math.min(all.size(), from + num(pager, "limit", 1000)));
            }
            case "vdm.frontend.title.nextItem": {
                State.Account a = viewer(p, bearer);
                State.Profile pr = State.profile(a, str(p, "profileId"));
                Map<String, Object> it = item(need(p, "id"));
                Map<String, Object> series = "series".equals(str(it, "type")) ? it : cat.byId.get(str(it, "parent"));
                if (series == null) throw new RpcError(INVALID_PARAMS, "no next item");
                List<Map<String, Object>> eps = new ArrayList<>();
                for (Object s : list(series.get("seasons"))) for (Object e : list(map(s).get("episodes"))) eps.add(map(e));
                int at = eps.indexOf(it);
                if (at < 0) {
                    // From the title: the first episode not watched to the end.
                    for (at = 0; at < eps.size() - 1; at++) {
                        if (pr == null || pr.progress.getOrDefault(str(eps.get(at), "id"), 0.0) < 0.9) break;
                    }
                    return cat.stripItem(eps.get(at), state.tier(), pr);
                }
                if (at + 1 >= eps.size()) throw new RpcError(INVALID_PARAMS, "no next item");
                return cat.stripItem(eps.get(at + 1), state.tier(), pr);
            }
            case "vdm.frontend.items.list": {
                // items [{id}] in the order given, for userLevel (else the account's tier); unknown ids are skipped
                String level = String.valueOf(p.get("userLevel")).toUpperCase(Locale.ROOT);
                if (!List.of("FREE", "LIGHT", "PREMIUM").contains(level)) level = state.tier();
                List<Object> out = new ArrayList<>();
                for (Object o : list(p.get("items"))) {
                    Map<String, Object> it = cat.find(str(map(o), "id"));
                    if (it != null) out.add(cat.stripItem(it, level, null));
                }
                return out;
            }
            case "vdm.frontend.deepLink.generate": {
                Map<String, Object> it = item(str(p, "vdmId") != null ? str(p, "vdmId") : need(p, "id"));
                return obj("deepLink", cat.base + "/web/" + it.get("slug") + "?utm_source=app-share");
            }

            // ---- programme guide ----
            case "epg.channel.list": {
                List<Object> out = new ArrayList<>();
                for (Object o : list(cat.data.get("channels"))) out.add(cat.channelItem(map(o)));
                return out;
            }
            case "epg.program.current":
            case "epg.program.current.next": {
                Map<String, Object> ch = channel(need(p, "channelId"));
                return cat.programmeAt(ch, System.currentTimeMillis() / 1000, method.endsWith(".next") ? 1 : 0);
            }
            case "epg.program.bulk.list": {
                LocalDate date = date(str(map(p.get("date")), "date"));
                List<Object> ids = list(p.get("channelIds"));
                List<Object> out = new ArrayList<>();
                for (Object o : list(cat.data.get("channels"))) {
                    Map<String, Object> ch = map(o);
                    if (!ids.isEmpty() && !ids.contains(str(ch, "id")) && !ids.contains(str(ch, "slug"))) continue;
                    out.add(obj("dateRange", obj("from", State.ISO.format(date.atStartOfDay(cat.zone())),
                                    "to", State.ISO.format(date.plusDays(1).atStartOfDay(cat.zone()))),
                            "channelVdmId", str(ch, "id"), "channel", ch.get("title"), "channelSlug", ch.get("slug"),
                            "items", cat.day(ch, date)));
                }
                return out;
            }
            case "epg.program.strip.list": {
                Map<String, Object> ch = channel(need(p, "channelId"));
                List<Object> items = new ArrayList<>();
                for (Map<String, Object> pr : cat.day(ch, date(str(p, "date")))) {
                    items.add(obj("id", pr.get("id"), "drupalId", pr.get("drupalId"), "slug", pr.get("slug"),
                            "type", pr.get("type"), "title", pr.get("title"), "images", pr.get("images"),
                            "playId", pr.get("playId"), "perex", pr.get("description"),
                            "additionals", obj("broadcastDateTime", pr.get("programStartTime"), "videoLength",
                                    num(pr, "duration", 0), "programId", map(pr.get("parent")).get("vdmId"),
                                    "seasonNumber", pr.get("seasonNumber"), "episodeNumber", pr.get("episodeNumber"))));
                }
                return obj("recommId", null, "scenario", null, "items", items);
            }

            // ---- search ----
            case "search.search.search": {
                State.Account a = viewer(p, bearer);
                List<Object> series = new ArrayList<>(), movies = new ArrayList<>(), episodes = new ArrayList<>();
                for (Map<String, Object> it : cat.search(str(p, "term"))) {
                    if (!passes(it, list(p.get("filter")))) continue;
                    Map<String, Object> si = cat.stripItem(it, state.tier(), State.profile(a, null));
                    String type = str(it, "type");
                    ("series".equals(type) ? series : "movie".equals(type) ? movies : episodes).add(si);
                }
                return obj("series", series, "movie", movies, "episode", episodes);
            }
            case "search.search.autocomplete": {
                List<Object> out = new ArrayList<>();
                for (Map<String, Object> it : cat.search(str(p, "term"))) out.add(obj("id", str(it, "id"), "title", it.get("title")));
                return out;
            }

            // ---- my list and ratings ----
            case "user.user.profile.watchlist.list": {
                State.Profile pr = listProfile(p, bearer);
                List<Object> out = new ArrayList<>();
                for (String v : pr.watchlist) out.add(obj("profileUlid", pr.ulid, "videoId", v));
                return out;
            }
            case "user.user.profile.watchlist.add":
            case "user.user.profile.watchlist.remove": {
                State.Profile pr = listProfile(p, bearer);
                String v = str(item(need(p, "videoId")), "id");
                if (method.endsWith(".add")) pr.watchlist.add(v);
                else pr.watchlist.remove(v);
                return obj("profileUlid", pr.ulid, "videoId", v);
            }
            case "user.user.profile.rating.list": {
                State.Profile pr = listProfile(p, bearer);
                List<Object> out = new ArrayList<>();
                pr.ratings.forEach((v, liked) -> out.add(obj("profileUlid", pr.ulid, "videoId", v, "isLiked", liked)));
                return out;
            }
            case "user.user.profile.rating.add": {
                State.Profile pr = listProfile(p, bearer);
                String v = str(item(need(p, "videoId")), "id");
                pr.ratings.put(v, bool(p, "liked"));
                return obj("profileUlid", pr.ulid, "liked", bool(p, "liked"), "videoId", v);
            }
            case "user.user.profile.rating.remove": {
                State.Profile pr = listProfile(p, bearer);
                String v = need(p, "videoId");
                pr.ratings.remove(v);
                return obj("profileUlid", pr.ulid, "videoId", v);
            }

            // ---- notifications ----
            case "notifications.firebase.registerDevice": {
                State.Account a = user(p, bearer);
                String token = need(p, "firebaseToken");
                if (!a.pushTokens.add(str(p, "profileId") + "/" + token)) throw new RpcError(PUSH_TOKEN_KNOWN, "token already registered");
                return obj("message", "registered");
            }
            case "notifications.message.count": {
                State.Profile pr = notifProfile(p, bearer);
                int undisplayed = 0, unviewed = 0, unread = 0, total = 0;
                for (Object o : list(cat.data.get("notifications"))) {
                    Map<String, Object> m = pr.marks.getOrDefault(str(map(o), "id"), new LinkedHashMap<>());
                    total++;
                    if (m.get("displayedAt") == null) undisplayed++;
                    if (m.get("viewedAt") == null) unviewed++;
                    if (m.get("readAt") == null) unread++;
                }
                return obj("unviewedNotificationCount", unviewed, "undisplayedNotificationCount", undisplayed,
                        "unreadNotificationCount", unread, "totalCount", total);
            }
            case "notifications.message.list.typed": {
                State.Profile pr = notifProfile(p, bearer);
                List<Object> upsell = new ArrayList<>(), released = new ArrayList<>();
                Map<String, List<Object>> groups = new LinkedHashMap<>();
                for (Object o : list(cat.data.get("notifications"))) {
                    Map<String, Object> n = notification(map(o), pr);
                    String type = str(n, "type");
                    if ("upsell".equals(type)) upsell.add(n);
                    else if ("released".equals(type)) released.add(n);
                    else groups.computeIfAbsent(String.valueOf(n.getOrDefault("groupId", n.get("id"))), k -> new ArrayList<>()).add(n);
                }
                return obj("upsell", upsell, "released", released, "recommended", new ArrayList<>(groups.values()));
            }
            case "notifications.message.detail": {
                State.Profile pr = notifProfile(p, bearer);
                String id = need(p, "messageId");
                for (Object o : list(cat.data.get("notifications"))) {
                    if (id.equals(str(map(o), "id"))) return notification(map(o), pr);
                }
                // Messages sent only as pushes (transactional ones, each with its link) are not in the centre's lists.
                for (Object o : list(cat.data.get("pushMessages"))) {
                    if (id.equals(str(map(o), "id"))) return notification(map(o), pr);
                }
                throw new RpcError(INVALID_PARAMS, "no such message " + id);
            }
            case "notifications.message.bulk.display":
            case "notifications.message.bulk.view":
            case "notifications.message.bulk.read": {
                State.Profile pr = notifProfile(p, bearer);
                String field = method.endsWith("display") ? "displayedAt" : method.endsWith("view") ? "viewedAt" : "readAt";
                for (Object id : list(p.get("ids"))) {
                    pr.marks.computeIfAbsent(String.valueOf(id), k -> new LinkedHashMap<>()).putIfAbsent(field, State.now());
                }
                return obj("message", "ok", "status", "ok");
            }
            case "notifications.notification.request": {
                State.Profile pr = notifProfile(p, bearer);
                Map<String, Object> it = item(need(p, "vdmId"));
                if (it.get("drupalId") == null || cat.isChannel(it)) throw new RpcError(INVALID_PARAMS, "not a title");
                pr.notifyVdmIds.add(str(it, "id"));
                return obj("requested", true);
            }
            case "notifications.notification.remove": {
                State.Profile pr = notifProfile(p, bearer);
                return obj("removed", pr.notifyVdmIds.remove(need(p, "vdmId")));
            }
            case "notifications.notification.get": {
                State.Profile pr = notifProfile(p, bearer);
                String v = need(p, "vdmId");
                if (!pr.notifyVdmIds.contains(v)) throw new RpcError(INVALID_PARAMS, "no notification request");
                return obj("profileId", pr.ulid, "vdmId", v, "drupalId", item(v).get("drupalId"), "type", num(p, "type", 1));
            }
            case "notifications.notification.user.videos": {
                State.Account a = user(p, bearer);
                Map<String, Object> profiles = new LinkedHashMap<>();
                for (State.Profile pr : a.profiles.values()) {
                    List<Object> items = new ArrayList<>();
                    for (String v : pr.notifyVdmIds) items.add(obj("vdmId", v, "drupalId", cat.byId.get(v).get("drupalId")));
                    profiles.put(pr.ulid, items);
                }
                return obj("profiles", profiles);
            }

            // ---- ads ----
            case "ads.ads.vmapUrl":
                return obj("vmapUrl", cat.base + "/ads/vmap.xml?playId=" + str(p, "playId") + "&deviceId=$$deviceUid$$&viewId=$$viewID$$");

            default:
                throw new RpcError(UNKNOWN, "Method not found: " + method);
        }
    }

    private Map<String, Object> session(State.Account a, State.Token refresh) {
        State.Token at = state.issueAccess(a);
        return obj("sessionId", State.id(), "userUuid", a.uuid, "payload", obj(
                "accessToken", obj("token", at.value, "insecure", false, "expiresAt", State.at(at.expiresAt)),
                "refreshToken", obj("token", refresh.value, "insecure", false, "expiresAt", State.at(refresh.expiresAt))));
    }

    private int limit(String kind) {
        return num(map(map(cat.data.get("limits")).get(kind)), state.tier(), 5);
    }

    private Map<String, Object> userInfo(State.Account a) {
        String tier = state.tier();
        String sub = state.subscription;
        String level = sub == null ? "REGISTERED" : sub;
        Map<String, Object> limits = map(cat.data.get("limits"));
        String name = ((a.firstName == null ? "" : a.firstName) + " " + (a.lastName == null ? "" : a.lastName)).trim();
        Map<String, Object> price = obj("amountCents", 0, "currency", "CZK");
        for (Object o : list(cat.data.get("prices"))) {
            Map<String, Object> pr = map(o);
            if (str(pr, "subPackage").equals(sub)) price = obj("amountCents", Math.round(((Number) pr.get("amount")).doubleValue() * 100), "currency", pr.get("currency"));
        }
        long now = System.currentTimeMillis() / 1000;
        return obj("emailVerified", a.emailVerified, "email", a.email, "sub", a.uuid, "uuid", a.uuid, "enabled", true,
                "deleted", false, "phoneNumber", a.phoneNumber, "name", name, "firstName", a.firstName, "lastName", a.lastName,
                "gender", a.gender, "birthYear", a.birthYear == null ? null : String.valueOf(a.birthYear),
                "professionalStatus", a.professionalStatus, "education", a.education,
                "primaPlay", obj("paidSubscription", sub != null, "playLevel", level, "userLevel", tier,
                        "userLevelShort", tier.substring(0, 1)),
                "cookieConsentData", a.consent, "profilesSettings", obj("maxProfilesPerLevel", limits.get("profiles"),
                        "maxDevicesPerLevel", limits.get("devices")),
                "address", a.address, "partnerId", a.partnerId,
                "subscription", obj("currentSubscription", obj("subscriptionId", sub == null ? null : "sub-" + a.uuid,
                                "subscriptionItemType", level, "levelPlay", level,
                                "startDateTime", sub == null ? null : State.at(now - 86400), "endDateTime", sub == null ? null : State.at(now + 29 * 86400),
                                "listPrice", price, "actualPrice", price, "paymentMethod", sub == null ? null : "GOOGLE"),
                        "plannedSubscriptionActions", new ArrayList<>(), "lastUpdate", State.now()));
    }

    private void editProfile(State.Profile pr, Map<String, Object> p) {
        if (p.containsKey("avatarId")) pr.avatarId = str(p, "avatarId");
        if (p.containsKey("gender")) pr.gender = str(p, "gender");
        if (p.containsKey("birthYear")) pr.birthYear = p.get("birthYear") == null ? null : num(p, "birthYear", 0);
        if (p.containsKey("ageRating")) pr.ageRating = str(p, "ageRating");
        if (p.containsKey("kids")) pr.ageRating = bool(p, "kids") ? "0_11" : null;
        if (p.containsKey("cookieConsentData")) pr.consent = map(p.get("cookieConsentData"));
        if (bool(p, "updatePin") || (p.get("pin") != null && pr.pin == null)) pr.pin = str(p, "pin");
    }

    private Map<String, Object> profileJson(State.Profile pr) {
        return obj("ulid", pr.ulid, "avatarUrl", pr.avatarId == null ? null : str(avatar(pr.avatarId), "imgDefault"),
                "avatarId", pr.avatarId, "name", pr.name, "gender", pr.gender, "birthYear", pr.birthYear,
                "master", pr.master, "hasPin", pr.pin != null, "ageRating", pr.ageRating, "cookieConsentData", pr.consent);
    }

    private Map<String, Object> avatar(String id) {
        return obj("avatarId", id, "imgSize25", cat.base + "/img/" + id + "/25.png", "imgDefault", cat.base + "/img/" + id + "/1x1.png");
    }

    /** Fills the account's free device slots with TVs (StubServer.takeAllSlots). */
    void takeAllSlots(State.Account a) {
        while (a.slots.size() < limit("devices")) addSlot(a, State.id(), "TV", "TV");
    }

    private State.Slot addSlot(State.Account a, String uid, String title, String type) {
        if (a.slots.size() >= limit("devices")) throw new RpcError(SLOT_COUNT_LIMIT, "USER_SLOT_LIM_COUNT");
        State.Slot s = new State.Slot();
        s.id = State.id();
        s.deviceUid = uid;
        s.title = title == null ? "Device" : title;
        s.type = type;
        s.registered = s.lastChanged = State.now();
        a.slots.add(s);
        return s;
    }

    private static Map<String, Object> slotJson(State.Slot s) {
        return obj("slotId", s.id, "title", s.title, "registered", s.registered, "lastChanged", s.lastChanged, "slotType", s.type);
    }

    private State.Profile listProfile(Map<String, Object> p, String bearer) {
        State.Account a = user(p, bearer);
        State.Profile pr = a.profiles.get(need(p, "profileUlid"));
        if (pr == null) throw new RpcError(INVALID_PARAMS, "no such profile");
        return pr;
    }

    private State.Profile notifProfile(Map<String, Object> p, String bearer) {
        State.Profile pr = profileOf(user(p, bearer), p, "profileId");
        if (pr == null) throw new RpcError(INVALID_PARAMS, "no profile");
        return pr;
    }

    private Map<String, Object> notification(Map<String, Object> n, State.Profile pr) {
        long now = System.currentTimeMillis() / 1000;
        long published = now - 86400L * num(n, "daysAgo", 0);
        Map<String, Object> m = pr.marks.getOrDefault(str(n, "id"), new LinkedHashMap<>());
        Map<String, Object> it = cat.byId.get(str(n, "vdmId"));
        return obj("id", n.get("id"), "title", n.get("title"), "type", n.get("type"), "perex", n.get("perex"),
                "text", n.get("perex"), "markdownText", n.containsKey("markdown") ? str(n, "markdown").replace("{web}", cat.base + "/web") : n.get("perex"), "imageUrl", cat.base + "/img/" + n.get("id") + "/16x9.png",
                "iconUrl", cat.base + "/img/" + n.get("id") + "/1x1.png", "groupId", n.get("groupId"), "link", null,
                "note", null, "showToast", false, "createdAt", State.at(published), "displayedAt", m.get("displayedAt"),
                "viewedAt", m.get("viewedAt"), "readAt", m.get("readAt"), "publicationDate", State.at(published),
                "expirationDate", State.at(published + 30L * 86400), "buttonText", n.get("buttonText"),
                "buttonType", n.get("buttonType"), "vdmId", n.get("vdmId"), "drupalId", n.get("drupalId"),
                "deepLinkType", n.get("deepLinkType"), "playId", it == null ? null : cat.playId(it), "groupType", null);
    }

    private Map<String, Object> channel(String key) {
        Map<String, Object> ch = cat.find(key);
        if (!cat.isChannel(ch)) throw new RpcError(INVALID_PARAMS, "no such channel " + key);
        return ch;
    }

    private LocalDate date(String text) {
        if (text == null) return LocalDate.now(cat.zone());
        try {
            return LocalDate.parse(text.length() > 10 ? text.substring(0, 10) : text);
        } catch (RuntimeException e) {
            throw new RpcError(INVALID_PARAMS, "bad date " + text);
        }
    }

    /** Search filters: type "genre" (slug or label) and "ageRestriction" (age-rating slug or upper age). */
    private boolean passes(Map<String, Object> it, List<Object> filters) {
        Map<String, Object> owner = cat.byId.getOrDefault(str(it, "parent"), it);
        for (Object o : filters) {
            Map<String, Object> f = map(o);
            String value = str(f, "value");
            if (value == null) continue;
            if ("genre".equals(str(f, "type"))) {
                boolean hit = false;
                for (Object g : list(owner.get("genres"))) {
                    hit |= value.equalsIgnoreCase((String) g) || value.equalsIgnoreCase(cat.genreLabel((String) g));
                }
                if (hit == "not".equals(String.valueOf(str(f, "operator")).toLowerCase(Locale.ROOT))) return false;
            } else if ("ageRestriction".equals(str(f, "type"))) {
                if (value.matches("\\d+")) {
                    // operator "gte" bounds the age from below; "lte" or none from above
                    int age = num(owner, "ageRating", 0), bound = Integer.parseInt(value);
                    if ("gte".equals(str(f, "operator")) ? age < bound : age > bound) return false;
                } else if (!cat.allowed(it, value)) {
                    return false;
                }
            }
        }
        return true;
    }
}
