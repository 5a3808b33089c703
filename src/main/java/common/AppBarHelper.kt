package common

import com.google.android.material.appbar.AppBarLayout

/** Sets the scroll behaviour of a screen's app bar: the first child's scroll flags. */
object AppBarHelper {
    fun setupAppBar(appBarLayout: AppBarLayout, scrollFlags: Int) {
        val child = appBarLayout.getChildAt(0) ?: return
        (child.layoutParams as? AppBarLayout.LayoutParams)?.let {
            it.scrollFlags = scrollFlags
            child.layoutParams = it
        }
    }
}
