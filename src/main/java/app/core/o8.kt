package app.core

import android.app.Activity
import android.view.View
import androidx.core.app.ActivityOptionsCompat

/** androidx ActivityOptionsCompat under its minified name, with the member the player fragment calls. */
object o8 {
    /** makeSceneTransitionAnimation: the shared view moves into the started activity under sharedElementName. */
    @JvmStatic
    fun a(activity: Activity, sharedElement: View, sharedElementName: String): ActivityOptionsCompat =
        ActivityOptionsCompat.makeSceneTransitionAnimation(activity, sharedElement, sharedElementName)
}
