package app.core

import android.graphics.Point
import kotlin.reflect.KProperty

abstract class PlayerViewHolder<PlayerView>(view: PlayerView) {
    /** The view's delegate, under the name the Mux collector reads. */
    val viewRef = WeakReferenceDelegate(view)
    /**
     * Stored through WeakReferenceDelegate instead of a plain strong reference to the view.
     */
    private var view by viewRef
    abstract fun getViewSize(): Point
    abstract fun getAspectRatio(): Float

    /** [getAspectRatio] under the name the Mux collector reads. */
    val aspectRatio: Float @JvmName("aspectRatioValue") get() = getAspectRatio()

    companion object {
        /** The delegated properties, as the compiler's table names them: 0 is [view]. */
        @JvmField
        val viewProperties: Array<KProperty<*>> = arrayOf(PlayerViewHolder<*>::view)
    }
}
