/*
 * Sends the device's manufacturer and model to the auth source through the suspending doWork.
 */
package app.core

import android.os.Build

class DeviceInfoUploader(private val api: AuthRemoteSource) : SuspendingFetcher<DeviceInfoUploader.UserParams, Any?>() {

    public override suspend fun doWork(params: UserParams): Any? {
        // The username and password in params are not passed on; null is sent for both.
        return api.authenticate(null, null, "${Build.MANUFACTURER} ${Build.MODEL}")
    }

    data class UserParams(val username: String?, val password: String?)
}
