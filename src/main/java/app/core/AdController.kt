/*
 * Declares the ad-control API: current ad, position, skip and click.
 */
package app.core

import androidx.browser.customtabs.CustomTabsIntent

interface AdController {
    val currentAd: AdInfo?
    val position: Long?
    fun skip()
    fun click(customize: CustomTabsIntent.Builder.() -> Unit)
}
