/*
 * Subclass of `if5` for a module and name whose `l()` returns `po4.b.b`.
 */
package app.core

class Companion2(module: du4, fqName: mm2) : if5(module, fqName) {

    override fun l(): po4 {
        return po4.b.b
    }
}
