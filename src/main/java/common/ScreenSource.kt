package common

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.core.ByteEscaper

/** The screen a tracked screen view belongs to: the fragment's navigation controller. */
fun Fragment.screenSource(): NavController = ByteEscaper.screenInfo(this)

fun Fragment.screenOwner(): NavController = ByteEscaper.screenInfo(this)
