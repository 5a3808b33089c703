package app.core

/** The keys a DRM session reports, with each key's status (MediaDrm.KeyStatus codes). */
object DrmKeys {
    object KeySet {
        class Key(val keyId: ByteArray, val status: Int) {
            override fun toString() = "Key(status=$status)"
        }
    }
}
