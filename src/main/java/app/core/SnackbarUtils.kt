/*
 * Builds styled Material snackbars. makeSnackbar and makeTintedSnackbar each create a snackbar and
 * cap the message's line count from a resource. Either can add an action button colored with the
 * primary color and a leading icon. makeSnackbar also supports an anchor and a dismiss callback,
 * while the tinted variant recolors the background, the text and the icon and sets its own
 * duration. Both return the snackbar unshown, or null when there is no view to host it;
 * showSnackbar wraps makeSnackbar and shows the result.
 */
package app.core

import android.content.res.ColorStateList
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.snackbar.SnackbarContentLayout

fun makeSnackbar(
    view: View? = null,
    message: String? = null,
    iconRes: Int? = null,
    anchor: View? = null,
    actionText: Int? = null,
    action: (() -> Unit)? = null,
    duration: Int = Snackbar.LENGTH_LONG,
    onDismiss: (() -> Unit)? = null
): Snackbar? {
    // When view is null, the anchor's root content frame is used instead. With neither a view nor
    // a content frame above the anchor, the function returns null and builds nothing.
    val snackView = view ?: (anchor?.rootView?.findViewById<View>(android.R.id.content))
    ?: return null

    val snackbar = Snackbar.make(
        snackView,
        message ?: "",
        duration
    ).apply {
        (this.view.findViewById<TextView>(R.id.snackbar_text)).maxLines =
            context.resources.getInteger(R.integer.snackbar_max_lines)
    }

    // An action requires its text resource: a null actionText throws IllegalArgumentException
    // ("Missing button text") before the action is set.
    action?.let { action ->
        requireNotNull(actionText) { "Missing button text" }
        snackbar.setAction(actionText) { action.invoke() }

        val color = ContextCompat.getColor(snackbar.context, R.color.primary)
        // The first child of the snackbar view is cast to SnackbarContentLayout to reach its
        // action button; this cast depends on the Material library's view structure.
        val contentLayout =
            (snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout
        contentLayout.actionView.setTextColor(color)
    }

    iconRes?.let {
        // This finds the action view (despite the variable name). The icon goes into that view's
        // parent layout at index 0, ahead of the message and action, with wrap-content width and
        // full height.
        val messageText = snackbar.view.findViewById<TextView>(R.id.snackbar_action)
        val imageView = ImageView(snackbar.context)
        val padding = snackbar.context.resources.getDimensionPixelSize(R.dimen.snackbar_icon_padding)
        imageView.apply {
            setPadding(padding, padding, padding, padding)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageResource(it)
        }

        (messageText.parent as SnackbarContentLayout).addView(
            imageView,
            0,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    if (onDismiss != null) {
        snackbar.addCallback(SnackbarDismissCallback(onDismiss))
    }

    // With an anchor, the snackbar is positioned above that view rather than at the bottom of its
    // parent.
    anchor?.let {
        snackbar.setAnchorView(anchor)
    }

    return snackbar
}

fun makeTintedSnackbar(
    view: View? = null,
    message: String? = null,
    dismissAfter: Boolean = false,
    iconRes: Int? = null,
    actionText: Int? = null,
    action: (() -> Unit)? = null
): Snackbar? {
    val oneSecond = 1000

    if (view == null)
        return null

    val snackbar = Snackbar.make(view, message ?: "", Snackbar.LENGTH_LONG).apply {
        // Worked values: if dismissAfter is true the duration is 5 × 1000 = 5000 ms. If it is
        // false, the inner expression gives null and the elvis turns it into 3000 ms.
        setDuration(dismissAfter.let { if (it) oneSecond * 5 else null } ?: 3000)
    }
    val context = view.context ?: return null
    snackbar.view.apply {
        // Unlike makeSnackbar, this variant tints the background with icons_white and the message
        // with ink_900.
        backgroundTintList =
            ColorStateList.valueOf(ContextCompat.getColor(context, R.color.icons_white))

        (findViewById<TextView>(R.id.snackbar_text)).apply {
            maxLines = snackbar.context.resources.getInteger(R.integer.snackbar_max_lines)
            setTextColor(ContextCompat.getColor(this.context, R.color.ink_900))
        }
    }

    action?.let { action ->
        requireNotNull(actionText) { "Missing button text" }
        snackbar.setAction(actionText) { action.invoke() }

        val color = ContextCompat.getColor(snackbar.context, R.color.primary)
        val contentLayout =
            (snackbar.view as ViewGroup).getChildAt(0) as SnackbarContentLayout
        contentLayout.actionView.setTextColor(color)
    }

    iconRes?.let {
        val messageText = snackbar.view.findViewById<TextView>(R.id.snackbar_action)
        val imageView = ImageView(snackbar.context)
        val padding = snackbar.context.resources.getDimensionPixelSize(R.dimen.snackbar_icon_padding)
        imageView.apply {
            setPadding(padding, padding, padding, padding)
            scaleType = ImageView.ScaleType.CENTER_INSIDE
            setImageResource(it)
            // Only the tinted variant tints the icon, using pin_enabled.
            imageTintList = ColorStateList.valueOf(
                ContextCompat.getColor(
                    messageText.context,
                    R.color.pin_enabled
                )
            )
        }

        (messageText.parent as SnackbarContentLayout).addView(
            imageView,
            0,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
        )
    }

    return snackbar
}

/**
 * Shows the snackbar at once with the long duration and no icon or anchor. The action is passed as
 * the lambda parameter, so NavigateToDownloadsAction must be a () -> Unit type. If view is null,
 * makeSnackbar has no anchor to fall back on, returns null, and nothing is shown.
 */
fun showSnackbar(
    view: View? = null,
    message: String?,
    actionText: Int? = null,
    action: NavigateToDownloadsAction? = null
) {
    makeSnackbar(
        view = view,
        message = message,
        actionText = actionText,
        action = action
    )?.show()
}

/** [makeSnackbar] on this view with an action (its text by resource id), in the named form the detail calls. */
fun View.makeSnackbar(message: String?, actionTextId: Int?, action: (() -> Unit)?, duration: Int): Snackbar? =
    makeSnackbar(this, message, null, null, actionTextId, action, duration)
