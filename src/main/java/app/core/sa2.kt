package app.core

import android.content.Context
import com.facebook.FacebookSdk

/**
 * Gives the Facebook SDK's application context.
 */
object sa2 {
    @JvmStatic
    fun a(): Context = FacebookSdk.getApplicationContext()
}
