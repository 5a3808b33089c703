package app.core

/**
 * What keeps the downloads waiting (the download manager's unmet requirements): the device's storage is low, or
 * there is no network. The download tracker builds them by the requirement's name, the service reads them as barriers.
 */
sealed class DownloadBarrier {
    class LowStorage : DownloadBarrier()
    class NoInternetConnection : DownloadBarrier()

    companion object {
        fun DeviceStorageNotLow(): DownloadBarrier = LowStorage()
        fun NetworkNotMet(): DownloadBarrier = NoInternetConnection()
    }
}

typealias Barrier = DownloadBarrier

typealias Requirement = DownloadBarrier
