/*
 * Wraps a member signature string, with equality and hashing based only on that string.
 */
package app.core

class MemberSignature(val signature: String) {
    /**
     * Built from the prefix, the signature and a closing ')'.
     */
    override fun toString(): String = AppHelpers.appendAndGet(
        PersonPositions.newBuilderWith("MemberSignature(signature="),
        signature,
        ')'
    )

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MemberSignature) return false

        if (signature != other.signature) return false

        return true
    }

    override fun hashCode(): Int {
        return signature.hashCode()
    }

    object Factory {
        /**
         * Methods concatenate the name and the descriptor, while fields pass '#' to joinWithChar
         * between the two, so the two kinds get different keys.
         */
        fun fromElement(element: MemberSignature2): MemberSignature = when (element) {
            is MemberSignature2.MethodSignature -> fromNameAndDesc(element.name, element.descriptor)
            is MemberSignature2.FieldSignature -> MemberSignature(
                MediaHelpers.joinWithChar(
                    element.name,
                    '#',
                    element.descriptor
                )
            )
        }

        fun fromNameAndDesc(name: String, desc: String): MemberSignature {
            return MemberSignature(StringHelpers.concat(name, desc))
        }

    }
}
