/*
 * Holds an app's id, device model, OS version, log environment and Android app info, plus a fixed
 * session SDK version, and gives them value-style equality, hashing and a readable string.
 */
package app.core

class ApplicationInfo2(
    val appId: String,
    val deviceModel: String,
    osVersion: String,
    val logEnvironment: LogEnvironment,
    val androidAppInfo: AndroidApplicationInfo
) {
    /**
     * The same constant in every instance, so it never tells two objects apart, though equals,
     * hashCode and toString still include it.
     */
    val sessionSdkVersion: String = "2.0.1"
    val osVersion: String = osVersion

    /**
     * Folds the six values in declaration order with the usual multiply-by-31 step; equals checks
     * the same six, so equal objects get equal hashes.
     */
    override fun hashCode(): Int {
        var result = appId.hashCode()
        result = result * 31 + deviceModel.hashCode()
        result = result * 31 + sessionSdkVersion.hashCode()
        result = result * 31 + osVersion.hashCode()
        result = result * 31 + logEnvironment.hashCode()
        return result * 31 + androidAppInfo.hashCode()
    }

    override fun toString(): String =
        "ApplicationInfo(appId=$appId, deviceModel=$deviceModel, sessionSdkVersion=$sessionSdkVersion, " +
            "osVersion=$osVersion, logEnvironment=$logEnvironment, androidAppInfo=$androidAppInfo)"

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ApplicationInfo2) {
            return false
        }
        if (appId != other.appId) {
            return false
        }
        if (deviceModel != other.deviceModel) {
            return false
        }
        if (sessionSdkVersion != other.sessionSdkVersion) {
            return false
        }
        if (osVersion != other.osVersion) {
            return false
        }
        // logEnvironment is compared by reference, while the other fields use equals.
        if (logEnvironment !== other.logEnvironment) {
            return false
        }
        if (androidAppInfo != other.androidAppInfo) {
            return false
        }
        return true
    }
}
