package app.core

/** A row of the lastSearched table: one search query and when it was made. */
data class LastSearchedEntity(
    @JvmField val id: Long,
    @JvmField val query: String,
    @JvmField val added: Long
)
