package app.core

/** Names of the connection manager's type codes, for its log lines. */
object ConnectionTypeNames {
    fun nameOf(type: Int): String = when (type) {
        2 -> "cellular"
        else -> "not cellular"
    }
}
