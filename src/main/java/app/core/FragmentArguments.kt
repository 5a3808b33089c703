package app.core

import androidx.navigation.NavArgs

/** A destination's typed arguments, read from and written to its Bundle (Navigation's NavArgs). */
typealias FragmentArguments = NavArgs
