// Stand-in for the tag manager / analytics SDK (com.google.android.gms.internal.gtm, minified zzew), which no
// registry serves. Holds the SDK's settings; zzc is the log tag, "GAv4".
package com.google.android.gms.internal.gtm;

public final class zzew {
    public static final Setting<String> zzc = new Setting<>("GAv4");

    private zzew() {
    }

    /** One setting and its value. */
    public static final class Setting<T> {
        private final T value;

        Setting(T value) {
            this.value = value;
        }

        public T zzb() {
            return value;
        }
    }
}
