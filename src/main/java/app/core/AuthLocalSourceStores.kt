package app.core

/** The stores AuthLocalSourceFactory resolves for the local source, under the DAO types the database hands out. */
typealias AuthPreferences = AuthDao
typealias AccountStore = AppParamsDao
typealias TokenStore = SubscriptionDao
