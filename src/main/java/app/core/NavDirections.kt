package app.core

/**
 * Files of this package name NavDirections without importing it: it is the navigation library's.
 */
typealias NavDirections = androidx.navigation.NavDirections
