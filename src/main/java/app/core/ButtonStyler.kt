package app.core

/** The full-width buttons' tablet sizing, under the name the upsell sheet uses. */
typealias ButtonStyler = ViewStyler
