/*
 * Gives type constructors value equality keyed on their classifier's fully qualified name, and
 * subclasses supply the final descriptor comparison. hashCode computes the name hash and caches
 * it. equals uses that hash as a cheap first filter, then compares parameter counts and
 * descriptors. Error or special descriptors fall back to identity, so such a key only ever equals
 * itself.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor
import kotlin.reflect.jvm.internal.impl.types.TypeConstructor

abstract class AbstractClassifierKey : TypeConstructor {
    @JvmField
    var hashCache = 0

    final override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TypeConstructor) {
            return false
        }
        if (((other as Object).hashCode() != hashCode()) ||
            ((other as TypeConstructor).getParameters().size != getParameters().size)
        ) {
            return false
        }
        val descriptor = getDeclarationDescriptor()
        val otherDescriptor = (other as TypeConstructor).getDeclarationDescriptor() ?: return false

        if ((ErrorScopes.isError(descriptor) || ItemChecks.isSpecial(descriptor)) ||
            (ErrorScopes.isError(otherDescriptor) || ItemChecks.isSpecial(otherDescriptor))
        ) {
            return false
        }

        return equalsTypeConstructor(otherDescriptor)
    }
    abstract fun equalsTypeConstructor(other:ClassifierDescriptor):Boolean
    final override fun hashCode(): Int {
        if (hashCache != 0) return hashCache
        val descriptor = getDeclarationDescriptor()
        hashCache = if (ErrorScopes.isError(descriptor) || (ItemChecks.isSpecial(descriptor))) {
            System.identityHashCode(this)
        } else {
            ItemChecks.fqNameOf(descriptor).hashCode()
        }
        return hashCache
    }

    abstract override fun getDeclarationDescriptor(): ClassifierDescriptor

}
