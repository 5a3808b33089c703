package com.evnorix.ottplayer.gfx

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import android.view.SurfaceView
import app.core.MediaPlayerApi
import app.core.VideoEffect

/**
 * The surface the player renders clear content to; a video effect is drawn as a filter over it.
 */
class GfxSurfaceView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    SurfaceView(context, attrs) {

    private var player: MediaPlayerApi? = null

    var effect: VideoEffect? = null
        set(value) {
            field = value
            setWillNotDraw(value == null)
            invalidate()
        }

    /** Renders player's video to this surface; null detaches the last player. */
    fun setExoPlayer(player: MediaPlayerApi?) {
        if (player === this.player) return
        this.player?.clearVideoSurfaceView(this)
        this.player = player
        player?.setVideoSurfaceView(this)
    }

    override fun draw(canvas: Canvas) {
        super.draw(canvas)
        effect?.let { canvas.drawColor(it.filterColor) }
    }
}
