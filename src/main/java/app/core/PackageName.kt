package app.core

/** The fully qualified name of a package (the reflection model's ClassName, a dotted name). */
typealias PackageName = ClassName
