package app.core

/** The constructor of a Kotlin type (its class or type parameter): kotlin-reflect's own class. */
typealias TypeConstructor = kotlin.reflect.jvm.internal.impl.types.TypeConstructor
