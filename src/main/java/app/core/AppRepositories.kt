/*
 * Koin component interface exposing AppsDatabase, CartApi and SharedPreferencesApi instances.
 */
package app.core

import org.koin.core.component.KoinComponent

interface AppRepositories : KoinComponent {
    val database: AppsDatabase
    val api: CartApi
    val prefs: SharedPreferencesApi
}
