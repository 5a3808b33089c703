package app.core

/**
 * Something that can list the names it holds: null when it cannot tell them all (SetUnion then gives
 * up on the union).
 */
fun interface TitleSource {
    fun titles(): Collection<ItemTitle>?
}
