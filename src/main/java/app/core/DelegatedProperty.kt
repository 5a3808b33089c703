package app.core

import kotlin.reflect.KProperty

/**
 * One of a class's delegated properties (its view binding, its view model, ...), as Java callers read a
 * fragment's table of them (`RegistrationFragment.PROPERTIES`, `WelcomeFragment.bindingDelegates`, ...).
 */
class DelegatedProperty<V>(val property: KProperty<V>)
