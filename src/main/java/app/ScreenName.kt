package app

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.core.ByteEscaper

/** The screen a tracked overlay belongs to: the fragment's navigation controller. */
fun Fragment.screenName(): NavController = ByteEscaper.screenInfo(this)
