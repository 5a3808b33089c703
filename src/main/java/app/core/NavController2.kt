package app.core

import androidx.navigation.NavController

/** The navigation controller a tracked overlay was shown from. */
typealias NavController2 = NavController
