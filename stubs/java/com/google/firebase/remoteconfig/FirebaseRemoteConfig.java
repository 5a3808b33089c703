// Stand-in for firebase-config (com.google.firebase.remoteconfig.FirebaseRemoteConfig), which no registry serves.
// Nothing is fetched from a server here and no defaults are set, so every key has Firebase's static default
// (false, 0), as a real config has before its first fetch.
package com.google.firebase.remoteconfig;

public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** The app's one config, as Firebase hands it out. */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key) {
        return DEFAULT_VALUE_FOR_LONG;
    }
}
