/*
 * Constant value holding a list of constants, whose type is produced for the given module by the
 * supplied computeType function.
 */
package app.core

open class TypeComputingAnnotation(value: List<ConstValue<*>>, val computeType: (ModuleRef) -> ResolvedType) :
    ConstValue<List<ConstValue<*>>>(value) {

    /**
     * computeType runs on every call; nothing is cached.
     */
    override fun getType(module: ModuleRef): ResolvedType {
        val type = computeType(module)
        BuiltInTypes.isBasicType(type) ||
                BuiltInTypes.isSignedOrUnsignedNumberType(type) ||
                BuiltInTypes.isOfType(type, StandardTypeNames.uByte.toSafe()) ||
                BuiltInTypes.isOfType(type, StandardTypeNames.uShort.toSafe()) ||
                BuiltInTypes.isOfType(type, StandardTypeNames.uInt.toSafe()) ||
                BuiltInTypes.isOfType(type, StandardTypeNames.uLong.toSafe())

        return type
    }

}
