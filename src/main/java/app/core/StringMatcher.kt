/*
 * Two string tests: a regex found anywhere in the string, or an exact case-insensitive match. Null
 * never matches either one.
 */
package app.core

import java.util.regex.Pattern

sealed class StringMatcher {

    abstract fun matches(str: String?): Boolean

    class RegexMatcher(val pattern: Pattern) : StringMatcher() {
        override fun matches(str: String?): Boolean {
            // find accepts a match at any position, so the pattern ab matches "cab".
            return if (str != null) this.pattern.matcher(str).find() else false
        }
    }

    class IgnoreCaseMatcher(val value: String) : StringMatcher() {
        override fun matches(str: String?): Boolean {
            return str.equals(this.value, ignoreCase = true)
        }
    }
}
