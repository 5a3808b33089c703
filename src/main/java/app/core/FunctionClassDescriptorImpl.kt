/*
 * Lists the declared functions of a function class's member scope. SuspendFunction kinds get one
 * invoke descriptor created with true, plain Function kinds get one created with false, and any
 * other kind gets none.
 */
package app.core

class FunctionClassDescriptorImpl(
    storageManager: StorageProvider,
    containingClass: FunctionClassDescriptor
) :
    GivenFunctionsScope(
        storageManager,
        containingClass
    ) {
    override fun declaredFunctions(): List<FunctionMember> {
        return when ((containingClass as FunctionClassDescriptor).i) {
            FunctionKind.SuspendFunction -> listOf(
                InvokeDescriptor.Factory.create(
                    (containingClass as FunctionClassDescriptor),
                    true
                )
            )
            FunctionKind.Function -> listOf(
                InvokeDescriptor.Factory.create(
                    (containingClass as FunctionClassDescriptor),
                    false
                )
            )
            else -> emptyList()
        }
    }
}
