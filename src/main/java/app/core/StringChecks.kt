package app.core

/** True when the text is there and has at least one character ("" and null are both empty). */
fun CharSequence?.isNonEmpty(): Boolean = !isNullOrEmpty()

/** True when the text is there and holds more than blanks. */
fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()
