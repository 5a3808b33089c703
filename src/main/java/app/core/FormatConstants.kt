package app.core

import com.facebook.FacebookSdk

/**
 * The domains the "m." hosts are built from: the SDK's configured Facebook and gaming domains.
 */
object FormatConstants {
    val primary: String
        get() = FacebookSdk.getFacebookDomain()
    val secondary: String
        get() = FacebookSdk.getFacebookGamingDomain()
}
