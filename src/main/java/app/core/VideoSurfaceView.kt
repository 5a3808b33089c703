package app.core

import android.content.Context
import android.util.AttributeSet
import android.view.Surface
import android.view.SurfaceHolder
import android.view.SurfaceView
import java.util.concurrent.CopyOnWriteArrayList

/**
 * A surface view that renders the video through its own surface (videoSurface) and tells its
 * listeners when that surface comes and goes.
 */
class VideoSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SurfaceView(context, attrs) {

    interface Listener {
        fun onVideoSurfaceCreated(surface: Surface)

        fun onVideoSurfaceDestroyed(surface: Surface)
    }

    val listeners = CopyOnWriteArrayList<Listener>()

    init {
        holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holder: SurfaceHolder) {
                listeners.forEach { it.onVideoSurfaceCreated(holder.surface) }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}

            override fun surfaceDestroyed(holder: SurfaceHolder) {
                listeners.forEach { it.onVideoSurfaceDestroyed(holder.surface) }
            }
        })
    }

    /** The surface video goes to, the holder's while it is valid. */
    val videoSurface: Surface?
        get() = holder.surface?.takeIf { it.isValid }
}
