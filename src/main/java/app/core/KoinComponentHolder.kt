/*
 * Holds a lazily created CollectorAdapter, resolved through ServiceLookup under synchronized
 * initialization.
 */
package app.core

import org.koin.core.component.KoinComponent

class KoinComponentHolder : KoinComponent {
    val service: Lazy<CollectorAdapter> = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ServiceLookup(this))
}
