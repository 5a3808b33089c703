/*
 * An e08 whose getType is the result of kotlinBuiltIns.o(), read once at construction; b gives
 * true, c gives OUT_VARIANCE, a returns itself.
 */
package app.core

import app.core.d08
import app.core.d37
import app.core.e08
import app.core.j04
import app.core.lz3
import app.core.o98
import app.core.p04

private class StarProjectionType(kotlinBuiltIns: lz3) : e08() {

    private val anyType: d37 = kotlinBuiltIns.o()

    override fun b() = true

    override fun c() = o98.OUT_VARIANCE

    override fun getType(): j04 = anyType

    override fun a(kotlinTypeRefiner: p04): d08 = this
}
