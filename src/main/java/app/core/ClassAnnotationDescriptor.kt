/*
 * Describes an annotation by its qualified name, with a type built lazily from the built-in class
 * of that name. It has no value arguments, marks any given Java annotation resolved on
 * construction, and is never an IDE annotation.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.resolve.constants.ConstantValue

open class ClassAnnotationDescriptor(
    c: ResolveContext,
    javaAnnotation: JavaAnnotation?,
    final override val fqName: ClassName
) : AnnotationDescriptor, ToggleItem {
    /**
     * Without a Java annotation the default source is used.
     */
    final override val source: PackageFragmentKeyed =
        javaAnnotation?.let { c.components.sourceResolver.resolve(it) } ?: PackageFragmentKeyed.DEFAULT

    final override val type by c.storageManager.createLazyValue { c.module.builtIns.getBuiltInClass(fqName).defaultType }

    val firstArgument: JavaAnnotationArgument? = javaAnnotation?.arguments?.firstOrNull()

    override val allValueArguments: Map<ItemTitle, ConstantValue<*>> get() = emptyMap()

    init {
        javaAnnotation?.markAsResolved()
    }

    final override val isIdeAnnotation: Boolean = false
}
