package app.core

/** The hash of an enum kept as an int, as [EnumHelper.hashCodeOf] gives it. */
fun Int.enumHashCode(): Int = EnumHelper.hashCodeOf(this)
