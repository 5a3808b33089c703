/*
 * Builds the HomepageViewModel through createViewModel when invoked. It takes the view model store
 * from the provider's fragment, and the creation extras and component scope from the fragment
 * passed in directly.
 */
package cz.obvano.dashboard.ui.homepageFragment

import androidx.fragment.app.Fragment
import app.core.HomepageViewModel
import app.core.componentScope
import app.core.createViewModel

internal class ViewModelInitializer(
    private val fragment: Fragment,
    private val fragmentProvider: FragmentProvider
) : () -> HomepageViewModel {

    override fun invoke(): HomepageViewModel {
        // The store owner comes from fragmentProvider, and the extras and scope come from
        // fragment. The two may be different instances.
        return createViewModel(
            HomepageViewModel::class,
            fragmentProvider().viewModelStore,
            fragment.defaultViewModelCreationExtras,
            fragment.componentScope(),
            null
        )
    }
}
