/*
 * Fixed set of redirect targets; @Keep stops code shrinking from removing or renaming them.
 */
package cz.obvano.core.deeplink

import androidx.annotation.Keep

@Keep
enum class ProfileRedirect {
    NONE,
    MOBILE_CONNECTION,
    VIDEO_QUALITY,
    AUTOPLAY,
    DEVICE_MANAGEMENT,
    REVIEW,
    PAIR_TV,
    MANAGER,
}
