/*
 * Holds package, version, build and manufacturer strings plus details of the current process and
 * all app processes.
 */
package app.core

data class AndroidApplicationInfo(
    val packageName: String,
    val versionName: String,
    val appBuildVersion: String,
    val deviceManufacturer: String,
    val currentProcessDetails: ProcessDetails,
    val appProcessDetails: List<ProcessDetails>
)
