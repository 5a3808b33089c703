/*
 * Declares a Room database over eight entity classes at schema version 8. Room generates the
 * concrete subclass, and each abstract property returns one of its data accessors, so callers
 * reach tables only through a built instance.
 */
package cz.obvano.cache

import app.core.AppParamsDao
import app.core.AuthDao
import app.core.AvatarDao
import app.core.Database
import app.core.DownloadedMediaEntity
import app.core.LastSearchedEntity
import app.core.ContentRepository
import app.core.ItemRepository
import app.core.SettingsDao
import app.core.SubscriptionDao
import app.core.SubscriptionEntity
import app.core.SubscriptionTopicEntity
import app.core.UserInfoDao
import app.core.UserInfoEntity
import app.core.UserProfileEntity
import cz.obvano.cache.entity.AppParamsEntity
import cz.obvano.cache.entity.AvatarEntity

/**
 * Room supplies the implementation of these abstract accessors; callers get each DAO only from a
 * built database instance.
 */
@androidx.room.Database(
    entities = [
        UserProfileEntity::class, AvatarEntity::class, UserInfoEntity::class, DownloadedMediaEntity::class,
        LastSearchedEntity::class, AppParamsEntity::class, SubscriptionTopicEntity::class, SubscriptionEntity::class
    ],
    version = 8
)
abstract class PrimaDatabase : Database() {
    abstract val avatarDao: AvatarDao
    abstract val subscriptionDao: SubscriptionDao
    abstract val appParamsDao: AppParamsDao
    /**
     * The type is ItemRepository, so rely on the type rather than the property name.
     */
    abstract val priceDao: ItemRepository
    abstract val profileDao: UserInfoDao
    abstract val settingsDao: SettingsDao
    /**
     * The type is ContentRepository, and userProfileDao below is an AuthDao, so look accessors up
     * by type.
     */
    abstract val consentDao: ContentRepository
    abstract val userProfileDao: AuthDao
}
