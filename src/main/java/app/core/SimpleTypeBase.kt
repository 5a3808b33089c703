/*
 * Maps the generic withNullability and withAttributes onto the subclasses' internal versions. A
 * simple type therefore stays a SimpleTypeBase when its nullability or attributes change.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes

/**
 * Base implementation of a simple type.
 *
 * [toString] renders the annotations, the constructor, the arguments and the nullability mark.
 */
abstract class SimpleTypeBase : ListItem(), TypeSource, Marker4 {
    abstract fun withAttributesInternal(attributes: TypeAttributes): SimpleTypeBase

    abstract fun withNullabilityInternal(nullability: Boolean): SimpleTypeBase

    override fun withNullability(nullable: Boolean): ListItem =
        withNullabilityInternal(nullable)

    override fun withAttributes(attributes: TypeAttributes): ListItem =
        withAttributesInternal(attributes)

    override fun toString() = buildString {
        for (annotation in annotations) {
            // Each annotation is rendered in brackets by the default renderer, with a null target,
            // ahead of the constructor.
            append("[", PersonPositions.DEFAULT_RENDERER.renderAnnotation(annotation, null), "] ")
        }

        append(typeConstructor())
        if (typeArguments().isNotEmpty()) {
            // The arguments are joined only when there are some, so a type with none prints no
            // empty angle brackets.
            typeArguments().joinTo(this, ", ", "<", ">")
        }

        if (isMarkedNullable()) append("?")
    }
}
