/*
 * Function object that resolves the search view model from the store of whichever owner the
 * supplier returns at call time, using the fragment's default creation extras and a scope derived
 * from the fragment.
 */
package cz.obvano.search.ui.searchFragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStoreOwner
import app.core.resolveViewModel as obtainViewModel
import app.core.scopeOf

/**
 * Resolves the [SearchViewModel] from the owner's view model store.
 */
class SearchViewModelProvider(
    private val fragment: Fragment,
    private val owner: () -> ViewModelStoreOwner
) : () -> SearchViewModel {
    override fun invoke(): SearchViewModel {
        val viewModelStore = owner().viewModelStore
        val defaultViewModelCreationExtras = fragment.defaultViewModelCreationExtras
        val scope = scopeOf(fragment)
        return obtainViewModel(SearchViewModel::class, viewModelStore, defaultViewModelCreationExtras, scope, null)
    }
}
