/*
 * Talks to the player backend over HTTP, with one synchronous request per method. Each call builds
 * headers from the shared OttHeaderBuilder and appends Accept, plus Content-Type for posts. It
 * then opens a retrying connection and turns any status outside 2xx into the exception from
 * HttpErrorFactory. Only after that does it read the body as a decoded object, a raw string or a
 * bitmap. fetchCover reuses fetchThumbnail after rewriting the URL, and the last three methods
 * forward their arguments by position to the fetch methods.
 */
package app.core

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.evnorix.ottplayer.cra.model.AppConfig
import com.evnorix.ottplayer.cra.model.ProductPlayerData

class PlayerApi(val http: OttHeaderBuilder) {

    /**
     * Lets callers pass only a Context; the header builder is created from it.
     */
    constructor(context: Context) : this(OttHeaderBuilder(context))

    fun fetchAppConfig(endpointUrl: String): AppConfig {
        val baseUrl = "$endpointUrl/conf/app/androidApp"

        // No token, login or device id is sent for the config. The returned headers must be
        // mutable because Accept is added with +=.
        val headers = http.buildHeaders(null, null, null, null)
        headers += "Accept" to "application/json"

        val connection = HttpConnectionFactory.openRetryingConnection(
            url = baseUrl,
            headers = headers,
            method = "GET",
            bodyWriter = null
        )

        val responseCode = connection.responseCode
        // Any status from 200 to 299 passes, 204 included; a 404 or 500 throws before the body is
        // touched.
        if (responseCode !in 200..299) {
            throw HttpErrorFactory.create(connection)
        }

        // A null decode result becomes an IllegalArgumentException, so callers never receive null.
        val result = ResponseDecoder.decode(connection.inputStream, AppConfig::class)
            ?: throw IllegalArgumentException("Result is null")
        return result as AppConfig
    }

    fun fetchThumbnail(
        thumbnailUrl: String?,
        bearerToken: String?,
        loginName: String?,
        deviceId: String?
    ): Bitmap {
        val headers = http.buildHeaders(bearerToken, loginName, deviceId, null)
        headers += "Accept" to "image/*"

        val connection = HttpConnectionFactory.openRetryingConnection(
            url = thumbnailUrl,
            headers = headers,
            method = "GET",
            bodyWriter = null
        )

        val responseCode = connection.responseCode
        if (responseCode !in 200..299) {
            throw HttpErrorFactory.create(connection)
        }

        return BitmapFactory.decodeStream(connection.inputStream)
    }

    fun fetchCover(
        bearerToken: String?,
        loginName: String?,
        deviceId: String?,
        playerData: ProductPlayerData
    ): Bitmap {
        // Fails before any network call when the product carries no thumbnail URL.
        val thumbnailUrl = playerData.thumbnailInfo?.url
            ?: throw IllegalArgumentException("Video cover is not provided")

        val coverUrl = thumbnailUrl
            .replace("http://", "https://")
            .replace("thumb.\$Num\$.jpg", "cover.jpg")

        return fetchThumbnail(
            thumbnailUrl = coverUrl,
            bearerToken = bearerToken,
            loginName = loginName,
            deviceId = deviceId
        )
    }

    fun fetchPlayAccessToken(
        endpointUrl: String,
        longPaymentCode: String,
        idToken: String?
    ): String {
        // longPaymentCode is placed in the path as given, without encoding.
        val baseUrl = "$endpointUrl/pay/play-access-token/$longPaymentCode"

        val headers = http.buildHeaders(null, null, null, idToken)
        headers += "Accept" to "application/json"

        val connection = HttpConnectionFactory.openRetryingConnection(
            url = baseUrl,
            headers = headers,
            method = "GET",
            bodyWriter = null
        )

        val responseCode = connection.responseCode
        if (responseCode !in 200..299) {
            throw HttpErrorFactory.create(connection)
        }

        // The body is returned as a raw string and is not decoded like the JSON fetches.
        return IoUtils.readString(connection.inputStream)
    }

    fun fetchProductPlayerData(
        endpointUrl: String,
        bearerToken: String?,
        loginName: String?,
        deviceId: String?,
        idToken: String?,
        productId: String
    ): ProductPlayerData {
        // For productId "42" the URL ends in /products/id-42/play.
        val baseUrl = "$endpointUrl/products/id-$productId/play"

        val headers = http.buildHeaders(bearerToken, loginName, deviceId, idToken)
        headers += "Accept" to "application/json"

        val connection = HttpConnectionFactory.openRetryingConnection(
            url = baseUrl,
            headers = headers,
            method = "GET",
            bodyWriter = null
        )

        val responseCode = connection.responseCode
        if (responseCode !in 200..299) {
            throw HttpErrorFactory.create(connection)
        }

        val result = ResponseDecoder.decode(connection.inputStream, ProductPlayerData::class)
            ?: throw IllegalArgumentException("Result is null")
        return result as ProductPlayerData
    }

    fun postJson(
        fullUrl: String?,
        bearerToken: String?,
        loginName: String?,
        deviceId: String?,
        idToken: String?,
        bodyJson: String?
    ) {
        val headers = http.buildHeaders(bearerToken, loginName, deviceId, idToken)
        headers += "Content-Type" to "application/json"
        headers += "Accept" to "application/json"

        // The body is written through the writer lambda handed to the connection factory. Nothing
        // from the response body is read; only the status is checked.
        val connection = HttpConnectionFactory.openRetryingConnection(
            url = fullUrl,
            headers = headers,
            method = "POST",
            bodyWriter = { writer ->
                writer.write(bodyJson)
            }
        )

        val responseCode = connection.responseCode
        if (responseCode !in 200..299) {
            throw HttpErrorFactory.create(connection)
        }
    }

    /** The play-access token for a session key (the TVOD payment code), sent with the sub-profile. */
    fun getSessionToken(endpoint: String, sessionKey: String, subProfileId: String?): String =
        fetchPlayAccessToken(endpoint, sessionKey, subProfileId)

    fun getPlayerData(
        endpoint: String, userId: String?, accessToken: String?, deviceId: String?, subProfileId: String?, productId: String
    ): ProductPlayerData = fetchProductPlayerData(endpoint, userId, accessToken, deviceId, subProfileId, productId)

    fun loadCover(userId: String?, accessToken: String?, deviceId: String?, playerData: ProductPlayerData): Bitmap =
        fetchCover(userId, accessToken, deviceId, playerData)
}
