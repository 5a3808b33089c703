/*
 * Sets the checker's purchaseCheckedState value to true.
 */
package app.core

fun LoginAccountChecker.setAnimationFinished() {
    purchaseCheckedState.value = true
}
