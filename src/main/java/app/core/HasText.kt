package app.core

/** True when the text is there and holds at least one character that is not whitespace. */
fun CharSequence?.hasText(): Boolean = !isNullOrBlank()
