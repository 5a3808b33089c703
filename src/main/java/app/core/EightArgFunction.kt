/*
 * Function type with eight parameter types and result R; declares no invoke.
 */
package app.core

public interface EightArgFunction<P1, P2, P3, P4, P5, P6, P7, P8, R> : Function<R>
