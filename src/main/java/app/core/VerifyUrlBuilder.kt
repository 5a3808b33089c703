/*
 * Builds a link to the auth site's verify page. The link carries the target address, the session's
 * access and refresh tokens, the app id and a lowercase-hex HMAC-SHA256 signature of that app id.
 * The three public entry points all delegate to buildVerifyUrl, which signs with the companion's
 * hmacSha256 and toHex.
 */
package app.core

import android.net.Uri
import java.security.InvalidKeyException
import java.security.NoSuchAlgorithmException
import javax.crypto.Mac
import javax.crypto.spec.SecretKeySpec

class VerifyUrlBuilder(private val session: AppPreferences) {

    /** The address of a page on the auth site, opened signed in as the current user. */
    fun provide(url: String): String = buildVerifyUrl(url)

    /** The same as provide: url behind the signed-in verify redirect. */
    fun withAuth(url: String): String = buildVerifyUrl(url)

    /** The same as provide. */
    fun build(url: String): String = buildVerifyUrl(url)

    fun buildVerifyUrl(redirectUri: String): String {
        // If signing throws one of the caught exceptions, this stays null, the exception is only
        // logged, and the link is still built.
        var signatureHex: String? = null

        // The signature is the hex-encoded HMAC-SHA256 of the app id
        try {
            val signatureToSign =
                "YOUR_HMAC_SECRET".toByteArray(charset = Charsets.UTF_8)
            val seed = "YOUR_APP_ID".toByteArray(charset = Charsets.UTF_8)
            val signature = hmacSha256(signatureToSign, seed)
            signatureHex = toHex(signature)
        } catch (e: NoSuchAlgorithmException) {
            AppLogger.throwable(e)
        } catch (e: InvalidKeyException) {
            AppLogger.throwable(e)
        } catch (e: IllegalStateException) {
            AppLogger.throwable(e)
        }

        val authUri = Uri.parse("https://auth.tvapp.example/mobile/verify")
            .buildUpon()

        val targetUri = Uri.parse(redirectUri)
            .buildUpon()

        // Only targets mentioning the production, dev or stage auth host get device=mobapp; the
        // check is a substring match, so the host name may appear anywhere in the string.
        @Suppress("ComplexCondition")
        if (redirectUri.contains(
                "auth.tvapp.example"
            ) ||
            redirectUri.contains(
                "auth.dev.tvapp.example"
            ) || redirectUri.contains(
                "auth.stage.tvapp.example"
            )
        ) {
            targetUri.appendQueryParameter("device", "mobapp")
        }

        return authUri.apply {
            // The whole target, including any device parameter it received, is appended as one
            // parameter, so Uri.Builder percent-encodes its query inside redirectUri.
            appendQueryParameter("redirectUri", targetUri.build().toString())
            appendQueryParameter("accessToken", session.accessToken)
            appendQueryParameter("refreshToken", session.refreshToken)
            appendQueryParameter("appId", "YOUR_APP_ID")
            appendQueryParameter("signature", signatureHex.toString())
            appendQueryParameter("deviceType", "ANDROID")
        }
            .build()
            .toString()
            .also {
                AppLogger.warning("tagq buildVerifyUrl()")
            }
    }

    companion object {
        fun toHex(bytes: ByteArray): String {
            val hexDigits = "0123456789abcdef".toCharArray()
            val hexChars = CharArray(bytes.size * 2)

            for (i in bytes.indices) {
                // Masking with 0xFF maps a signed byte to 0..255, for example byte -1 gives 255,
                // written as "ff", and byte 10 is written as "0a".
                val v = bytes[i].toInt() and 0xFF
                hexChars[i * 2] = hexDigits[v ushr 4]
                hexChars[i * 2 + 1] = hexDigits[v and 0x0F]
            }

            return String(hexChars)
        }

        @Throws(NoSuchAlgorithmException::class, InvalidKeyException::class)
        fun hmacSha256(key: ByteArray, data: ByteArray): ByteArray {
            // This throws NoSuchAlgorithmException when no provider offers HmacSHA256, and init
            // throws InvalidKeyException for a key the Mac cannot use.
            val mac: Mac = Mac.getInstance("HmacSHA256")
            mac.init(SecretKeySpec(key, "HmacSHA256"))
            return mac.doFinal(data)
        }
    }
}
