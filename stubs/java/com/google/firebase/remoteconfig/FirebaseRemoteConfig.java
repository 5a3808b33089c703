// Stand-in for firebase-config (com.google.firebase.remoteconfig.FirebaseRemoteConfig), which no registry serves.
// Nothing is fetched from a server here; the values are the activated config a fetch left on the device, in the
// file the SDK keeps it in (files/frc_<app id>_firebase_activate.json, its "configs_key" object). A key it does not
// hold has Firebase's static default (false, 0), as a real config has before its first fetch.
package com.google.firebase.remoteconfig;

import android.content.Context;
import com.google.firebase.FirebaseApp;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.regex.Pattern;
import org.json.JSONObject;

public class FirebaseRemoteConfig {
    public static final boolean DEFAULT_VALUE_FOR_BOOLEAN = false;
    public static final long DEFAULT_VALUE_FOR_LONG = 0L;

    /** The strings the SDK reads as true (and as false). */
    private static final Pattern TRUE = Pattern.compile("^(1|true|t|yes|y|on)$", Pattern.CASE_INSENSITIVE);
    private static final Pattern FALSE = Pattern.compile("^(0|false|f|no|n|off|)$", Pattern.CASE_INSENSITIVE);

    private static final FirebaseRemoteConfig INSTANCE = new FirebaseRemoteConfig();

    /** The app's one config, as Firebase hands it out. */
    public static FirebaseRemoteConfig getInstance() {
        return INSTANCE;
    }

    public boolean getBoolean(String key) {
        String value = activated(key);
        if (value != null) {
            if (TRUE.matcher(value).matches()) return true;
            if (FALSE.matcher(value).matches()) return false;
        }
        return DEFAULT_VALUE_FOR_BOOLEAN;
    }

    public long getLong(String key) {
        String value = activated(key);
        if (value != null) {
            try {
                return Long.parseLong(value.trim());
            } catch (NumberFormatException ignored) {
            }
        }
        return DEFAULT_VALUE_FOR_LONG;
    }

    /** The key's activated value, or null when no config is activated on the device or it lacks the key. */
    private static String activated(String key) {
        try {
            FirebaseApp app = FirebaseApp.getInstance();
            Context context = app.getApplicationContext();
            File file = new File(context.getFilesDir(), "frc_" + app.getOptions().getApplicationId() + "_firebase_activate.json");
            if (!file.exists()) return null;
            JSONObject configs = new JSONObject(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                    .optJSONObject("configs_key");
            return configs == null || !configs.has(key) ? null : configs.getString(key);
        } catch (Exception e) {
            android.util.Log.w("FirebaseRemoteConfig", "The activated config cannot be read", e);
            return null;
        }
    }
}
