/*
 * Returns null at once for names outside specialNames. Otherwise it returns the first overridden
 * declaration whose JVM signature is in specialSignatures.
 */
package app.core

object SpecialBuiltinUtils : BuiltinSignatures() {

    fun getSpecialBuiltinOverride(functionDescriptor: FunctionDescriptor): FunctionDescriptor? {
        if (!functionDescriptor.name.isSpecialBuiltinName()) {
            return null
        }
        return functionDescriptor.firstOverridden { it.jvmSignature() in BuiltinSignatures.specialSignatures }
    }

    fun Name.isSpecialBuiltinName(): Boolean {
        return this in BuiltinSignatures.specialNames
    }
}
