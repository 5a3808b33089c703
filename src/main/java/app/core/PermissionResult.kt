/*
 * Pairs a permission string with whether it was granted.
 */
package app.core

data class PermissionResult(
    val permission: String,
    val isGranted: Boolean
) {
    /**
     * Prints with the label Result, not PermissionResult.
     */
    override fun toString(): String = "Result(permission=$permission, isGranted=$isGranted)"
}
