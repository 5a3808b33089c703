/*
 * Converts Variance to TypeVariance: invariant to INV, in to IN, out to OUT.
 */
package app.core

fun Variance.toVariance() = when (this) {
    Variance.INVARIANT -> TypeVariance.INV
    Variance.IN_VARIANCE -> TypeVariance.IN
    Variance.OUT_VARIANCE -> TypeVariance.OUT
}
