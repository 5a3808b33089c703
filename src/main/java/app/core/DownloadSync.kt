/*
 * Holds a strip repository and the downloaded-media DAO, and declares no members that use them.
 */
package app.core

class DownloadSync(private val stripRepository: StripRepository, private val downloadedMediaDao: DownloadedMediaDao)
