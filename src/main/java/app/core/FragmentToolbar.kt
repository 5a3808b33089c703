package app.core

import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

/**
 * Shows the screen's title in its toolbar (none when title is null) and, with showBackButton, the
 * up arrow, which goes back as the system back button does.
 */
fun Fragment.setupToolbar(toolbar: Toolbar, @StringRes title: Int? = null, showBackButton: Boolean = false) {
    if (title != null) toolbar.setTitle(title) else toolbar.title = null
    if (showBackButton) {
        toolbar.setNavigationIcon(androidx.appcompat.R.drawable.abc_ic_ab_back_material)
        toolbar.setNavigationOnClickListener { requireActivity().onBackPressedDispatcher.onBackPressed() }
    } else {
        toolbar.navigationIcon = null
        toolbar.setNavigationOnClickListener(null)
    }
}
