/*
 * Holds the given AuthRemoteSource as a public read-only property.
 */
package app.core

class ConfigHolder3(source: AuthRemoteSource) {
    val source  = source
}
