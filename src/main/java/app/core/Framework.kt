package app.core

import android.content.Context
import androidx.media3.exoplayer.DefaultRenderersFactory

/**
 * The renderers the player is built with: the platform's decoders; placeholderfun is the
 * extension renderer mode (0: extensions off).
 */
class Framework(context: Context) : DefaultRenderersFactory(context) {
    var placeholderfun: Int = EXTENSION_RENDERER_MODE_OFF
        set(value) {
            field = value
            setExtensionRendererMode(value)
        }
}
