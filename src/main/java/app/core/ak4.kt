package app.core

/** The minified name of material's elevation-scale transition (growing or shrinking), as the Mine tab imports it. */
typealias ak4 = com.google.android.material.transition.MaterialElevationScale
