package app.core

/**
 * The app's name for Coil's image loader: the screens resolve it from Koin and load images with it.
 * ImageLoader2.kt is a copy of Coil's interface and stays out of the build.
 */
typealias ImageLoader2 = coil.ImageLoader
