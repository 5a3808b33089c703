/*
 * Collects Deeplink values from a flow and acts on each through the MainActivity. Most cases map
 * to a destination: either a ProfileDetail with the matching ProfileRedirect, or an Upsell
 * carrying the premium tier's code. That destination is passed to navigateWhenReady at the end.
 * Notifications opens the system notification settings and returns early. Genre and channel
 * deeplinks only change the homepage filter and navigate nowhere, as does any deeplink not listed.
 */
package app.core

import android.content.Intent
import android.os.Build
import cz.obvano.app.ui.mainActivity.MainActivity
import cz.obvano.core.deeplink.ProfileRedirect
import cz.obvano.domain.model.HomepageFilterItem
import cz.obvano.domain.model.deeplink.Deeplink
import kotlinx.coroutines.flow.FlowCollector
import app.core.SubscriptionTier as SubscriptionPlan

class DeeplinkEmitter(private val activity: MainActivity) : FlowCollector<Deeplink> {

    override suspend fun emit(value: Deeplink) {
        val deeplink = value
        val destination = when (deeplink) {
            Deeplink.ProfileManager -> NavigationEvents.Destination.ProfileDetail(ProfileRedirect.MANAGER)
            Deeplink.Subscription -> NavigationEvents.Destination.Upsell(SubscriptionPlan.PREMIUM.code)
            Deeplink.VideoQuality -> NavigationEvents.Destination.ProfileDetail(ProfileRedirect.VIDEO_QUALITY)
            Deeplink.MobileConnection -> NavigationEvents.Destination.ProfileDetail(ProfileRedirect.MOBILE_CONNECTION)
            Deeplink.Autoplay -> NavigationEvents.Destination.ProfileDetail(ProfileRedirect.AUTOPLAY)
            Deeplink.PairTv -> NavigationEvents.Destination.ProfileDetail(ProfileRedirect.PAIR_TV)
            Deeplink.DeviceManagement -> NavigationEvents.Destination.ProfileDetail(ProfileRedirect.DEVICE_MANAGEMENT)
            Deeplink.Review -> NavigationEvents.Destination.ProfileDetail(ProfileRedirect.REVIEW)
            Deeplink.Notifications -> {
                val intent = Intent()
                // Both branches use the same settings action. From Android O the package goes
                // under the platform's extra key, while older versions get the package and the uid
                // under plain "app_package" and "app_uid" keys.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.addFlags(268435456)
                    intent.putExtra("android.provider.extra.APP_PACKAGE", activity.getPackageName())
                } else {
                    intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS")
                    intent.putExtra("app_package", activity.getPackageName())
                    intent.putExtra("app_uid", activity.getApplicationInfo().uid)
                }
                activity.startActivity(intent)
                // Returns before the destination check below, since opening the settings screen is
                // this branch's whole effect.
                return
            }
            is Deeplink.Genre -> {
                val str = deeplink.genreId
                // The genre id fills all three string fields of the Category, with type GENRE, and
                // the branch then yields null, so no navigation follows.
                activity.mainViewModel.homepageFilter.select(
                    HomepageFilterItem.Category(
                        str,
                        str,
                        HomepageFilterItem.Category.CategoryType.GENRE,
                        str
                    )
                )
                null
            }
            is Deeplink.Channel -> {
                val str2 = deeplink.channelId
                // Same as the genre branch, but the category is typed TV_CHANNEL.
                activity.mainViewModel.homepageFilter.select(
                    HomepageFilterItem.Category(
                        str2,
                        str2,
                        HomepageFilterItem.Category.CategoryType.TV_CHANNEL,
                        str2
                    )
                )
                null
            }
            else -> null
        }

        if (destination != null) {
            activity.navigateWhenReady(destination, null)
        }
    }
}
