package app.core

/** A class, type alias or type parameter declaration: kotlin-reflect's own class. */
typealias ClassifierDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
