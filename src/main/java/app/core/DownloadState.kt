/*
 * Describes a download as downloading, completed or failed, each with a progress value. Completed
 * always reports 1, and because it has no fields, any two Completed instances are equal and share
 * hash 1.
 */
package app.core

interface DownloadState {

    val progress: Float

    /** The progress as the store manager reads it. */
    fun progress(): Float = progress

    data class Downloading(override val progress: Float) : DownloadState {
        override fun toString() = "DownloadState.Downloading(progress: $progress)"
    }
    class Completed : DownloadState {
        override val progress get() = 1f

        override fun equals(other: Any?) =
            other is Completed

        override fun hashCode() = 1

        override fun toString() = "DownloadState.Completed()"
    }

    data class Failed(override val progress: Float) : DownloadState {
        override fun toString() = "DownloadState.Failed(progress: $progress)"
    }
}
