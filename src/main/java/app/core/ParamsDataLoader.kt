/*
 * Returns the preferences string from the auth remote source, or null, and ignores the Unit
 * parameter.
 */
package app.core

class ParamsDataLoader(private val loader: AuthRemoteSource) : DataLoader<String>() {
    override fun load(params: Unit): String? {
        return loader.getPreferences()
    }
}
