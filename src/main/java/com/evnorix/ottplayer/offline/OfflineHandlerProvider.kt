/*
 * Supplies the existing DownloadTracker to lazy properties, throwing if none exists.
 */
package com.evnorix.ottplayer.offline

object OfflineHandlerProvider : () -> DownloadTracker {
    override fun invoke(): DownloadTracker = DownloadTracker.instance ?: error("Instance was not created!")
}
