package app.core

/**
 * The detail screens opened in this session, in order: the detail screen adds each content it
 * shows (kind 1 video or bonus, 2 show, with its url); closing the detail stack clears it.
 */
class DetailHistory {
    val entries: MutableList<Entry> = mutableListOf()

    fun add(entry: Entry) {
        entries.add(entry)
    }

    data class Entry(val kind: Int, val url: String?)
}
