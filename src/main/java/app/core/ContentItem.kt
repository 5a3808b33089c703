package app.core

/** An item the lastSearched DAO (ContentRepository) stores: one search. */
typealias ContentItem = LastSearchedEntity
