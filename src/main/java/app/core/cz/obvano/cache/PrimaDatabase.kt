package cz.obvano.cache

import androidx.room.RoomDatabase
import app.core.AppParamsDao
import app.core.AvatarDao
import app.core.ContentRepository
import app.core.ItemRepository
import app.core.SettingsDao
import app.core.SubscriptionDao
import app.core.UserInfoDao

/**
 * Room supplies the implementation of these abstract accessors; callers get each DAO only from a
 * built database instance.
 */
abstract class PrimaDatabase : RoomDatabase() {
    abstract val avatarDao: AvatarDao
    abstract val subscriptionDao: SubscriptionDao
    abstract val appParamsDao: AppParamsDao
    abstract val priceDao: ItemRepository
    abstract val profileDao: UserInfoDao
    abstract val settingsDao: SettingsDao
    abstract val consentDao: ContentRepository
}
