/*
 * Interface over bj5 and k98 for a declaration with an index, owner, original and modifier flags;
 * it narrows d to its own type, and copy rebuilds it with a new owner, name and index.
 */
package app.core

import app.core.bj5
import app.core.hs2
import app.core.j04
import app.core.jy4
import app.core.k98
import app.core.ob0

interface TypeParameterDescriptorLike : bj5, k98 {

    fun declaresDefaultValue(): Boolean

    fun getOriginal(): TypeParameterDescriptorLike

    fun getContainingDeclaration(): ob0

    override fun d(): Collection<TypeParameterDescriptorLike>

    fun getIndex(): Int

    fun isCrossinline(): Boolean

    fun isNoinline(): Boolean

    fun getVarargElementType(): j04

    fun copy(owner: hs2, name: jy4, index: Int): TypeParameterDescriptorLike
}
