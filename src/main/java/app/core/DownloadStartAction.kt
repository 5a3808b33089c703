/*
 * For each pending download, wraps the data source factory and onError in a PrepareCallback and
 * stores it in the helper's i field, which checkState requires to still be null, so a helper
 * cannot be started twice. If the helper's b is set, j is assigned at once from a static call on b
 * and the helper. Otherwise a DispatchRunnable built from code 9, the helper and the callback is
 * posted through f.
 */
package app.core

import java.util.ArrayList

/** Prepares the download helper of each task with a callback bound to the given argument. */
class DownloadStartAction(
    tasks: ArrayList<PendingDownload>,
    onError: ResultHolder<Exception>,
) : Lambda<Unit>(1), Function1<DataSourceProvider, Unit> {
    @JvmField val tasks: List<PendingDownload> = tasks
    @JvmField val onError: ResultHolder<Exception> = onError

    override fun invoke(dataSourceFactory: DataSourceProvider) {
        for (task in tasks) {
            val downloadRunner = task.helper
            val callback = PrepareCallback(dataSourceFactory, this.onError)
            StateChecks.checkState(downloadRunner.i == null)
            downloadRunner.i = callback
            val mediaSource = downloadRunner.b
            if (mediaSource != null) {
                downloadRunner.j =
                    androidx.media3.exoplayer.offline.b.e(
                        mediaSource,
                        downloadRunner
                    )
                continue
            }
            downloadRunner.f.post(DispatchRunnable(9, downloadRunner, callback))
        }
    }
}
