package app.core

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController

/** The screen's navigation, which page views are reported from. */
fun navigationSource(fragment: Fragment): NavController = fragment.findNavController()
