package app.core

/** A module of declarations: kotlin-reflect's own class. */
typealias ModuleDescriptor = kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor
