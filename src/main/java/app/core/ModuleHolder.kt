package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

/**
 * Holds the module whose built-in types (Any, the primitives) the reflection model's lazy types read.
 */
interface ModuleHolder {
    val moduleDescriptor: ModuleDescriptor
}
