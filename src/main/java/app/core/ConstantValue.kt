package app.core

/** A compile-time constant value: kotlin-reflect's own class. */
typealias ConstantValue<T> = kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue<T>
