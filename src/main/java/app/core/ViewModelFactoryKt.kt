/*
 * Builds a ViewModelProvider over the given store using a Koin-scoped factory, and returns the
 * instance for vmClass. An instance already in the store is reused.
 */
package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import org.koin.core.scope.Scope

public fun <T : ViewModel> createViewModel(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    extras: CreationExtras,
    scope: Scope,
    parameters: (() -> Any?)?
): T {
    val modelClass = vmClass.java
    val factory = ScopedViewModelFactory(vmClass, scope, null, parameters)
    val provider = ViewModelProvider(viewModelStore, factory, extras)
    return provider.get(modelClass)
}
