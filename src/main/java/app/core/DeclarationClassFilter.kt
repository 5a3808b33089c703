/*
 * Predicate that accepts a callable member only when it is a declaration whose containing class's
 * fully qualified name is a key of BuiltInClassMap.mappedNames; every other kind is rejected.
 */
package app.core

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor

class DeclarationClassFilter(val host: BuiltInsCustomizer) :
    Function1<CallableMember, Boolean> {
    override fun invoke(member: CallableMember): Boolean {
        if (member.kind == CallableMember.Kind.DECLARATION) {
            val declaration = member.containingDeclaration

            val classDescriptor = declaration as ClassDescriptor

            BuiltInClassMap.baseName
            val fqName = ItemChecks.fqNameOf(classDescriptor)

            return BuiltInClassMap.mappedNames.containsKey(fqName)
        }

        return false
    }
}
