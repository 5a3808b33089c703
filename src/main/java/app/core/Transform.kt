/*
 * A function type from P to R, usable wherever (P) -> R is expected.
 */
package app.core

interface Transform<P, R> : (P) -> R
