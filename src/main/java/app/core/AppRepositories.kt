package app.core

/**
 * Groups the database, cart API and preferences behind a single component.
 */
interface AppRepositories : Component {
    val database: AppsDatabase
    val api: CartApi
    val prefs: SharedPreferencesApi
}
