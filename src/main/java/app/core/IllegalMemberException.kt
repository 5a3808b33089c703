package app.core

/**
 * Thrown where a `when`/`switch` over a closed set of cases meets a case it does not list (the
 * compiler's NoWhenBranchMatchedException, under the name the Java and Kotlin callers use).
 */
class IllegalMemberException : NoWhenBranchMatchedException()
