package app.core

/** The responsive sizes, as the small strip names them. */
typealias LayoutHelper = ResponsiveSizes
