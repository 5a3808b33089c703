/*
 * Pairs PackageFragmentKeyed with a CoroutineScope that implementers expose.
 */
package app.core

import kotlinx.coroutines.CoroutineScope

internal interface ScopeProvider2: PackageFragmentKeyed {
	val scope: CoroutineScope
}
