package app.core

/** A class declaration: kotlin-reflect's own class. */
typealias ClassDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor
