package app.core

/** A Java class object, under the name the service and collection copies use. */
typealias ClassKey<T> = java.lang.Class<T>
