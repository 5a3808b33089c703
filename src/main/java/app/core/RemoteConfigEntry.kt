/*
 * Holds named config entries, each with comma-split tags and a value, parsed from a MetadataRecord
 * into one process-wide set. Both accessors return null once CrashGuard has recorded a failure for
 * their owner. Any throwable thrown while reading is reported.
 */
package app.core

import java.util.concurrent.CopyOnWriteArraySet

class RemoteConfigEntry(
    val entryKey: String,
    val tags: List<String>,
    val entryValue: String
) {

    val key: String?
        get() {
            if (CrashGuard.isReported(this)) {
                return null
            }
            return try {
                this.entryKey
            } catch (th: Throwable) {
                CrashGuard.report(this, th)
                null
            }
        }

    object ConfigEntryParser {

        @JvmStatic
        fun parseEntries(record: MetadataRecord) {
            val iterator = record.keys()
            while (iterator.hasNext()) {
                val name = iterator.next()
                // Names whose value is not an object are skipped, as are rules with an empty k.
                // For example, k "a,b" with v "x" gives tags [a, b] and value x.
                val rule = record.optObject(name) ?: continue
                val keys = rule.optString("k")
                val value = rule.optString("v")
                if (keys.length == 0) {
                    continue
                }
                // The class defines no equals, so parsing the same record twice adds every name
                // again. The !! throws once CrashGuard has disabled entries.
                RemoteConfigEntry.entries!!.add(
                    RemoteConfigEntry(
                        name,
                        keys.split(","),
                        value
                    )
                )
            }
        }
    }

    companion object {
        private val sharedEntries: CopyOnWriteArraySet<RemoteConfigEntry> = CopyOnWriteArraySet()

        val entries: CopyOnWriteArraySet<RemoteConfigEntry>?
            get() {
                if (CrashGuard.isReported(RemoteConfigEntry::class.java)) {
                    return null
                }
                return try {
                    sharedEntries
                } catch (th: Throwable) {
                    CrashGuard.report(RemoteConfigEntry::class.java, th)
                    null
                }
            }
    }
}
