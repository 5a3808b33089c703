/*
 * Contract for a content source that exposes recent searches as a Flow, suspending fetch, update
 * and refresh calls, and a synchronous item list.
 */
package app.core

import java.util.ArrayList
import kotlinx.coroutines.flow.Flow

interface ContentRepository {
    fun getState(): Flow<List<LastSearchedEntity>>

    suspend fun fetchDetail(): Object

    suspend fun fetchPage(page: Long): Object?

    suspend fun updateItem(item: ContentItem): Object

    fun getItems(): ArrayList<ContentItem>

    suspend fun refresh()
}
