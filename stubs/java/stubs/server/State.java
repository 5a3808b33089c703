// Stand-in: part of the stub backend server (stands in for the app's own backend's user store). In-memory
// accounts, profiles, sessions, device slots and per-profile lists; everything resets when the server stops.
package stubs.server;

import java.security.SecureRandom;
import java.time.OffsetDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class State {
    /** The one date form the app parses everywhere: offset, no fraction. */
    static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssXXX");
    private static final SecureRandom RANDOM = new SecureRandom();

    /** Bodies posted to the rating analytics endpoint ("path body"), in order. */
    final List<String> analyticsPosts = new ArrayList<>();

    static final class Profile {
        String ulid, name, avatarId, gender, ageRating, pin;
        Integer birthYear;
        boolean master;
        Map<String, Object> consent;
        final Set<String> watchlist = new LinkedHashSet<>();
        final Map<String, Boolean> ratings = new LinkedHashMap<>();
        final Set<String> notifyVdmIds = new LinkedHashSet<>();
        final Map<String, Map<String, Object>> marks = new HashMap<>();
        final Map<String, Double> progress = new LinkedHashMap<>();
        final Map<String, Long> positions = new HashMap<>();
        final Set<String> bookmarks = new LinkedHashSet<>();
        final Set<String> viewed = new LinkedHashSet<>();
        /** Titles watched (a position, view portion or purchase), most recent last; "history" lists them. */
        final Set<String> history = new LinkedHashSet<>();

        /** The title was watched to this part (0..1): it shows in "continue watching" and in the history. */
        void watched(String id, double portion) {
            progress.put(id, portion);
            history.remove(id);
            history.add(id);
        }
    }

    static final class Slot {
        String id, deviceUid, title, type, registered, lastChanged;
    }

    static final class Account {
        String uuid, email, password, firstName, lastName, gender, phoneNumber, professionalStatus, partnerId;
        Integer birthYear, education;
        boolean emailVerified = true;
        Map<String, Object> address, consent, customData;
        String customDataUpdatedAt;
        final Map<String, Profile> profiles = new LinkedHashMap<>();
        final List<Slot> slots = new ArrayList<>();
        final Set<String> pushTokens = new HashSet<>();
    }

    static final class Token {
        final String value;
        final Account account;
        final long expiresAt;

        Token(String value, Account account, long expiresAt) {
            this.value = value;
            this.account = account;
            this.expiresAt = expiresAt;
        }
    }

    final Map<String, Account> accounts = new ConcurrentHashMap<>();
    final Map<String, Token> accessTokens = new ConcurrentHashMap<>();
    final Map<String, Token> refreshTokens = new ConcurrentHashMap<>();
    final Set<String> deviceUids = ConcurrentHashMap.newKeySet();
    final Map<String, String> pairingCodes = new ConcurrentHashMap<>();
    final Map<String, List<String>> pendingRecomms = new ConcurrentHashMap<>();
    final Map<String, String> playAccessTokens = new ConcurrentHashMap<>();
    volatile long accessTtlSeconds = 3600;
    volatile long refreshTtlSeconds = 30L * 24 * 3600;
    /** Subscription code of the account ("SVOD", "HVOD", ...); null = unpaid, the default. */
    volatile String subscription;
    /** Whether store receipts are accepted; false by default, so every purchase is refused. */
    volatile boolean acceptPayments;
    /** The app version user.app.status names (the version the app checks itself against); null by default. */
    volatile String appVersion;

    static String id() {
        StringBuilder b = new StringBuilder();
        for (int i = 0; i < 32; i++) b.append(Character.forDigit(RANDOM.nextInt(36), 36));
        return b.toString();
    }

    static String now() {
        return ISO.format(OffsetDateTime.now(ZoneOffset.UTC));
    }

    static String at(long epochSecond) {
        return ISO.format(OffsetDateTime.ofInstant(java.time.Instant.ofEpochSecond(epochSecond), ZoneOffset.UTC));
    }

    /** Tier name the app derives from the subscription code: HVOD is LIGHT, these four PREMIUM, else FREE. */
    String tier() {
        String s = subscription;
        if ("HVOD".equals(s)) return "LIGHT";
        if ("SVOD".equals(s) || "IPBR".equals(s) || "PREMIUM".equals(s) || "OBVANO_NO_ADS".equals(s)) return "PREMIUM";
        return "FREE";
    }

    Token issueAccess(Account account) {
        Token t = new Token(id(), account, System.currentTimeMillis() / 1000 + accessTtlSeconds);
        accessTokens.put(t.value, t);
        return t;
    }

    Token issueRefresh(Account account) {
        Token t = new Token(id(), account, System.currentTimeMillis() / 1000 + refreshTtlSeconds);
        refreshTokens.put(t.value, t);
        return t;
    }

    /** The account of a live access token, or null when the token is unknown or expired. */
    Account byAccess(String token) {
        Token t = token == null ? null : accessTokens.get(token);
        if (t == null || t.expiresAt <= System.currentTimeMillis() / 1000) return null;
        return t.account;
    }

    Account byEmail(String email) {
        return email == null ? null : accounts.get(email.trim().toLowerCase());
    }

    Profile newProfile(Account account, String name) {
        Profile p = new Profile();
        p.ulid = "01" + id().substring(0, 24).toUpperCase();
        p.name = name;
        account.profiles.put(p.ulid, p);
        return p;
    }

    static Profile profile(Account account, String ulid) {
        if (account == null) return null;
        if (ulid != null && account.profiles.containsKey(ulid)) return account.profiles.get(ulid);
        return account.profiles.isEmpty() ? null : account.profiles.values().iterator().next();
    }
}
