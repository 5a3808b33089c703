package app.core

/** Deletes the lastSearched row with this id (the DAO's fetchPage is its delete-by-id). */
suspend fun ContentRepository.deleteById(id: Long) {
    fetchPage(id)
}
