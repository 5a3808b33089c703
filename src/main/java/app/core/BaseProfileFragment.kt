package app.core

import android.os.Bundle
import android.view.View
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Base of the app's screens: the fragment inflates its layout, then each new view is set up
 * (setupViews) and the view model's streams are bound to it (bindObservers), in that order.
 */
abstract class BaseProfileFragment(@LayoutRes layoutId: Int) : Fragment(layoutId) {

    /** Sets up the views of the new view: listeners, adapters, insets. */
    open fun setupViews() {
    }

    /** Starts collecting the view model's streams for the new view's lifetime. */
    open fun bindObservers() {
    }

    /** The screen's toolbar: its title and, with showBackButton, the up arrow. */
    fun setupToolbar(toolbar: Toolbar, @StringRes title: Int? = null, showBackButton: Boolean = false) {
        val fragment: Fragment = this
        fragment.setupToolbar(toolbar, title, showBackButton)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        bindObservers()
    }
}
