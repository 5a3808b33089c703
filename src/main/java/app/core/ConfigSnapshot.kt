/*
 * An immutable holder for one remote configuration. It gathers flags, limits, endpoint maps,
 * refresh settings, and device and account values. Most fields are nullable, so a missing setting
 * stays null.
 */
package app.core

import java.util.EnumSet

class ConfigSnapshot(
    val enabled: Boolean,
    baseUrl: String?,
    val maxErrors: Int,
    val excludedStatusCodes: EnumSet<StatusCategory>?,
    val endpoints: HashMap<String, Map<String, Endpoint>>?,
    val enableLogging: Boolean,
    val errorClassification: ErrorClassification?,
    deviceTimezone: String?,
    deviceTag: String?,
    val offlineRefresh: Boolean,
    val liveAutoRefresh: Boolean,
    val liveRefreshInterval: ConfigValue?,
    val refererDomain: String?,
    val obfuscatedClientIp: String?,
    val advancedCaching: String?,
    val label: String?,
    val lruCacheMaxSize: ConfigValue?,
    val manifestCacheValidityTime: ConfigValue?,
    val features: HashMap<String, Boolean>?,
    val accountId: ConfigValue?,
    val deviceId: ConfigValue?,
    val refreshInterval: ConfigValue?
) {
    /**
     * An endpoint's id and path, either of which may be null.
     */
    class Endpoint(val id: String?, val path: String?)
}
