package app.core

/** True when the text is there and has at least one character ("" and null are both empty). */
fun CharSequence?.isNonEmpty(): Boolean = !isNullOrEmpty()
