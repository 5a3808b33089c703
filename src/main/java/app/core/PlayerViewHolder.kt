package app.core

import android.graphics.Point

abstract class PlayerViewHolder<PlayerView>(view: PlayerView) {
    /**
     * Stored through WeakReferenceDelegate instead of a plain strong reference to the view.
     */
    private var view by WeakReferenceDelegate(view)
    abstract fun getViewSize(): Point
    abstract fun getAspectRatio(): Float
}
