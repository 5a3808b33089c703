/*
 * Wraps a DownloadedFragmentCallback as a no-argument Kotlin function, so invoking the action runs
 * the callback.
 */
package app.core

import cz.obvano.mine.ui.downloadedFragment.DownloadedFragmentCallback
import kotlin.jvm.internal.Lambda

class DownloadedFragmentAction(callback: DownloadedFragmentCallback) : Lambda<Unit>(0), () -> Unit {
    private val callback: () -> Unit = callback

    override fun invoke() {
        callback.invoke()
    }
}
