package app.core

import kotlinx.coroutines.flow.Flow

/** The lastSearched DAO's observed rows: a new list after every change of the table. */
typealias RepositoryState = Flow<List<LastSearchedEntity>>
