/*
 * Version with major fixed at 1 and caller-given minor and patch, compared, hashed and tested for
 * equality through one packed integer.
 */
package app.core

class SemanticVersion(
    val minor: Int,
    val patch: Int
) : Comparable<SemanticVersion> {

    val major: Int = 1

    /**
     * Each component takes its own byte: 1.9.22 packs to 65536 + 2304 + 22 = 67862. The 0..255
     * check keeps the bytes from overlapping and keeps the subtraction in compareTo from
     * overflowing.
     */
    internal val code = (major shl 16) + (minor shl 8) + patch

    init {
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
    }

    override fun compareTo(other: SemanticVersion) = code - other.code

    override fun equals(other: Any?) = (other as? SemanticVersion)?.let {
        code == it.code
    } ?: false


    override fun hashCode() = code


    override fun toString() = "$major.$minor.$patch"

    companion object {
        val SUPPORTED_VERSION = SemanticVersion(9, 22)
    }
}
