package app.core

import androidx.fragment.app.Fragment

/** The screen slides in from the end edge when it enters (the app's enter slide). */
fun Fragment.enterSlideFromEnd() = setEnterSlideFromEnd()
