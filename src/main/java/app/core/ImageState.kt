/*
 * Value object for an image's drawable, enabled flag and Coil data source, compared by all three
 * fields.
 */
package app.core

import android.graphics.drawable.Drawable
import coil.decode.DataSource

class ImageState(

    private val drawable: Drawable,
    private val enabled: Boolean,
    private val scale: DataSource,
) : ImageStateBase() {

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        return other is ImageState &&
            drawable == other.drawable &&
            enabled == other.enabled &&
            scale === other.scale
    }

    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + enabled.hashCode()
        result = 31 * result + scale.hashCode()
        return result
    }
}
