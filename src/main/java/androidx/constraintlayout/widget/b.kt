package androidx.constraintlayout.widget

/** ConstraintSet under its minified name: e copies a layout's constraints, f connects two sides. */
open class b : ConstraintSet() {
    fun e(layout: ConstraintLayout) = clone(layout)

    fun f(startId: Int, startSide: Int, endId: Int, endSide: Int) = connect(startId, startSide, endId, endSide)
}
