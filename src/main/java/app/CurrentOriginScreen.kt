package app

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.core.ByteEscaper

/** The screen a tracked view is reached from: the fragment's navigation controller. */
fun Fragment.currentOriginScreen(): NavController = ByteEscaper.screenInfo(this)
