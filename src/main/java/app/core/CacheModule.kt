/*
 * Builds a Koin module that registers nine singletons in the root scope, among them a database and
 * several DAOs and repositories. Each registration pairs a class with the shared instance of a
 * definition object that creates it. When the module is built with startEagerly set, each binding
 * is also added to eagerFactories.
 */
package app.core

import app.core.AppParamsDao as LocalCache
import app.core.DownloadedMediaDao as LocalStore
import app.core.SettingsDao as StorageProvider
import app.core.SubscriptionDao as CacheManager
import cz.obvano.cache.PrimaDatabase
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind

class CacheModule {
    companion object {
        @JvmField
        val module = AwaitHelper.module {
            // LazyKoinComponent is bound like any other singleton, though its own SessionManager2
            // lookup goes through the global container rather than this module.
            SingleBinding.create(BeanDefinition(ScopeRoots.rootQualifier, LazyKoinComponent::class, null, LazyKoinComponentDefinition.instance, Kind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
            SingleBinding.create(BeanDefinition(ScopeRoots.rootQualifier, PrimaDatabase::class, null, DatabaseFactory.instance, Kind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
            // LocalStore, LocalCache, StorageProvider and CacheManager are import aliases. These
            // lines therefore bind DownloadedMediaDao, AppParamsDao, SettingsDao and
            // SubscriptionDao.
            SingleBinding.create(BeanDefinition(ScopeRoots.rootQualifier, LocalStore::class, null, LocalStoreDefinition.instance, Kind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
            // UserInfoDao is created by DatabaseProvider, not by a definition named after it.
            SingleBinding.create(BeanDefinition(ScopeRoots.rootQualifier, UserInfoDao::class, null, DatabaseProvider.instance, Kind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
            SingleBinding.create(BeanDefinition(ScopeRoots.rootQualifier, LocalCache::class, null, LocalCacheDefinition.instance, Kind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
            SingleBinding.create(BeanDefinition(ScopeRoots.rootQualifier, StorageProvider::class, null, StorageProviderDefinition.instance, Kind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
            SingleBinding.create(BeanDefinition(ScopeRoots.rootQualifier, ItemRepository::class, null, ItemRepositoryDefinition.instance, Kind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
            SingleBinding.create(BeanDefinition(ScopeRoots.rootQualifier, CacheManager::class, null, CacheManagerDefinition.instance, Kind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
            SingleBinding.create(BeanDefinition(ScopeRoots.rootQualifier, ContentRepository::class, null, ContentRepositoryDefinition.instance, Kind.Singleton), this).also { if (startEagerly) eagerFactories.add(it) }
        }
    }
}
