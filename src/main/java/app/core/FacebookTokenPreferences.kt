/*
 * Opens the private shared-preferences file named by the constant below, using the Facebook SDK's
 * application context, which must be available when the class is constructed.
 */
package app.core

import com.facebook.FacebookSdk

import android.content.Context
import android.content.SharedPreferences

class FacebookTokenPreferences {
    val preferences: SharedPreferences = FacebookSdk.getApplicationContext().getSharedPreferences(
        PREFERENCE_NAME,
        Context.MODE_PRIVATE
    )

    companion object {
        const val PREFERENCE_NAME = "com.facebook.AccessTokenManager.SharedPreferences"
    }
}
