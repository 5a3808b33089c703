package app.core

import android.content.Context
import com.google.android.gms.common.util.DeviceProperties

/**
 * Layout switches of the detail screens. The landscape header (header beside the content, text
 * stopping at the middle guide) is used on tablets.
 */
class FeatureToggles(val context: Context) {
    fun isLandscapeHeaderEnabled(): Boolean = DeviceProperties.isTablet(context)
}
