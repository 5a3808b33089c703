/*
 * Casts its argument to TypeParameterDescriptorLike and returns TypeResolver2.resolveType of its
 * type; any other argument fails the cast.
 */
package app.core

object ItemTypeMapper : LambdaBase(1), Function1<Any?, Any?> {
	override fun invoke(p1: Any?): Any = (p1 as TypeParameterDescriptorLike).run {
		TypeResolver2.resolveType(type)
	}
}
