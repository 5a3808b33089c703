/*
 * Regex that matches one character that is neither a Unicode letter nor a digit.
 */
package app.core

import kotlin.text.Regex

object NonAlphanumericRegex {
    @JvmField
    val NON_ALPHANUMERIC = Regex("[^\\p{L}\\p{Digit}]")
}
