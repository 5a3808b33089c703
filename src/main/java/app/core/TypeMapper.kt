/*
 * Mapper contract that resolves a reflected type, seen from a container and a member, into a C,
 * either by reference or by name.
 */
package app.core

interface TypeMapper<A : Any, C : Any> : BaseMapper<A> {
    fun resolveRef(
        ref: ContainerInfo,
        context: MemberInfo,
        type: ReflectType
    ): C

    fun resolveNamed(
        ref: ContainerInfo,
        context: MemberInfo,
        type: ReflectType
    ): C
}
