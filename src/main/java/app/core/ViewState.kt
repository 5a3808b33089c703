package app.core

/** The responsive sizes, as the genre strip names them. */
typealias ViewState = ResponsiveSizes
