package app.core

/** Navigation's argument holder under its short name. */
typealias ty4 = androidx.navigation.NavArgs
