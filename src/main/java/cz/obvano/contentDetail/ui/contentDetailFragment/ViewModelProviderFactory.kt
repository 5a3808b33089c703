/*
 * Builds the detail ViewModel through resolveViewModel, combining the store of the owner from
 * ownerProvider with the fragment's creation extras and Koin scope.
 */
package cz.obvano.contentDetail.ui.contentDetailFragment

import androidx.fragment.app.Fragment
import app.core.ViewModelStoreOwner
import app.core.getKoinScope
import app.core.resolveViewModel
import org.koin.core.parameter.ParametersHolder

internal class ViewModelProviderFactory(
    private val fragment: Fragment,
    private val ownerProvider: () -> ViewModelStoreOwner,
    private val paramsProvider: () -> ParametersHolder
): () -> AbstractDetailViewModel {
    override operator fun invoke(): AbstractDetailViewModel {
        // The owner is asked on every invoke, so the store can belong to an owner other than
        // fragment; paramsProvider is passed on as a function, not evaluated here.
        val viewModelStore = ownerProvider().viewModelStore
        val creationExtras = fragment.defaultViewModelCreationExtras
        val scope = getKoinScope(fragment)
        return resolveViewModel(AbstractDetailViewModel::class, viewModelStore, creationExtras, scope, paramsProvider)
    }
}
