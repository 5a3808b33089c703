package app.core

import kotlin.text.Regex as LookupSource

object NonAlphanumericRegex {
    /**
     * Matches one character that is neither a letter nor a digit.
     */
    @JvmField
    val NON_ALPHANUMERIC = LookupSource("[^\\p{L}\\p{Digit}]")
}
