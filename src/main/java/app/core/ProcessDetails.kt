/*
 * Describes a running process: name, pid, importance and whether it is the default process.
 */
package app.core

data class ProcessDetails(
    val isDefaultProcess: Boolean,
    val processName: String,
    val pid: Int,
    val importance: Int
) {
    override fun toString(): String =
        "ProcessDetails(processName=$processName, pid=$pid, importance=$importance, isDefaultProcess=$isDefaultProcess)"

    /**
     * Folds all four fields with a multiplier of 31, matching the fields the generated equals
     * compares.
     */
    override fun hashCode(): Int =
        ((processName.hashCode() * 31 + pid) * 31 + importance) * 31 + (if (isDefaultProcess) 1 else 0)
}
