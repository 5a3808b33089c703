package app.core

import android.os.Bundle

/**
 * To PIN creation, telling whether the profile has a PIN already (Java callers' name for
 * proceed_to_create_pin).
 */
data class ProceedToCreatePinAction(val hasPinAlready: Boolean) : BundleConvertible {
    override val actionId: Int = R.id.proceed_to_create_pin

    override fun toBundle(): Bundle = Bundle().apply {
        putBoolean("hasPinAlready", hasPinAlready)
    }
}
