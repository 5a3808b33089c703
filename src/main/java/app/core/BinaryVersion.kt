/*
 * Version number held as an int array. Major, minor and patch come from the first three entries,
 * or -1 when an entry is absent, and any further entries form components. Equality needs the same
 * concrete class and all parts equal.
 */
package app.core

abstract class BinaryVersion(vararg numbers: Int) {
    val numbers = numbers

    val major: Int = numbers.getOrElse(0) { -1 }
    val minor: Int = numbers.getOrElse(1) { -1 }
    val patch: Int = numbers.getOrElse(2) { -1 }

    /**
     * Compares major, then minor, then patch, and ignores components. For example, 1.4.0 checked
     * against (1, 3, 9) is decided at minor and gives true.
     */
    fun isAtLeast(major: Int, minor: Int, patch: Int): Boolean =
        when {
            this.major > major -> true
            this.major < major -> false
            this.minor > minor -> true
            this.minor < minor -> false
            else -> this.patch >= patch
        }

    val components: List<Int> =
        if (numbers.size > 3) {
            require(numbers.size <= 1024) {
                "BinaryVersion with length more than 1024 are not supported. Provided length ${numbers.size}."
            }

            numbers.drop(3)
        } else {
            emptyList()
        }

    override fun equals(other: Any?) =
        other != null && javaClass == other.javaClass && major == (other as BinaryVersion).major && minor == other.minor && patch == other.patch && components == other.components

    override fun hashCode(): Int {
        var result = major
        result += 31 * result + minor
        result += 31 * result + patch
        result += 31 * result + components.hashCode()
        return result
    }

    /**
     * Prints entries up to the first -1: (1, 2, -1, 4) gives "1.2", and no entries at all give
     * "unknown".
     */
    override fun toString(): String =
        numbers.takeWhile { it != -1 }.map(Int::toString).ifEmpty { listOf("unknown") }.joinToString(".")
}
