/*
 * Reads the platform SdkExtensions version for the fixed extension id passed below.
 */
package app.core

import android.os.ext.SdkExtensions

object SdkExtensionVersion {
    fun getSdkExtensionVersion(): Int {
        return SdkExtensions.getExtensionVersion(1000000)
    }
}
