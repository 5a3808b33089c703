/*
 * Navigation action that carries whether a PIN already exists, packed into a Bundle under the key
 * hasPinAlready.
 */
package app.core

import android.os.Bundle

data class ProceedToCreatePin(
    val hasPinAlready: Boolean
) : NavigationAction {

    override val actionId: Int = R.id.proceed_to_create_pin

    override fun toBundle(): Bundle {
        val bundle = Bundle()
        bundle.putBoolean("hasPinAlready", this.hasPinAlready)
        return bundle
    }
}
