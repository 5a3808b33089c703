/*
 * Applies an UpsellSettings value to the upsell views. It sets the action text and click handler,
 * then shows or hides the upsell panel. When the panel is hidden, it also pops the upsell bottom
 * sheet if that sheet is on top of the navigation stack.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import android.view.View
import androidx.navigation.fragment.findNavController
import app.core.ValueEmitter

class UpsellStateEmitter<T>(private val fragment: AbstractDetailFragment): ValueEmitter<T> {
    override suspend fun emit(value: T) {

        // This is an unchecked cast, so any value that is not an UpsellSettings throws a
        // ClassCastException here.
        val settings = value as AbstractDetailViewModel.UpsellSettings
        val visible = settings.visible
        val message = settings.title
        // A null title keeps the previous text, but the click listener below still receives the
        // null message.
        if (message != null) {
            fragment.binding.upsellAction.text =
                message
        }
        fragment.binding.upsellAction.setOnClickListener(PremiumClickListener(fragment,message))
        if (visible) {
            // If upsellVisible is already set, the panel is hidden even though the settings ask
            // for it to be visible.
            if (fragment.upsellVisible) {
                fragment.binding.upsellParent.visibility = View.GONE
            } else {
                fragment.binding.upsellParent.visibility = View.VISIBLE
                fragment.binding.upsellLater.visibility = View.VISIBLE
                fragment.binding.upsellLater.setOnClickListener(
                    ActionClickListener(
                        fragment
                    )
                )
                showUpsell(fragment, true)
            }

        } else {
            showUpsell(fragment, false)
            // Pops only when the current route is exactly UpsellWithListBottomSheet, so other
            // destinations stay in place.
            if (fragment.findNavController().currentDestination?.route == "UpsellWithListBottomSheet") {
                fragment.findNavController().popBackStack()
            }
        }
    }
}
