package app.core

import androidx.fragment.app.Fragment

/** The name a screen is tracked under: its fragment's class name. */
fun screenNameOf(fragment: Fragment): String = fragment.javaClass.simpleName
