package app.core

/** True when the text is there and holds more than blanks. */
fun CharSequence?.isNotNullOrBlank(): Boolean = !isNullOrBlank()
