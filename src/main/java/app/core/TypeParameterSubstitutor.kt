/*
 * Keys not in typeParameters give null; listed keys give q08.m of key.c() cast to uz7.
 */
package app.core

import app.core.cz7
import app.core.d08
import app.core.fz7
import app.core.q08
import app.core.uz7

internal class TypeParameterSubstitutor(
    private val typeParameters: ArrayList<cz7>
) : fz7() {
    override fun g(key: cz7): d08? {
        if (!typeParameters.contains(key)) return null

        return q08.m((key.c() as uz7))
    }
}
