/*
 * Loads string sets from app settings into shared companion state: one default set plus sets
 * stored by key. loadSettings fetches the settings for the application id, resets both collections
 * and then walks the fallback array. It puts the set for the _MTSDK_Default_ key into defaultSet
 * and every other set into keyedSets. Errors while reading entries are swallowed, other failures
 * go to CrashGuard, and when CrashGuard.isReported is true for this instance the call returns at
 * once.
 */
package app.core

class RemoteConfigLoader {

    companion object {
        public val instance = RemoteConfigLoader()

        /**
         * Shared through the companion and replaced rather than cleared on each load, so code
         * holding an old set keeps it unchanged.
         */
        public var defaultSet = HashSet<String>()
        public var keyedSets = HashMap<String, HashSet<String>> ()
        public var initialized = false;
     }

    // Rebuilds the default set and the per-key sets from the "key"/"value" entries of the fetched settings
    public fun loadSettings() {
        if (CrashGuard.isReported(this))
            return
        try {
            val newConfig = AppSettingsManager.getSettings(Sdk.getApplicationId(), false)
            // A null config returns before the reset, leaving the previous sets in place.
            if (newConfig == null) {
                return;
            }

            try {
                // Reset before reading, so an empty or missing fallback array leaves both
                // collections empty.
                defaultSet = HashSet<String>();
                keyedSets = HashMap<String, HashSet<String>>();
                val arr = newConfig.fallback;
                if (arr == null || arr.length() == 0) {
                    return;
                }

                val arrLen = arr.length();
                if (arrLen <= 0)
                    return;

                var index = 0
                while(true) {
                    val settings = arr.getObject(index);
                    val isKey = settings.has("key");
                    val isValue = settings.has("value");
                    // Entries missing either field are skipped, and a null set from JsonSets is
                    // ignored as well.
                    if (isKey && isValue) {
                        val key = settings.getString("key");
                        val set = JsonSets.toStringSet(settings.getArray("value"));
                        if (set != null) {
                            if (key.equals("_MTSDK_Default_")) {
                                defaultSet = set;
                            } else {
                                // Later entries with the same key overwrite earlier ones; the same
                                // holds for repeated default entries.
                                keyedSets[key] = set;
                            }
                        }
                    }
                    index++
                    if (index >= arrLen)
                        break;
                }
            } catch (e : Exception){

            }
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
        }
    }
}
