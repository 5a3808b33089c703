/*
 * Extension helpers for views, fragments and activities. They fade a view in, show or hide the
 * soft keyboard, test lifecycle state, wire window-inset listeners by API level, open a URL in a
 * Custom Tab with an opaque toolbar colour and an extra header, and turn off light system-bar
 * appearance. They keep no state of their own; each acts only on its receiver and arguments.
 */
package app.core

import android.app.ActivityOptions
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Browser
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.inputmethod.InputMethodManager
import androidx.annotation.ColorRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.browser.customtabs.CustomTabColorSchemeParams
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.view.ViewCompat
import androidx.core.view.WindowCompat
import app.core.br7
import androidx.core.content.ContextCompat

// View-related utility extensions

/**
 * Fades the view in when it is not visible yet, with a delayed call once the animation duration has passed
 */
fun View.fadeIn(duration: Long = 300) {
    // A view that is already VISIBLE returns here without animating; INVISIBLE and GONE views get
    // the fade.
    if (visibility == View.VISIBLE) {
        return
    }

    visibility = View.VISIBLE

    // fillAfter keeps alpha at 1 once the animation ends; duration defaults to 300 ms.
    val animation = AlphaAnimation(0f, 1f).apply {
        this.duration = duration
        startOffset = 0
        fillAfter = true
    }
    startAnimation(animation)

    postDelayed({
        visibility = View.VISIBLE
    }, duration)
}

fun ViewGroup.getLayoutInflater(): LayoutInflater = LayoutInflater.from(context)
fun View.hideKeyboard() {
    try {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(windowToken, 0)
    } catch (e: RuntimeException) {
        // Failures are ignored
    }
}

fun FragmentActivity.hideKeyboard() {
    // With nothing focused nothing is hidden; otherwise the focused view's window token is used.
    if (currentFocus != null) {
        val inputMethodManager: InputMethodManager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(currentFocus?.windowToken, 0)
    }
}

/**
 * isAtLeast follows the state order, so isResumed holds only in RESUMED, while isStarted holds in
 * both STARTED and RESUMED.
 */
val Fragment.isResumed
    get() = lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

val Fragment.isStarted
    get() = lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)

/** The same as fragment.applyWindowInsets(contentView, updatePadding). */
@JvmName("applyWindowInsetsOf")
fun applyWindowInsets(fragment: Fragment, contentView: ViewGroup, updatePadding: (Int) -> Unit) =
    fragment.applyWindowInsets(contentView, updatePadding)

/**
 * The fragment must be attached to an activity, since requireActivity throws otherwise.
 */
fun Fragment.applyWindowInsets(contentView: ViewGroup, updatePadding: (Int) -> Unit) {
    val activity = requireActivity()
    // setWindowInsetsAnimationCallback exists only from API 30 (R). Older devices get a single
    // listener with an InsetsAnimationHolder instead. On both paths updatePadding goes to the
    // listener objects.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        val imeInsetsCallback = ImeInsetsCallback(updatePadding)
        val insetsApplier = InsetsApplier(contentView, updatePadding)
        ViewCompat.setOnApplyWindowInsetsListener(contentView, InsetsHandler(6, insetsApplier, activity))
        contentView.setWindowInsetsAnimationCallback(imeInsetsCallback)
    } else {
        val insetsAnimationHolder = InsetsAnimationHolder()
        ViewCompat.setOnApplyWindowInsetsListener(contentView, InsetsListener(insetsAnimationHolder, activity, updatePadding))
    }
}

/**
 * Unlike applyWindowInsets, this uses the same InsetsHandler on every API level, adds no animation
 * callback and hands Insets to updatePadding.
 */
fun Fragment.applyWindowInsetsListener(contentView: ViewGroup, updatePadding: (Insets) -> Unit) {
    val activity = requireActivity()
    ViewCompat.setOnApplyWindowInsetsListener(contentView, InsetsHandler(6, updatePadding, activity))
}

fun String.openUrlInCustomTab(context: Context, @ColorRes color: Int) {
    br7.a.a("openUrl $this")

    val httpArgs = Bundle()
    val customTabsIntent = CustomTabsIntent.Builder()
        .apply {
            // OR-ing in 0xff000000 sets full alpha, so 0x00336699 becomes 0xff336699 and the
            // toolbar colour is opaque.
            val toolbarColor: Int? = ContextCompat.getColor(context, color) or 0xff000000.toInt()
            val colorParams = CustomTabColorSchemeParams.Builder()
            if (toolbarColor != null) {
                colorParams.setToolbarColor(toolbarColor)
            }
            setDefaultColorSchemeParams(colorParams.build())
            // The header goes into httpArgs, which is attached later as Browser.EXTRA_HEADERS for
            // the browser to send with the request.
            httpArgs.putString("X-App-Device", "mobapp")
            setShowTitle(true)
            setExitAnimations(
                context,
                android.R.anim.slide_in_left,
                android.R.anim.slide_out_right
            )
        }
        .build()

    customTabsIntent.intent.apply {
        // NEW_TASK lets context be a non-activity context such as the application context.
        addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        putExtra(Browser.EXTRA_HEADERS, httpArgs)
    }
    // The receiver is parsed as it is; nothing checks its scheme or format here.
    customTabsIntent.launchUrl(context, Uri.parse(this))
}

fun FragmentActivity.setSystemBarsAppearance() {
    // Turns off the light appearance of the system bars, one controller per bar setting
    val firstWindow = window
    // WindowCompat picks the controller for the API level.
    val firstController = WindowCompat.getInsetsController(firstWindow, firstWindow.decorView)
    // false asks for light icons, drawn for a dark bar background.
    firstController.isAppearanceLightStatusBars = false

    val secondWindow = window
    val secondController = WindowCompat.getInsetsController(secondWindow, secondWindow.decorView)
    secondController.isAppearanceLightNavigationBars = false
}

fun com.google.android.material.bottomsheet.BottomSheetDialogFragment.configureDialogSystemBars(
    dialog: Dialog,
    lightNavBars: Boolean = true,
    lightStatusBars: Boolean = true
) {
    // Without a window nothing changes. A true flag turns that bar's light appearance off, and a
    // false flag leaves the bar as it is. The status bar is changed only from API 27 (O_MR1).
    dialog.window?.let { window ->
        if (lightStatusBars && Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.isAppearanceLightStatusBars = false
        }
        if (lightNavBars) {
            val controller = WindowCompat.getInsetsController(window, window.decorView)
            controller.isAppearanceLightNavigationBars = false
        }
    }
}

fun View.showKeyboard() {
    // Flag 0 makes an explicit request rather than SHOW_IMPLICIT.
    try {
        (context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(this, 0)
    } catch (e: RuntimeException) {
        // Failures are ignored
    }
}

/**
 * The same in its default-mask form (as the sheets' callbacks call it): bit 2 keeps [lightNavBars]' default, bit 4
 * [lightStatusBars]'; a bit not set passes false.
 */
fun com.google.android.material.bottomsheet.BottomSheetDialogFragment.configureDialogSystemBars(dialog: Dialog, mask: Int) =
    configureDialogSystemBars(dialog, mask and 2 != 0, mask and 4 != 0)
