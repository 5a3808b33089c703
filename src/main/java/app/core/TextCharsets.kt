package app.core

import java.nio.charset.Charset

/** The character sets the code names; DEFAULT is UTF-8. */
object TextCharsets {
    @JvmField
    val UTF_8: Charset = Charsets.UTF_8

    @JvmField
    val DEFAULT: Charset = UTF_8
}
