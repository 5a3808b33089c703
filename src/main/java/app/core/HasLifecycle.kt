/*
 * Gives access to a Lifecycle through one getter.
 */
package app.core

import androidx.lifecycle.Lifecycle

interface HasLifecycle {
    fun getLifecycle(): Lifecycle
}
