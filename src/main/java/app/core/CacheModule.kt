package app.core

import app.core.AppParamsDao as LocalCache
import app.core.DownloadedMediaDao as LocalStore
import app.core.SettingsDao as StorageProvider
import app.core.SubscriptionDao as CacheManager
import cz.obvano.cache.PrimaDatabase

class CacheModule {
    companion object {
        @JvmField
        val module = AwaitHelper.module {
            SingleBinding.create(BeanSpec(ScopeRoots.rootQualifier, LazyKoinComponent::class, null, LazyKoinComponentDefinition.instance, InstanceKind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
            SingleBinding.create(BeanSpec(ScopeRoots.rootQualifier, PrimaDatabase::class, null, DatabaseFactory.instance, InstanceKind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
            SingleBinding.create(BeanSpec(ScopeRoots.rootQualifier, LocalStore::class, null, LocalStoreDefinition.instance, InstanceKind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
            SingleBinding.create(BeanSpec(ScopeRoots.rootQualifier, UserInfoDao::class, null, DatabaseProvider.instance, InstanceKind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
            SingleBinding.create(BeanSpec(ScopeRoots.rootQualifier, LocalCache::class, null, LocalCacheDefinition.instance, InstanceKind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
            SingleBinding.create(BeanSpec(ScopeRoots.rootQualifier, StorageProvider::class, null, StorageProviderDefinition.instance, InstanceKind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
            SingleBinding.create(BeanSpec(ScopeRoots.rootQualifier, ItemRepository::class, null, ItemRepositoryDefinition.instance, InstanceKind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
            SingleBinding.create(BeanSpec(ScopeRoots.rootQualifier, CacheManager::class, null, CacheManagerDefinition.instance, InstanceKind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
            SingleBinding.create(BeanSpec(ScopeRoots.rootQualifier, ContentRepository::class, null, ContentRepositoryDefinition.instance, InstanceKind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
        }
    }
}
