package app.core

import cz.obvano.cache.entity.AppParamsEntity

/** DAO of the AppParamsEntity table, one row per profile. */
interface AppParamsDao {
    suspend fun getAppParamsForProfile(profileId: String): AppParamsEntity?

    suspend fun deleteAll()

    suspend fun insertAll(params: List<AppParamsEntity>)

    suspend fun registerDevice(token: String)
}
