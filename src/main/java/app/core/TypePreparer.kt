/*
 * Prepares types for createSampleQueue by approximating their simple parts. A captured type
 * becomes a cached CapturedTypeApproximation. A nullable intersection is rebuilt with every member
 * and its supertype made nullable. Any other simple type passes through unchanged. A flexible type
 * is approximated bound by bound and rebuilt only when a bound changed. Any enhancement is
 * prepared recursively and reattached with replaceType.
 */
package app.core

abstract class TypePreparer : MetadataDecoder() {
    companion object {
        @JvmStatic
        fun approximateType(d: SimpleTypeBase): SimpleTypeBase {
            val cz = d.constructorDescriptor
            return when {
                cz is CapturedType -> {
                    // The original type is kept only for IN-variance projections; otherwise it is
                    // null.
                    val original = cz.projection.takeIf {
                        it.projectionKind == Variance.IN_VARIANCE
                    }?.type?.unsubstitutedType
                    // The approximation is built once and stored on the constructor, so later
                    // calls reuse it.
                    if (cz.approximation == null) {
                        val a = cz.projection
                        val b = cz.supertypes()
                        cz.approximation = CapturedTypeApproximation(
                            a, ItemsSupplier(b.map { it.unsubstitutedType }), null
                        )
                    }
                    TypeApproximationResult(
                        ApproximationMode.FOR_SUBTYPING,
                        cz.approximation!!,
                        original,
                        d.annotationsHolder,
                        d.isNullable
                    )
                }
                // this constructor kind is not supported and always fails
                cz is TypeVariable -> throw NullPointerException()
                cz is IntersectionType && d.isNullable -> {
                    val intersectionType: IntersectionType = cz
                    val hasApproximatedTypes = intersectionType.types.any { true }
                    var result = if (hasApproximatedTypes) {
                        // Each member is made nullable, so the rebuilt intersection stays nullable.
                        val approximatedTypes = intersectionType.types.map {
                            TypeExtensions.makeNullable(it)
                        }
                        // The supertype is made nullable too, so the whole rebuilt type stays
                        // nullable.
                        val inflicting = intersectionType.supertype?.let { TypeExtensions.makeNullable(it) }
                        // LinkedHashSet keeps the member order and drops members that become equal
                        // once nullable.
                        IntersectionType(LinkedHashSet(approximatedTypes)).also {
                            it.supertype = inflicting
                        }
                    } else null
                    result = result ?: intersectionType
                    result.toSimpleType()
                }
                else -> d
            }
        }
    }
    final override fun createSampleQueue(type: TypeMarker): ListItem = prepareType(type)

    fun prepareType(type: TypeMarker): ListItem {
        // Any other TypeMarker fails here with IllegalArgumentException.
        require(type is AbstractTypeBase)
        val original = type.unsubstitutedType
        val ou = when (original) {
            is SimpleTypeBase -> approximateType(original)
            is FlexibleType -> {
                val lower = approximateType(original.lowerBound)
                val upper = approximateType(original.upperBound)
                // The comparison is by identity. If both bounds come back as the same objects, the
                // original flexible type is returned rather than a new one.
                if (lower !== original.lowerBound || upper !== original.upperBound) {
                    FlexibleTypeFactory.create(lower, upper)
                } else {
                    original
                }
            }
            else -> throw NoWhenBranchMatchedException()
        }
        val transform = ::prepareType
        // A null enhancement passes null to replaceType. A non-null one goes through the same
        // preparation and must come back as AbstractTypeBase.
        return ou.replaceType(enhancementOf(original)?.let {
            transform(it) as AbstractTypeBase
        })
    }

    /**
     * A concrete subclass with no overrides. Instance is one shared object.
     */
    class Default : TypePreparer() {
        companion object {
            @JvmField
            val Instance: Default = Default()
        }
    }
}
