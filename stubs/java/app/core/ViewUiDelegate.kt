// Stands in for the Mux Data SDK's Android UI delegate (the one its defaults make for a player view,
// see DefaultUiDelegateFunction): the player view's size and the screen density of the given context.
package app.core

import android.content.Context
import android.graphics.Point
import android.view.View

class ViewUiDelegate<V : View>(private val context: Context?, private val playerView: V?) :
    PlayerViewHolder<V?>(playerView) {
    override fun getViewSize() = Point(playerView?.width ?: 0, playerView?.height ?: 0)
    override fun getAspectRatio() = context?.resources?.displayMetrics?.density ?: 0f
}
