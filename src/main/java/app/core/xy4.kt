package app.core

/** Navigation's back stack entry under its short name. */
typealias xy4 = androidx.navigation.NavBackStackEntry
