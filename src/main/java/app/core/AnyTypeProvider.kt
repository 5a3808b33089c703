/*
 * Returns the module descriptor's built-in Any type on each call.
 */
package app.core

class AnyTypeProvider(private val moduleHolder: ModuleHolder) : LambdaBase(0), Function0<Any?> {

    override fun invoke(): Any? {
        return moduleHolder.moduleDescriptor.builtIns.anyType
    }
}
