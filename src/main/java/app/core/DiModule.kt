@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.core

import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module

/** Whether the module was declared to create its singletons at start. */
val Module.createdAtStart: Boolean
    get() = _createdAtStart

val Module.startEagerly: Boolean
    get() = _createdAtStart

/** The singletons Koin creates when the module is loaded. */
val Module.eagerFactories: HashSet<SingleInstanceFactory<*>>
    get() = eagerInstances
