/*
 * Opens links and shows four dialogs about changing a payment method or subscription. Each show
 * function builds a TripleActionDialog from string resources with a link action and a no-op
 * dismiss action, and shows it under one shared fragment tag. Two dialogs open a fixed help page
 * in a custom tab; the other two pass a page through the given VerifyUrlBuilder and hand the
 * result to openUrl, which launches an external viewer.
 */
package app.core

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager

/**
 * This object contains helper functions to open URLs and show ready-to-go payment dialogs.
 */
object PaymentDialogs {

    /**
     * Adds a device query parameter for three auth hosts, then fires an ACTION_VIEW intent; if no
     * activity can handle it, the call does nothing and reports no error.
     */
    @JvmStatic
    fun openUrl(context: Context, url: String) {
        AppLog.log("tag" + "q loading url $url")
        val uriBuilder = Uri.parse(url).buildUpon()
        // These are plain substring checks, so a URL that contains one of these host strings
        // anywhere, even inside a query value, also gets the parameter.
        if (url.contains("auth.streaming.example") ||
            url.contains("auth.dev.streaming.example") ||
            url.contains("auth.stage.streaming.example")) {
            // appendQueryParameter adds rather than replaces, so a URL that already carries a
            // device parameter ends up with two.
            uriBuilder.appendQueryParameter("device", "mobapp")
        }
        val uri = uriBuilder.build()
        val intent = Intent(Intent.ACTION_VIEW, uri)
        // Guards startActivity, which would throw ActivityNotFoundException when nothing handles
        // the intent.
        if (intent.resolveActivity(context.packageManager) != null) {
            context.startActivity(intent)
        }
    }

    @JvmStatic
    fun showChangePaymentOtherAppDialog(
        context: Context,
        fragmentManager: FragmentManager
    ) {

        // The link opens the help page through openUrlInCustomTab with AppColors.background, and
        // linkUrl repeats that same page.
        TripleActionDialog.newInstance(
            title = context.getString(StringRes.change_payment_other_app_title_android),
            subTitle = context.getString(StringRes.change_payment_other_app_message_android),
            link = context.getString(StringRes.change_payment_more_info),
            dismissText = context.getString(StringRes.btn_understood),
            linkListener = {
                openUrlInCustomTab(context, AppColors.background, "https://support.apple.com/cs-cz/guide/iphone/iph3dfd91de/ios")
            },
            negativeListener = {},
            linkUrl = "https://support.apple.com/cs-cz/guide/iphone/iph3dfd91de/ios"
        ).show(fragmentManager, "change_method_payment")
    }

    @JvmStatic
    fun showChangePaymentWebDialog(
        context: Context,
        fragmentManager: FragmentManager,
        urlHelper: VerifyUrlBuilder
    ) {

        // buildVerifyUrl runs once here for linkUrl when the dialog is built and again inside
        // linkListener on each tap, so the tapped URL is rebuilt rather than reused.
        TripleActionDialog.newInstance(
            title = context.getString(StringRes.change_payment_web_title),
            subTitle = context.getString(StringRes.change_payment_web_message),
            link = context.getString(StringRes.change_payment_web_primary_btn),
            dismissText = context.getString(StringRes.btn_understood),
            linkListener = {
                val newBooking = urlHelper.buildVerifyUrl("https" + "://play.streaming.example/ucet/subskripce/prodlouzeni?redirectUri=https%3A%2F%2Fauth.streaming.example%2Fuser%2Fpredplatne")
                openUrl(context, newBooking)
            },
            negativeListener = {},
            linkUrl = urlHelper.buildVerifyUrl("https://play.streaming.example/ucet/subskripce/prodlouzeni?redirectUri=https%3A%2F%2Fauth.streaming.example%2Fuser%2Fpredplatne")
        ).show(fragmentManager, "change_method_payment")
    }

    @JvmStatic
    fun showChangeSubDiffMobDialog(
        context: Context,
        fragmentManager: FragmentManager
    ) {

        // Same layout, help page and fragment tag as showChangePaymentOtherAppDialog; only the
        // string resources differ.
        TripleActionDialog.newInstance(
            title = context.getString(StringRes.change_sub_diff_mob_title_ios),
            subTitle = context.getString(StringRes.change_sub_diff_mob_message_ios),
            link = context.getString(StringRes.change_sub_diff_mob_primary_btn),
            dismissText = context.getString(StringRes.btn_understood),
            linkListener = {
                openUrlInCustomTab(context, AppColors.background, "https://support.apple.com/cs-cz/guide/iphone/iph3dfd91de/ios")
            },
            negativeListener = {},
            linkUrl = "https://support.apple.com/cs-cz/guide/iphone/iph3dfd91de/ios"
        ).show(fragmentManager, "change_method_payment")
    }

    @JvmStatic
    fun showChangeSubWebDialog(
        context: Context,
        fragmentManager: FragmentManager,
        urlHelper: VerifyUrlBuilder
    ) {


        // Works like showChangePaymentWebDialog for the subscription page; the concatenated
        // literal in linkListener yields the same text that is passed for linkUrl.
        TripleActionDialog.newInstance(
            title = context.getString(StringRes.change_sub_web_android_title),
            subTitle = context.getString(StringRes.change_sub_web_android_subtitle),
            link = context.getString(StringRes.change_sub_web_android_primary_btn),
            dismissText = context.getString(StringRes.btn_understood),
            linkListener = {
                val newBooking = urlHelper.buildVerifyUrl("" + "https" + "://auth.streaming.example/user/predplatne?redirect_uri=https://www.streaming.example/&return_uri=https://www.streaming.example/&sideMenuOpened")
                openUrl(context, newBooking)
            },
            negativeListener = {},
            linkUrl = urlHelper.buildVerifyUrl("https://auth.streaming.example/user/predplatne?redirect_uri=https://www.streaming.example/&return_uri=https://www.streaming.example/&sideMenuOpened")
        ).show(fragmentManager, "change_method_payment")
    }

}
