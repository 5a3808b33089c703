/*
 * Wraps a TypeMapper as a function value, returning mapper.map's result for each resolved type.
 */
package app.core

class MapperFunction(private val mapper: TypeMapper) : (ResolvedType) -> Any? {
    override fun invoke(it: ResolvedType): Any? {
        return mapper.map(it)
    }
}
