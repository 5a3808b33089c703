package app.core

/** kotlin.Unit under its minified name. */
typealias r28 = Unit

/** Unit's one instance under the minified name of its field. */
val Unit.a: Unit
    get() = Unit
