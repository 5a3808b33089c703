package app.core

/** A list kept small for none or one element: kotlin-reflect's SmartList. */
typealias SmallList<T> = kotlin.reflect.jvm.internal.impl.utils.SmartList<T>
