/*
 * Runs one removal on the DownloadedMediaDao as a fetcher taking and returning Unit.
 */
package app.core

class SuspendCallHandler(val action: DownloadedMediaDao) : SuspendingFetcher<Unit, Unit>() {

    override suspend fun doWork(params: Unit) = runSuspend()

    suspend fun runSuspend() {
        action.remove()
    }

}
