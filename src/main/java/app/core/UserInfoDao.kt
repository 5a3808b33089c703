package app.core

/**
 * DAO of the userInfo table (implemented by the generated UserInfoDaoImpl): at most one stored
 * user, replaced whole on upsert.
 */
interface UserInfoDao {
    suspend fun deleteAll()

    suspend fun getFirstUser(): UserInfoEntity?

    suspend fun upsertUser(userInfoEntity: UserInfoEntity)
}
