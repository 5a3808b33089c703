/*
 * Looks up annotation descriptors by fqName through plain iteration, with a shared instance that
 * is always empty.
 */
package app.core

interface PackageFragments : Iterable<AnnotationDescriptor> {
    fun containsFqName(fqName: ClassName): Boolean {
        return getFragment(fqName) != null
    }

    /**
     * A linear scan returns the first match, so with a duplicate fqName the earliest one wins; it
     * returns null when nothing matches.
     */
    fun getFragment(fqName: ClassName): AnnotationDescriptor? {
        for (element in this) {
            if (element.fqName == fqName) {
                return element
            }
        }
        return null
    }

    fun isEmpty(): Boolean

    companion object {
        /**
         * EMPTY overrides getFragment directly, so containsFqName is false for every name.
         */
        val EMPTY: PackageFragments = object : PackageFragments {
            override fun getFragment(fqName: ClassName): AnnotationDescriptor? {
                return null
            }

            override fun isEmpty(): Boolean {
                return true
            }

            override fun iterator(): Iterator<AnnotationDescriptor> {
                return emptyList<AnnotationDescriptor>().iterator()
            }

            override fun toString(): String {
                return "EMPTY"
            }
        }
    }
}
