package app.core

import androidx.navigation.NavArgs

/** The arguments of a navigation destination (read back with fromBundle). */
typealias Bundleable = NavArgs
