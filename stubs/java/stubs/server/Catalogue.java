// Stand-in: part of the stub backend server (stands in for the app's content backend). Reads
// stubs/data/catalogue.json and shapes titles, strips, layouts and the programme guide into the wire form the
// app's response classes (cz.obvano.network.api.response) read. The guide is laid out from the current day.
package stubs.server;

import static stubs.server.Json.list;
import static stubs.server.Json.map;
import static stubs.server.Json.num;
import static stubs.server.Json.obj;
import static stubs.server.Json.str;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class Catalogue {
    final Map<String, Object> data;
    /** Every addressable thing by id: titles, episodes, bonuses, persons and channels. */
    final Map<String, Map<String, Object>> byId = new LinkedHashMap<>();
    final Map<String, Map<String, Object>> strips = new LinkedHashMap<>();
    volatile String base = "";

    /** The guide's day boundaries follow the JVM's default zone, read on every call. */
    ZoneId zone() {
        return ZoneId.systemDefault();
    }

    Catalogue(Map<String, Object> data) {
        this.data = data;
        for (Object o : list(data.get("items"))) {
            Map<String, Object> it = map(o);
            byId.put(str(it, "id"), it);
            for (Object s : list(it.get("seasons"))) {
                Map<String, Object> season = map(s);
                int n = 1;
                for (Object e : list(season.get("episodes"))) {
                    Map<String, Object> ep = map(e);
                    ep.put("type", "episode");
                    ep.put("parent", str(it, "id"));
                    ep.put("season", str(season, "id"));
                    ep.put("seasonNumber", season.get("seasonNumber"));
                    ep.put("episodeNumber", (long) n++);
                    ep.putIfAbsent("slug", str(it, "slug") + "-" + str(ep, "id"));
                    ep.putIfAbsent("premium", it.get("premium"));
                    byId.put(str(ep, "id"), ep);
                }
            }
        }
        // The archive's titles: addressable, but listed only by the archive's recommendation scenario.
        for (Object o : list(data.get("archive"))) byId.put(str(map(o), "id"), map(o));
        for (Object o : list(data.get("persons"))) {
            Map<String, Object> p = map(o);
            p.put("role", p.get("type")); // actor or director, as the title detail lists them
            p.put("type", "person");
            p.put("title", p.get("fullName"));
            byId.put(str(p, "id"), p);
        }
        for (Object o : list(data.get("channels"))) byId.put(str(map(o), "id"), map(o));
        for (Object o : list(data.get("strips"))) strips.put(str(map(o), "id"), map(o));
    }

    List<Map<String, Object>> titles() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(data.get("items"))) out.add(map(o));
        return out;
    }

    List<Map<String, Object>> archive() {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Object o : list(data.get("archive"))) out.add(map(o));
        return out;
    }

    boolean isChannel(Map<String, Object> it) {
        return it != null && it.containsKey("programmes");
    }

    /** Looks an item up by its id, slug or play id. */
    Map<String, Object> find(String key) {
        if (key == null) return null;
        if (byId.containsKey(key)) return byId.get(key);
        for (Map<String, Object> it : byId.values()) {
            if (key.equals(str(it, "slug")) || key.equals(playId(it)) || key.equals(trailerPlayId(it))) return it;
        }
        return null;
    }

    String playId(Map<String, Object> it) {
        String type = str(it, "type");
        if (isChannel(it)) return "live-" + str(it, "id");
        return "movie".equals(type) || "episode".equals(type) || "bonus".equals(type) ? "play-" + str(it, "id") : null;
    }

    String trailerPlayId(Map<String, Object> it) {
        return Json.bool(it, "trailer") ? "trailer-" + str(it, "id") : null;
    }

    Map<String, Object> images(String id) {
        return obj("1x1", base + "/img/" + id + "/1x1.png", "3x5", base + "/img/" + id + "/3x5.png",
                "16x9", base + "/img/" + id + "/16x9.png");
    }

    String genreLabel(String slug) {
        for (Object o : list(data.get("genres"))) if (slug.equals(str(map(o), "slug"))) return str(map(o), "label");
        return slug;
    }

    /** The channel (by id, slug or number) broadcasts the title (a programme of it names the title). */
    boolean onChannel(String channel, String titleId) {
        for (Object o : list(data.get("channels"))) {
            Map<String, Object> ch = map(o);
            if (!channel.equals(str(ch, "id")) && !channel.equals(str(ch, "slug")) && !channel.equals(str(ch, "drupalId"))) continue;
            for (Object pr : list(ch.get("programmes"))) if (titleId.equals(str(map(pr), "vdmId"))) return true;
        }
        return false;
    }

    /** Distribution for a tier: premium titles are locked below PREMIUM; downloads only for PREMIUM. */
    Map<String, Object> distribution(Map<String, Object> it, String tier) {
        boolean premium = Json.bool(it, "premium");
        boolean open = !premium || "PREMIUM".equals(tier);
        return obj("showLock", !open, "userLevel", tier, "upsell", open ? null : obj("slug", "premium", "title", "Premium"),
                "downloadToOffline", "PREMIUM".equals(tier), "distributionType", premium ? "SVOD" : "AVOD");
    }

    boolean entitled(Map<String, Object> it, String tier) {
        if (it == null) return false;
        if ("episode".equals(str(it, "type"))) it = byId.getOrDefault(str(it, "parent"), it);
        return !Json.bool(it, "premium") || "PREMIUM".equals(tier);
    }

    /** StripItemResponse. */
    Map<String, Object> stripItem(Map<String, Object> it, String tier, State.Profile p) {
        String id = str(it, "id");
        String type = str(it, "type");
        if (isChannel(it)) type = "otherprogram";
        Map<String, Object> parent = byId.get(str(it, "parent"));
        List<Object> dists = new ArrayList<>();
        for (String level : new String[] {"FREE", "LIGHT", "PREMIUM"}) dists.add(distribution(it, level));
        Map<String, Object> add = obj("year", it.get("year"), "videoLength", it.get("length"), "ageRating", it.get("ageRating"));
        List<Object> genres = new ArrayList<>();
        for (Object g : list(it.get("genres"))) genres.add(genreLabel((String) g));
        if (!genres.isEmpty()) add.put("genres", genres);
        if (it.get("countries") != null) add.put("originCountries", it.get("countries"));
        if (trailerPlayId(it) != null) add.put("trailer", obj("id", "trailer-" + id, "videoPlayId", trailerPlayId(it)));
        if (parent != null) {
            add.put("programTitle", parent.get("title"));
            add.put("programId", str(parent, "id"));
            add.put("programDrupalId", parent.get("drupalId"));
            add.put("programImages", images(str(parent, "id")));
        }
        if ("episode".equals(type)) {
            add.put("episodeNumber", it.get("episodeNumber"));
            add.put("seasonNumber", it.get("seasonNumber"));
            add.put("episodeTitle", it.get("title"));
            add.put("endCreditTimecode", Math.max(0, num(it, "length", 0) - 60));
        }
        if ("series".equals(type)) {
            List<Object> seasons = list(it.get("seasons"));
            add.put("programSeasonsCount", seasons.size());
            int eps = 0;
            for (Object s : seasons) eps += list(map(s).get("episodes")).size();
            add.put("programEpisodeCount", eps);
            add.put("programAirStatus", it.get("airStatus"));
            Map<String, Object> first = firstEpisode(it);
            if (first != null) add.put("programPlayId", playId(first));
        }
        if (p != null && p.positions.containsKey(id)) add.put("continuePosition", p.positions.get(id));
        if (playId(it) != null) add.put("videoPlayId", playId(it));
        return obj("id", id, "drupalId", it.get("drupalId"), "programId", parent == null ? null : str(parent, "id"),
                "slug", it.getOrDefault("slug", id), "type", type, "title", it.get("title"), "images", images(id),
                "distribution", distribution(it, tier), "distributions", dists, "perex", it.get("perex"),
                "playId", playId(it), "additionals", add);
    }

    Map<String, Object> firstEpisode(Map<String, Object> series) {
        for (Object s : list(series.get("seasons"))) {
            List<Object> eps = list(map(s).get("episodes"));
            if (!eps.isEmpty()) return map(eps.get(0));
        }
        return null;
    }

    List<Object> stripItems(List<?> ids, String tier, State.Profile p) {
        List<Object> out = new ArrayList<>();
        for (Object id : ids) {
            Map<String, Object> it = find(String.valueOf(id));
            if (it != null) out.add(stripItem(it, tier, p));
        }
        return out;
    }

    List<Object> personsOf(Map<String, Object> it) {
        List<Object> out = new ArrayList<>();
        for (Object id : list(it.get("persons"))) {
            Map<String, Object> person = byId.get(String.valueOf(id));
            if (person != null) out.add(obj("id", str(person, "id"), "fullName", person.get("fullName"), "type", person.get("role")));
        }
        return out;
    }

    List<Object> bonusesOf(String titleId, String tier, State.Profile p) {
        List<Object> out = new ArrayList<>();
        for (Map<String, Object> it : titles()) {
            if ("bonus".equals(str(it, "type")) && titleId.equals(str(it, "parent"))) out.add(stripItem(it, tier, p));
        }
        return out;
    }

    Map<String, Object> season(Map<String, Object> s, String tier, State.Profile p, boolean desc, int offset, int limit) {
        List<Object> eps = new ArrayList<>(list(s.get("episodes")));
        if (desc) java.util.Collections.reverse(eps);
        List<Object> items = new ArrayList<>();
        for (int i = offset; i < eps.size() && items.size() < limit; i++) items.add(stripItem(map(eps.get(i)), tier, p));
        return obj("id", str(s, "id"), "seasonNumber", s.get("seasonNumber"), "title", s.get("title"), "episodes", items);
    }

    /** ShowDetailResponse for a series, or a movie shown as its own title. */
    Map<String, Object> showDetail(Map<String, Object> it, String tier, State.Profile p, boolean notify) {
        String id = str(it, "id");
        Map<String, Object> item = stripItem(it, tier, p);
        List<Object> seasons = new ArrayList<>();
        for (Object s : list(it.get("seasons"))) seasons.add(season(map(s), tier, p, false, 0, 1000));
        List<Object> genres = new ArrayList<>();
        for (Object g : list(it.get("genres"))) genres.add(obj("label", genreLabel((String) g)));
        List<Object> countries = new ArrayList<>();
        for (Object c : list(it.get("countries"))) countries.add(obj("label", c));
        List<Object> bonuses = bonusesOf(id, tier, p);
        Map<String, Object> first = firstEpisode(it);
        Map<String, Object> add = map(item.get("additionals"));
        int eps = num(add, "programEpisodeCount", 0);
        return obj("id", id, "drupalId", it.get("drupalId"), "playId", first != null ? playId(first) : playId(it),
                "type", str(it, "type"), "images", images(id), "title", it.get("title"),
                "webUrl", base + "/web/" + it.get("slug"), "inMyList", p != null && p.watchlist.contains(id),
                "myRating", rating(p, id), "year", num(it, "year", 0), "durationFrom", it.get("length"),
                "distribution", distribution(it, tier), "trailer", add.get("trailer"), "durationTo", it.get("length"),
                "broadcast", "", "description", it.getOrDefault("perex", ""), "seasons", seasons, "flags", new ArrayList<>(),
                "genres", genres, "labels", new ArrayList<>(), "persons", personsOf(it), "countries", countries,
                "personsStrip", stripItems(list(it.get("persons")), tier, p), "bonusesStrip", bonuses,
                "notificationEnabled", notify, "additionals", add, "programEpisodeCount", eps,
                "programSeasonsCount", seasons.size(), "bonusesCount", bonuses.size(), "episodeCount", eps,
                "airStatus", it.get("airStatus"), "ageRating", it.get("ageRating"));
    }

    static Integer rating(State.Profile p, String id) {
        if (p == null || !p.ratings.containsKey(id)) return null;
        return p.ratings.get(id) ? 1 : -1;
    }

    /** VideoDetailResponse (also the shape of BonusDetailResponse). */
    Map<String, Object> videoDetail(Map<String, Object> it, String tier, State.Profile p, boolean notify) {
        String id = str(it, "id");
        Map<String, Object> item = stripItem(it, tier, p);
        Map<String, Object> add = map(item.get("additionals"));
        Map<String, Object> owner = byId.getOrDefault(str(it, "parent"), it);
        Integer r = rating(p, id);
        return obj("id", id, "drupalId", it.get("drupalId"), "playId", playId(it), "type", item.get("type"),
                "images", images(id), "title", it.get("title"), "trailer", add.get("trailer"),
                "webUrl", base + "/web/" + item.get("slug"), "distribution", distribution(it, tier),
                "description", it.getOrDefault("perex", owner.getOrDefault("perex", "")),
                "inMyList", p != null && p.watchlist.contains(id), "myRating", r == null ? 0 : r,
                "notificationEnabled", notify, "personsStrip", stripItems(list(owner.get("persons")), tier, p),
                "bonusesStrip", bonusesOf(str(owner, "id"), tier, p), "additionals", add, "persons", personsOf(owner));
    }

    /** Search: titles whose title, perex, genre or person names contain every word of the term. */
    List<Map<String, Object>> search(String term) {
        List<Map<String, Object>> out = new ArrayList<>();
        String[] words = term == null ? new String[0] : term.toLowerCase(Locale.ROOT).trim().split("\\s+");
        for (Map<String, Object> it : byId.values()) {
            String type = str(it, "type");
            if (!"movie".equals(type) && !"series".equals(type) && !"episode".equals(type)) continue;
            StringBuilder hay = new StringBuilder().append(it.get("title")).append(' ').append(it.get("perex"));
            Map<String, Object> owner = byId.getOrDefault(str(it, "parent"), it);
            hay.append(' ').append(owner.get("title"));
            for (Object g : list(owner.get("genres"))) hay.append(' ').append(genreLabel((String) g));
            for (Object per : personsOf(owner)) hay.append(' ').append(map(per).get("fullName"));
            String h = hay.toString().toLowerCase(Locale.ROOT);
            boolean all = words.length > 0 && !words[0].isEmpty();
            for (String w : words) all &= h.contains(w);
            if (all) out.add(it);
        }
        return out;
    }

    /** Age and genre filter of a profile: with an age-rating slug, titles above its "to" age are left out. */
    boolean allowed(Map<String, Object> it, String ageSlug) {
        if (ageSlug == null) return true;
        for (Object o : list(data.get("ageRatings"))) {
            Map<String, Object> r = map(o);
            if (ageSlug.equals(str(r, "slug")) && r.get("to") != null) {
                Map<String, Object> owner = byId.getOrDefault(str(it, "parent"), it);
                return num(owner, "ageRating", 0) <= num(r, "to", 99);
            }
        }
        return true;
    }

    // ---- programme guide ----

    /** The programmes of a channel on a day, laid end to end from local midnight, cut at the next midnight. */
    List<Map<String, Object>> day(Map<String, Object> ch, LocalDate date) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Object> cycle = list(ch.get("programmes"));
        ZonedDateTime t = date.atStartOfDay(zone());
        ZonedDateTime end = date.plusDays(1).atStartOfDay(zone());
        int n = 0;
        while (t.isBefore(end) && !cycle.isEmpty()) {
            Map<String, Object> pr = map(cycle.get(n % cycle.size()));
            ZonedDateTime to = t.plusMinutes(num(pr, "minutes", 30));
            if (to.isAfter(end)) to = end;
            out.add(programme(ch, pr, date, n, t, to));
            t = to;
            n++;
        }
        return out;
    }

    private Map<String, Object> programme(Map<String, Object> ch, Map<String, Object> pr, LocalDate date, int n,
                                          ZonedDateTime from, ZonedDateTime to) {
        Map<String, Object> linked = byId.get(str(pr, "vdmId"));
        long now = System.currentTimeMillis() / 1000;
        boolean running = from.toEpochSecond() <= now && now < to.toEpochSecond();
        String pid = str(ch, "id") + "-" + date.toString().replace("-", "") + "-" + n;
        Map<String, Object> parent = linked == null ? null : obj("vdmId", str(linked, "id"), "playId", playId(linked),
                "drupalId", linked.get("drupalId"), "title", linked.get("title"), "slug", linked.get("slug"),
                "images", images(str(linked, "id")));
        List<Object> genres = new ArrayList<>();
        if (pr.get("genre") != null) genres.add(genreLabel(str(pr, "genre")));
        return obj("vdmId", linked == null ? null : str(linked, "id"), "playId", running ? playId(ch) : null,
                "drupalId", linked == null ? null : linked.get("drupalId"), "title", pr.get("title"),
                "channel", str(ch, "id"), "programStartTime", State.ISO.format(from), "programEndTime", State.ISO.format(to),
                "description", pr.getOrDefault("description", pr.get("title") + " on " + ch.get("title")),
                "isPlayable", running, "isVideoAvailable", linked != null,
                "type", linked == null ? "otherprogram" : str(linked, "type"), "simulcast", false, "liveRestart", false,
                "flags", new ArrayList<>(), "countries", linked == null ? new ArrayList<>() : list(linked.get("countries")),
                "genres", genres, "year", linked == null ? null : linked.get("year"),
                "duration", (int) (to.toEpochSecond() - from.toEpochSecond()), "images", images(pid),
                "seasonNumber", pr.get("seasonNumber"), "episodeNumber", pr.get("episodeNumber"),
                "slug", pid, "parent", parent, "id", pid);
    }

    /** The programme at an instant (offset 0) or the one after it (offset 1). */
    Map<String, Object> programmeAt(Map<String, Object> ch, long epochSecond, int offset) {
        LocalDate d = java.time.Instant.ofEpochSecond(epochSecond).atZone(zone()).toLocalDate();
        List<Map<String, Object>> all = new ArrayList<>(day(ch, d));
        all.addAll(day(ch, d.plusDays(1)));
        for (int i = 0; i < all.size(); i++) {
            long end = ZonedDateTime.parse((String) all.get(i).get("programEndTime")).toEpochSecond();
            if (end > epochSecond) return all.get(Math.min(i + offset, all.size() - 1));
        }
        return null;
    }

    Map<String, Object> channelItem(Map<String, Object> ch) {
        String id = str(ch, "id");
        return obj("id", id, "drupalId", ch.get("drupalId"), "slug", ch.get("slug"), "type", "otherprogram",
                "title", ch.get("title"), "images", images(id), "perex", null, "playId", playId(ch),
                "distribution", obj("showLock", false, "userLevel", "FREE", "downloadToOffline", false));
    }

    /** StripDataResponse of a strip of the data file. */
    Map<String, Object> stripData(Map<String, Object> s) {
        String from = State.at(System.currentTimeMillis() / 1000 - 30L * 86400);
        String to = State.at(System.currentTimeMillis() / 1000 + 365L * 86400);
        Map<String, Object> st = map(s.get("static"));
        String id = str(s, "id");
        return obj("id", id, "name", s.get("name"), "slug", s.get("name"), "target", s.get("target"), "title", s.get("title"),
                "perex", null, "validFrom", from, "validTo", to, "displayType", s.get("displayType"),
                "stripType", s.get("stripType"), "isForcedUserId", false, "appId", null,
                "apiDataSource", s.get("api") == null ? null : obj("method", s.get("api")),
                "recombeeDataSource", s.get("recombee") == null ? null : obj("method", s.get("recombee"), "scenario", s.get("scenario")),
                "editorialDataSource", s.get("editorial") == null ? null : obj("items", s.get("editorial"), "scenario", s.get("scenario")),
                "technicalDataSource", s.get("technical") == null ? null : obj("type", s.get("technical"), "scenario", s.get("scenario")),
                "staticItem", s.get("static") == null ? null : obj("id", st.get("id"), "target", st.get("target"), "name", st.get("name"),
                        "title", st.get("title"), "perex", st.get("perex"), "images", images(str(st, "id")),
                        "buttonText", st.get("buttonText"), "isButtonUpsell", Json.bool(st, "isButtonUpsell"),
                        "isExternalLink", Json.bool(st, "isExternalLink")));
    }
}
