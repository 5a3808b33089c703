package app.core

/**
 * Function type taking three arguments and returning R.
 */
interface TriFunction<P1, P2, P3, R> : Function<R> {

    /** Invokes the function with the specified arguments. */
    operator fun invoke(p1: P1, p2: P2, p3: P3): R
}
