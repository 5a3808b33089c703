/*
 * Builds a lazy sequence that yields the receiver view first and, only for a ViewGroup, goes on to
 * its descendants.
 */
package app.core

import android.view.View
import android.view.ViewGroup

fun View.allViews(): Sequence<View> = sequence {
    yield(this@allViews)

    if (this@allViews !is ViewGroup) return@sequence

    // Walks the whole hierarchy below this group.
    yieldAll(ViewTreeSequence(ViewGroupChildren(this@allViews)) { child ->
        (child as? ViewGroup)?.let { ViewGroupChildren(it) }
    })
}
