package xt

/**
 * Abstract declaration tied to one fully qualified name: it passes module, fqName.g() and fixed
 * values to re1. It returns fqName from e and prints as "package <name> of <module>".
 */
abstract class if5(module: du4, val fqName: mm2) :
    re1(
        module,
        ei.a.a,
        fqName.g(),
        y67.a_6
    ),
    hf5 {
    val description: String = "package $fqName of $module"

    final override fun <R, D> H0(visitor: se1<R, D>, data: D): R =
        visitor.b(this, data)

    final override fun e(): mm2 = fqName

    override fun f(): y67 = y67.a_6

    final override fun b_5(): du4 {
        val declaration: oe1 = super.b_5()
        // The cast throws ClassCastException if the superclass returns anything other than du4.
        return declaration as du4
    }

    override fun toString() = description
}
