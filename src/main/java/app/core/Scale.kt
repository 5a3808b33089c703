package app.core

/** How an image is fitted into its target size: Coil's scale. */
typealias Scale = coil.size.Scale
