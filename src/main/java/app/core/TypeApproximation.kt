/*
 * Approximates a type by a fixed fallback order: first a definitely-not-null form from
 * NotNullType.make, then a rebuilt intersection, then the type made non-nullable.
 * approximateIntersection and approximateCapturedTypes call each other, so nested intersections
 * among supertypes are approximated level by level.
 */
package app.core

import java.util.LinkedHashSet

fun approximateCapturedTypes(
    type: UnwrappedTypeBase,
    isDefinitelyNotNullType: Boolean
): UnwrappedTypeBase {
    return NotNullType.make(type, isDefinitelyNotNullType)
        ?: approximateIntersection(type)
        ?: type.withNullability(false)
}

/**
 * Returns null both for a constructor that is not an intersection and for one with no intersection
 * among its supertypes, so the callers' elvis chains fall through to the next option.
 */
private fun approximateIntersection(type: AbstractTypeBase): SimpleTypeBase? {

    val intersectionType = type.getConstructorDescriptor() as? IntersectionConstructor
    // If the constructor is not an intersection type, return null.
    intersectionType ?: return null

    // Try to approximate all the supertypes.
    var replacedAnyIntersection = false
    val approximatedIntersection = intersectionType.supertypes.map { supertype ->
        if (supertype.isIntersection()) {
            replacedAnyIntersection = true
            approximateCapturedTypes(supertype.getUnsubstitutedType(), false)
        } else {
            supertype
        }
    }
    // If no intersection was replaced, return null.
    if (!replacedAnyIntersection) return null

    // Rebuild the intersection type.
    val approximatedSupertype = intersectionType.supertype?.let { supertype ->
        if (supertype.isIntersection()) {
            approximateCapturedTypes(supertype.getUnsubstitutedType(), false)
        } else {
            supertype
        }
    }
    // LinkedHashSet keeps the supertypes in their original order and drops duplicates. The
    // separate supertype field is also approximated, but it does not count toward
    // replacedAnyIntersection.
    return IntersectionConstructor(LinkedHashSet(approximatedIntersection)).also {
        it.supertype = approximatedSupertype
    }.createType()
}

fun approximateFlexibleType(
    lowerBound: SimpleTypeBase,
    isDefinitelyNotNullType: Boolean
): SimpleTypeBase = NotNullType.make(lowerBound, isDefinitelyNotNullType)
    ?: approximateIntersection(lowerBound)
    ?: lowerBound.withNullabilityInternal(false)

fun SimpleTypeBase.withAbbreviation(
    abbreviatedType: SimpleTypeBase
): SimpleTypeBase =
    if (AwaitHelper.isError(this)) this else AbbreviatedType(this, abbreviatedType)
