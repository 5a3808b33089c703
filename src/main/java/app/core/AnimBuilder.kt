package app.core

/** Navigation's builder of the four transition animations. */
typealias AnimBuilder = androidx.navigation.AnimBuilder
