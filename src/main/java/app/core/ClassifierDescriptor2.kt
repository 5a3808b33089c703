package app.core

/** A classifier declaration, a class or a type parameter: kotlin-reflect's ClassifierDescriptor. */
typealias ClassifierDescriptor2 = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
