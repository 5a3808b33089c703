/*
 * Two-argument predicate that is true only when p1 equals first and p2 equals second by equals().
 */
package app.core

import androidx.media3.common.MediaItem

import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.Lambda

class DefinitionMatcher(val first: MediaItem?, val second: MediaItem?) : Lambda<Boolean>(2), Function2<Any?, Any?, Boolean> {
    override fun invoke(p1: Any?, p2: Any?): Boolean {
        return p1 == first && p2 == second
    }
}
