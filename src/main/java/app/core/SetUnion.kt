package app.core

object SetUnion {
    // Returns null as soon as any source has no titles.
    fun union(sets: Iterable<TitleSource>): HashSet<ItemTitle>? {
        var result: HashSet<ItemTitle>? = HashSet()
        for (source in sets) {
            val set = source.titles()
            if (set == null) {
                result = null
                break
            } else {
                // The non-null assertion holds because the result becomes null only just before
                // the loop breaks.
                result!!.addAll(set)
            }
        }
        return result
    }
}
