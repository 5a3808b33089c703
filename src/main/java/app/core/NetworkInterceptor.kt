package app.core

import okhttp3.Interceptor
import okhttp3.Response

/**
 * NETWORK_INTERCEPTOR: says who calls. Each request gets a User-Agent made of the app's label and the
 * device text, and the device uid the backend issued (X-OTT-Device) once there is one.
 */
class NetworkInterceptor(
    private val preferences: AppPreferences,
    private val device: TextSource,
    private val app: Labeled,
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder()
            .header("User-Agent", "${app.getLabel()} (${device.getText()})")
        preferences.getDeviceId()?.takeUnless { it.isEmpty() }?.let { request.header("X-OTT-Device", it) }
        return chain.proceed(request.build())
    }
}
