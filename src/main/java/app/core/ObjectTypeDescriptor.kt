/*
 * Wraps multi-character names as object descriptors, so "Foo" becomes "LFoo;" while "I" stays "I".
 */
package app.core

object ObjectTypeDescriptor : kotlin.jvm.functions.Function1<String, String> {
    override fun invoke(it: String): String {
        return if (it.length > 1) "L$it;" else it
    }
}
