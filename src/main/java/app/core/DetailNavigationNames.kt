package app.core

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.navigation.NavController
import coil.imageLoader

/** [loadImage] with the app's image loader, the placeholder kept when there is no image. */
fun ImageView.loadImage(url: String?, @DrawableRes placeholder: Int) = loadImage(url, placeholder, true, context.imageLoader)

/**
 * A navigation the detail makes while its content may be on screen: [onContentHidden] runs first
 * (the screen hides what it shows), then [onContentVisible] navigates.
 */
fun NavController.navigateWithOptions(onContentHidden: () -> Unit, onContentVisible: () -> Unit) {
    onContentHidden()
    onContentVisible()
}

/**
 * Where the detail leaves to when its content cannot be watched on this plan (the upsell shows over
 * protected content, or autoplay would play it): the upsell sheet with its list of the type's titles
 * (ProceedToUpsell, the sheet's own arguments; drupalId and playId keep the graph's defaults, the play
 * source is the directions' own).
 */
fun destinationFor(type: cz.obvano.domain.model.StripType, origin: String?): androidx.navigation.NavDirections =
    ProceedToUpsell(type, 0, null)

/** Navigates to [input] in place of the current destination (popped first), with shared-element [extras]. */
fun NavController.navigateAndReplace(input: androidx.navigation.NavDirections, extras: androidx.navigation.Navigator.Extras?) =
    NavigationHelper.popAndNavigate(this, input, extras, currentDestination?.id)

/** Shows a view that loaded content fills (the detail's header, tab bar and list): it fades in. */
fun android.view.View.onREveil() = fadeIn()

/** [loadImageWithFallback] in the form the show detail calls it (the placeholder view shows until the image loads). */
fun ImageView.loadImage(url: String?, placeholderView: ImageView, crossfade: Boolean) = loadImageWithFallback(url, placeholderView, crossfade)

/** [View.fadeIn] in the function form the bonus detail calls. */
fun fadeIn(view: android.view.View) = view.fadeIn()

/** [loadImage] with the quality flag the bonus detail passes (the loader picks the quality itself). */
@Suppress("UNUSED_PARAMETER")
fun loadImage(view: ImageView, url: String, @DrawableRes placeholder: Int, lowQuality2: Boolean) = loadImage(view, url, placeholder)

/** The detail's view model under the player fragment's getter name. */
fun cz.obvano.contentDetail.ui.contentDetailFragment.AbstractDetailFragment.getPlayerViewModel() = viewModel
