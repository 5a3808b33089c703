package app.core

import android.content.Context
import androidx.annotation.ColorRes
import androidx.fragment.app.FragmentManager
import androidx.navigation.NavController
import cz.obvano.subscription.ui.upsellFragment.UpsellFragment

/** A loaded value as the plan tap reads it: the plans, once the backend gave them. */
class ResultState(val data: Any?)

/** The screen's title, as the plan tap names it for its tracked events. */
val FragmentUpsellBinding.titleView get() = toolbarTv

/** Opens [url] in a Custom Tab whose toolbar takes [color]. */
object BrowserUtils {
    @JvmStatic
    fun openUrl(context: Context, @ColorRes color: Int, url: String) = url.openUrlInCustomTab(context, color)
}

/**
 * The dialogs of a subscription the app cannot change: one paid outside Play (partner or web, whose
 * management page [managementLink] signs), or one paid in Apple's store.
 */
object SubscriptionDialogs {
    @JvmStatic
    fun showExternalSubscriptionDialog(context: Context, fragmentManager: FragmentManager, managementLink: VerifyUrlBuilder) =
        PaymentDialogs.showChangeSubWebDialog(context, fragmentManager, managementLink)

    @JvmStatic
    fun showAppleSubscriptionDialog(context: Context, fragmentManager: FragmentManager) =
        PaymentDialogs.showChangeSubDiffMobDialog(context, fragmentManager)
}

/** The downgrade dialog's cancel: nothing more than closing it. */
class DowngradeCancelLambda : () -> Unit {
    override fun invoke() = Unit

    companion object {
        @JvmField
        val INSTANCE = DowngradeCancelLambda()
    }
}

/**
 * The downgrade dialog's "go to light" (shown for a move to FREE): the LIGHT plan is chosen instead,
 * still a downgrade.
 */
class DowngradeSecondaryAction(private val fragment: UpsellFragment) : () -> Unit {
    override fun invoke() {
        // Levels count from 1 and plan positions from 0.
        fragment.pager.currentItem = SubscriptionTier.LIGHT.level - 1
        DowngradeAction(fragment).invoke()
    }
}

/** Opens [url] in a Custom Tab whose toolbar takes [color] (the payment dialogs' call form). */
fun openUrlInCustomTab(context: Context, @ColorRes color: Int, url: String) = url.openUrlInCustomTab(context, color)

/** The fragment utilities under the class name their callers use (the file's functions are top-level). */
object FragmentUtilsKt {
    @JvmStatic
    fun <T> getFirstValue(source: kotlinx.coroutines.flow.SharedFlow<T>): T = app.core.getFirstValue(source)
}

/** The kind of a web page opened from a screen, under the name the upsell's help link uses. */
typealias GeoClassification = AnalyticsCategory

/** This url as a tracked web page's: [type] and [webviewId] go into its query. */
fun String.buildWebViewUrl(type: AnalyticsCategory, webviewId: String): String = WebViewUrls.buildWebViewUrl(this, type, webviewId)

/** Where a web page opened from this screen is tracked: the screen's navigation. */
fun androidx.fragment.app.Fragment.webViewHost(): NavController = ByteEscaper.screenInfo(this)

/** The upsell's navigation to [destination], run in the view model's scope. */
@Suppress("FunctionName")
fun UpsellLoadAction(
    viewModel: UpsellViewModel,
    destination: NavigationEvents.Destination,
    popupTo: Int?,
): suspend kotlinx.coroutines.CoroutineScope.() -> Unit = { viewModel.navigationEvents.navigate(destination, popupTo) }
