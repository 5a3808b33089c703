/*
 * Gives type objects value equality and a cached hash: equals checks nullability first, then
 * compares unsubstituted types with areTypesEqual under DEFAULT, while hashCode combines
 * constructor descriptor, arguments and nullability.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.types.TypeAttributes
import kotlin.reflect.jvm.internal.impl.types.TypeProjection

abstract class AbstractTypeBase : TypeMarker, TypeModel {
	// 0 means the hash has not been computed yet
	var hashCodeCache = 0

	abstract fun getArguments(): List<TypeProjection>
	abstract fun getAnnotationsHolder(): TypeAttributes
	abstract fun getConstructorDescriptor(): KotlinTypeMarker
	abstract fun getMemberScope(): ScopeContract
	abstract fun getUnsubstitutedType(): ListItem
	abstract fun isNullable(): Boolean
	abstract fun substitute(mediator: TypeSupertypeHandler): AbstractTypeBase

	final override fun getAnnotations(): PackageFragments = create(getAnnotationsHolder())

	final override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is AbstractTypeBase) return false
		return isNullable() == other.isNullable() && areTypesEqual(DEFAULT, getUnsubstitutedType(), other.getUnsubstitutedType())
	}

	final override fun hashCode(): Int {
		if (hashCodeCache != 0) return hashCodeCache

		// When isRecursive reports this type, the identity hash from Any is used instead of
		// hashing the arguments.
		val result =
			if (isRecursive(this)) super.hashCode()
			else {
				var local = getConstructorDescriptor().hashCode()
				local = 31 * local + getArguments().hashCode()
				31 * local + if (isNullable()) 1 else 0
			}

		// A result of exactly 0 looks uncached, so that type recomputes its hash on every call.
		hashCodeCache = result

		return result
	}
}
