package app.core

/** A part of a package held by one module: kotlin-reflect's own class. */
typealias PackageFragmentDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.PackageFragmentDescriptor
