/*
 * Classifies declarations and types by the representation their EventMarker reports. An
 * InlineClassRepresentation marks an inline class, and a MultiFieldValueClassRepresentation marks
 * a multi-field value class. The property check compares a property's name with the
 * representation's name, and the underlying-type lookup reads the representation's underlyingType.
 */
package app.core

private val jvmInlineClassName = ClassId2.of(ClassName("kotlin.jvm.JvmInline"))

/**
 * A descriptor that is not a ConfigMarker yields false.
 */
fun isInlineClassProperty(descriptor: ConstructorDescriptor): Boolean =
    (descriptor as? ConfigMarker)?.let { isUnderlyingProperty(it.getCorrespondingProperty()) } == true

fun isInlineClass(declaration: SourceMarker) =
    (declaration as? EventMarker)?.getRepresentation() is InlineClassRepresentation<*>

fun isInlineClassType(type: AbstractTypeBase) = (type.getConstructorDescriptor().getDeclarationDescriptor())?.let(
    ::isInlineClass
) ?: false

fun isUnderlyingProperty(property: PropertyDescriptor): Boolean {
    // A property that has no dispatch receiver is never treated as the underlying property.
    if (property.getDispatchReceiver() == null) return false

    // This is true only when the containing declaration is an inline class whose representation
    // name equals the property's name.
    return ((property.getContainingDeclaration() as? EventMarker)?.getRepresentation() as? InlineClassRepresentation<*>)?.name == property.getName()
}

fun isInlineOrValueClass(declaration: SourceMarker): Boolean =
    isInlineClass(declaration) || (declaration as? EventMarker)?.getRepresentation() is MultiFieldValueClassRepresentation<*>

fun getUnderlyingType(type: AbstractTypeBase): SimpleTypeBase? {
    val declaration = type.getConstructorDescriptor().getDeclarationDescriptor()
    return ((declaration as? EventMarker)?.getRepresentation() as? InlineClassRepresentation<*>)?.underlyingType as SimpleTypeBase?
}
