package app.core

/**
 * Where a declaration comes from; [NO_SOURCE] stands for declarations with no source.
 */
interface PackageFragmentKeyed {
    fun reset()

    companion object {
        @JvmField
        val NO_SOURCE: PackageFragmentKeyed = object : PackageFragmentKeyed {
            override fun reset() {}

            override fun toString(): String = "NO_SOURCE"
        }

        /**
         * The element used when a declaration's source cannot be resolved: no source.
         */
        @JvmField
        val DEFAULT: PackageFragmentKeyed = NO_SOURCE
    }
}
