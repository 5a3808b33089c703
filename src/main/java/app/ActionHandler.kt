package app

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment

/** The navigation controller the screen's tracked actions are reported with. */
fun Fragment.actionHandler(): NavController = NavHostFragment.findNavController(this)
