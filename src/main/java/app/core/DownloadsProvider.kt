/*
 * Holds the downloaded-media DAO it is built with and declares no members that use it.
 */
package app.core

class DownloadsProvider(private val downloadedMediaDao: DownloadedMediaDao)
