package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras

/**
 * Factory which delegates creation of the view model to a collection of provided [initializers].
 *
 * The matching initializer will be determined by the class of the requested ViewModel; when
 * several match, the last one wins.
 */
internal class InitializerViewModelFactory(
    private vararg val initializers: ViewModelFactoryEntry<*>
) : ViewModelProvider.Factory {

    @Suppress("Unchecked_Cast")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        var viewModel: T? = null
        // There is no early break, so every entry is checked and a later match overrides an
        // earlier one.
        for (entry in initializers) {
            if (entry.modelClass == modelClass) {
                // The safe cast yields null when the result isn't a T. A later match can overwrite
                // an earlier success with that null.
                viewModel = entry.factory(extras) as? T
            }
        }

        requireNotNull(viewModel) {
            "No initializer set for given class ${modelClass.name}"
        }

        return viewModel
    }

    /**
     * Only the CreationExtras overload works. This one always throws.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        throw UnsupportedOperationException(
            "Factory.create(String) is unsupported.  This Factory requires `CreationExtras` to be passed into `create` method."
        )
    }
}
