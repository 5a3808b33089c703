/*
 * Holds maps from error code to subcode sets and gives out one shared default instance. The
 * Factory can parse such maps from a metadata record, but getInstance only ever builds the
 * hard-coded defaults.
 */
package app.core

class ErrorClassification(
    otherErrorCodes: HashMap<Int, Set<Int>?>?,
    transientErrorCodes: HashMap<Int, Set<Int>?>?,
    loginRecoverableCodes: HashMap<Int, Set<Int>?>?,
    customSummaryMap: String?,
    recoveryMessageMap: String?,
    otherRecoveryMessageMap: String?
) {
    /**
     * The given HashMaps are exposed as read-only Map types, and any of the three may be null.
     */
    val otherErrorCodes: Map<Int, Set<Int>?>? = otherErrorCodes
    val transientErrorCodes: Map<Int, Set<Int>?>? = transientErrorCodes
    val loginRecoverableCodes: Map<Int, Set<Int>?>? = loginRecoverableCodes

    class Factory {
        /**
         * Reads the "items" array into a map from code to subcode set. Example: items [{code 2,
         * subcodes [5,0,7]}, {code 0}, {code 4}] yield {2={5,7}, 4=null}.
         */
        fun parseClassifications(record: MetadataRecord): HashMap<Int, HashSet<Int>?>? {
            val items = record.getArray("items")
            // A missing or empty "items" array returns null, not an empty map.
            if ((items?.size() ?: 0) == 0) {
                return null
            }
            val hashMap = HashMap<Int, HashSet<Int>?>()
            val count = items!!.size()
            if (count > 0) {
                for (x in 0 until count) {
                    val item = items.optRecord(x)
                    // A null item yields 0 and is skipped like an explicit zero code.
                    val code = item?.getInt(0, "code") ?: 0
                    if (code != 0) {
                        val subcodes = item?.getArray("subcodes")
                        if ((subcodes?.size() ?: 0) > 0) {
                            val hashSet = HashSet<Int>()
                            val itemCount = subcodes!!.size()
                            if (itemCount > 0) {
                                for (y in 0 until itemCount) {
                                    // Zero subcodes are dropped, so a set can end up empty when
                                    // all of them are zero.
                                    val subCode = subcodes.getInt(y, 0)
                                    if (subCode != 0) {
                                        hashSet.add(subCode)
                                    }
                                }
                            }
                            // A repeated code overwrites the entry stored for it earlier.
                            hashMap[code] = hashSet
                        } else {
                            hashMap[code] = null
                        }
                    }
                }
            }
            return hashMap
        }

        private fun createDefault(): ErrorClassification {
            // Each default code maps to null, not to a set of subcodes.
            val transientErrorCodes = hashMapOf<Int, Set<Int>?>(2 to null, 4 to null, 9 to null, 17 to null, 341 to null)
            val loginRecoverableCodes = hashMapOf<Int, Set<Int>?>(102 to null, 190 to null, 412 to null)
            return ErrorClassification(null, transientErrorCodes, loginRecoverableCodes, null, null, null)
        }

        /**
         * Lazy creation under a lock, so concurrent first calls build one instance.
         */
        @Synchronized
        fun getInstance(): ErrorClassification {
            if (instance == null) {
                instance = createDefault()
            }
            return instance as ErrorClassification
        }
    }

    companion object {
        val factory = Factory()
        /**
         * Held in the companion, so every Factory shares the same cached instance.
         */
        private var instance: ErrorClassification? = null
    }
}
