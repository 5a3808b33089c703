package app.core

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import org.koin.androidx.viewmodel.factory.KoinViewModelFactory
import org.koin.core.parameter.ParametersHolder
import org.koin.core.qualifier.Qualifier
import org.koin.core.scope.Scope
import kotlin.reflect.KClass

/** Builds a screen's view model from a Koin scope, with the parameters the screen supplies. */
class ScopedViewModelFactory(
    vmClass: KClass<out ViewModel>,
    scope: Scope,
    qualifier: Qualifier?,
    parameters: (() -> Any?)?,
) : ViewModelProvider.Factory by KoinViewModelFactory(
    vmClass,
    scope,
    qualifier,
    parameters?.let { supply -> { supply() as ParametersHolder } },
)
