// Stand-in for firebase-config (com.google.firebase.remoteconfig.RemoteConfigComponent), which no registry serves.
// Keeps one FirebaseRemoteConfig per namespace.
package com.google.firebase.remoteconfig;

import java.util.HashMap;
import java.util.Map;

public class RemoteConfigComponent {
    private final Map<String, FirebaseRemoteConfig> configs = new HashMap<>();

    public synchronized FirebaseRemoteConfig get(String namespace) {
        FirebaseRemoteConfig config = configs.get(namespace);
        if (config == null) {
            config = new FirebaseRemoteConfig();
            configs.put(namespace, config);
        }
        return config;
    }
}
