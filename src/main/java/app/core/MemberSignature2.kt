/*
 * Names a method or field by name and descriptor; methods render as name followed directly by
 * descriptor, fields as name:descriptor, and toString always returns asString.
 */
package app.core

sealed class MemberSignature2 {
    abstract val name: String
    abstract val descriptor: String
    abstract fun asString(): String

    data class MethodSignature(override val name: String, override val descriptor: String): MemberSignature2() {
        override fun asString() = "$name$descriptor"
    }

    data class FieldSignature(override val name: String, override val descriptor: String): MemberSignature2() {
        override fun asString() = "$name:$descriptor"
    }

    final override fun toString() = asString()
}
