/*
 * Decides which reflected methods of a class model to keep. It rejects synthetic methods and, for
 * enum owners, the built-in values() and valueOf(String).
 */
package app.core

import java.lang.reflect.Method

class MethodFilter(val owner: JavaClassModel) : Function1<Method, Boolean> {

    override operator fun invoke(method: Method): Boolean {
        if (method.isSynthetic) {
            return false
        }
        if (owner.isEnum()) {
            // Skips the generated values() and valueOf(String) of enum classes
            if (method.name == "values" && method.parameterTypes.isEmpty() || method.name == "valueOf" && method.parameterTypes.contentEquals(arrayOf(String::class.java))) {
                return false
            }
        }
        // Every other method is kept, including other overloads of those names.
        return true
    }

}
