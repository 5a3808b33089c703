package app.core

import androidx.navigation.NavController

/** Callers hand trackPlayback the screen's nav controller. */
typealias PlayerFactory = NavController
