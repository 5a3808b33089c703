/*
 * Returns true only when the type's declaration is nested inside a VideoItem container.
 */
package app.core

object ItemHasPlayableVideo : kotlin.jvm.functions.Function1<TypeRef, Boolean> {
    override fun invoke(it: TypeRef): Boolean {
        val cls = it.holder().declaration()
        return cls is NestedDeclaration &&
                cls.container() is VideoItem
    }
}
