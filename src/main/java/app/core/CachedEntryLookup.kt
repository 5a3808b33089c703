/*
 * Maps an index to type qualifiers. A cached byIndex entry wins when present; otherwise the value
 * comes from the entries array.
 */
package app.core

class CachedEntryLookup(val cache: IndexedQualifiers?, val entries: Array<TypeQualifiers>) : LambdaBase(1), Function1<Any?, Any> {


    override fun invoke(indexArg: Any?): Any = this.run {
        val index = (indexArg as Number).toInt()
        val cache = cache
        if (cache != null) {
            val byIndex = cache.byIndex
            if (byIndex != null) {
                val qualifiers = byIndex[index]
                if (qualifiers != null) return qualifiers
            }
        }
        // getOrElse turns a negative or too-large index into TypeQualifiers.EMPTY instead of
        // throwing.
        entries.getOrElse(index) { TypeQualifiers.EMPTY }
    }
}
