package app.core

import org.koin.core.component.KoinScopeComponent
import org.koin.core.scope.Scope
import org.koin.android.ext.android.getKoinScope

fun KoinScopeComponent.scope(): Scope = scope

fun KoinScopeComponent.currentScope(): Scope = scope

fun KoinScopeComponent.getScope(): Scope = scope

/** The scope a screen's view models are built in: the screen's own when it has one, else Koin's root, as Koin's viewModel() takes it. */
fun androidx.fragment.app.Fragment.getScope(): Scope = getKoinScope()
