/*
 * Navigation arguments rebuilt from a Bundle. A missing selected_level throws
 * IllegalArgumentException, while a missing coming_from_video_detail defaults to false.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs

data class UpsellFragmentArgs(val selectedLevel: Int, val comingFromVideoDetail : Boolean) : NavArgs {


    companion object {


        @JvmStatic
        fun fromBundle(bundle: Bundle): UpsellFragmentArgs {
            val selectedLevel: Int
            // getInt would return 0 for an absent key, so presence is checked first. This tells a
            // missing level apart from an explicit level 0.
            if (MediaHelpers.bundleContainsKey(bundle,
                    "bundle",
                    UpsellFragmentArgs::class.java,
                    "selected_level")
            ) selectedLevel =
                bundle.getInt("selected_level")
            else throw IllegalArgumentException("Required argument \"selected_level\" is missing and does not have an android:defaultValue")
            val comingFromVideoDetail : Boolean

            if (bundle.containsKey("coming_from_video_detail")) {
                comingFromVideoDetail = bundle.getBoolean("coming_from_video_detail")

            } else {
                comingFromVideoDetail = false
            }

            return UpsellFragmentArgs(selectedLevel, comingFromVideoDetail)
        }
    }
}
