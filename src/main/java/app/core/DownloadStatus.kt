package app.core

/**
 * Where a download stands; the DAO's deletePending, deleteCompleted and deleteFailed name these states.
 */
enum class DownloadStatus {
    PENDING,
    DOWNLOADING,
    COMPLETED,
    FAILED
}
