package app.core

import androidx.navigation.NavController

/** The screens' navigation controller, under the name the view models and helpers use. */
typealias ActionHandler2 = NavController
