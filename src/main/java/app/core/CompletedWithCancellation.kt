/*
 * Data holder pairing a result with a Throwable-taking onCancellation callback; toString prints
 * both fields.
 */
package app.core

data class CompletedWithCancellation(
    val result: Any?,

    val onCancellation: Function1<Throwable, Unit>,

    ) {
    override fun toString(): String {
        return "CompletedWithCancellation(" + "result=" + this.result + ", " + "onCancellation=" + this.onCancellation + ')'
    }
}
