/*
 * Loads the remote config for the current session and rebuilds the shared static featureSets map.
 * It maps each entry's "key" to the feature set parsed from its "value" array. Any Throwable from
 * the load is handed to CrashGuard.
 */
package app.core

class ConfigLoader {
    companion object {
        /**
         * The map is replaced on each load, so callers holding the old reference keep the old
         * data.
         */
        var featureSets = HashMap<String, HashSet<String>>()
        var loaded = false
        val instance = ConfigLoader()
    }

    fun loadConfig() {
        if (CrashGuard.isReported(this)) {
            return
        }
        try {
            val sessionId = SessionHelper.getSessionId()
            val loadedConfig = ConfigSource.getConfig(sessionId, false) ?: return
            try {
                // The map is reset before the entries are read, so an empty entry list leaves
                // featureSets empty rather than stale.
                featureSets = HashMap<String, HashSet<String>>()
                val entries = loadedConfig.timeout
                // A null entry list gives null here, not 0; count then becomes 0 and no entries
                // are read.
                if (entries?.size() == 0) {
                    return
                }
                val count = entries?.size() ?: 0
                if (count > 0) {
                    var index = 0
                    while (true) {
                        val item = entries!!.getRecord(index)
                        val validKey = item.has("key")
                        val validValue = item.has("value")
                        if (validKey && validValue) {
                            val key = item.getString("key")
                            val data = FeatureSetParser.parse(item.getStringArray("value"))
                            // A null parse result adds nothing, and a repeated key overwrites the
                            // earlier value.
                            data?.let { featureSets[key] = it }
                        }
                        // The loop ends after the last index; with count 3 it reads indices 0, 1
                        // and 2.
                        if (count <= index + 1) {
                            return
                        }
                        index += 1
                    }
                }
            } catch (e: Exception) {
                // Malformed entries are ignored
            }
        } catch (e: Throwable) {
            CrashGuard.report(this, e)
        }
    }
}
