package app.core

/**
 * Repository pro [SubscriptionTopicEntity]: [saveItem], [deleteItem]
 * a [loadAllItems].
 */
interface ItemRepository {
    /** Uloží položku.*/
    suspend fun saveItem(newItem: SubscriptionTopicEntity)

    /** Smaže položku podle ID.*/
    suspend fun deleteItem(topicId: Int)

    /** Vrátí všechny položky.*/
    suspend fun loadAllItems(): List<SubscriptionTopicEntity>
}
