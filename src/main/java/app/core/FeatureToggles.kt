package app.core

import android.content.Context
import android.view.View
import com.google.android.gms.common.util.DeviceProperties

/**
 * Layout switches of the detail screens. The landscape header (header beside the content, text
 * stopping at the middle guide) is used on tablets.
 */
class FeatureToggles(val context: Context) {
    fun isLandscapeHeaderEnabled(): Boolean = DeviceProperties.isTablet(context)

    companion object {
        /** Sets the view's layer type (View.LAYER_TYPE_*) for an animation of it. */
        fun applyLayerType(view: View, layerType: Int) = view.setLayerType(layerType, null)
    }
}
