package app.core

import android.view.Gravity
import androidx.fragment.app.Fragment

/** The screen slides in from the end edge when it enters. */
fun Fragment.enterSlideFromEnd() {
    enterTransition = SlideTransition(Gravity.END)
}
