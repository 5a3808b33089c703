package app.core

import android.content.ComponentCallbacks
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import org.koin.android.ext.android.getKoinScope
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Gets the view model of [vmClass] from [viewModelStore], created by Koin from [scope] when new. */
fun <T : ViewModel> resolveViewModel(
    vmClass: KClass<T>,
    viewModelStore: ViewModelStore,
    extras: CreationExtras,
    scope: Scope,
    parameters: ParametersDefinition?
): T = org.koin.androidx.viewmodel.resolveViewModel(vmClass, viewModelStore, null, extras, null, scope, parameters)

/** The Koin scope of an Android component (its own scope when it has one, else the root scope). */
fun scopeOf(component: ComponentCallbacks): Scope = component.getKoinScope()

/** The same scope in the call form of Koin's compiled extension (the component as argument). */
fun getKoinScope(component: ComponentCallbacks): Scope = component.getKoinScope()
