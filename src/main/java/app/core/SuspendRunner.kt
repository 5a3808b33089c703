/*
 * Worker whose job calls countAll on the DAO and discards the count.
 */
package app.core

class SuspendRunner(
    val delegate: DownloadedMediaDao
) : SuspendingFetcher<Unit, Unit>() {
    override suspend fun doWork(params: Unit): Unit = runDelegate()

    suspend fun runDelegate() {
        delegate.countAll()
    }
}
