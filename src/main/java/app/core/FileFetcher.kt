/*
 * Turns a local File into a disk-sourced fetch result and guesses the MIME type from the file's
 * extension. The nested factory creates one fetcher per file.
 */
package app.core

import android.webkit.MimeTypeMap
import java.io.File

class FileFetcher(
    val file: File,
) : DataFetcher {

    override suspend fun fetch(): FetchResult {
        return SourceFetchResult(
            source = PathSource(StoragePath.fromFile(file), FileSystems.DEFAULT, null, null),
            mimeType = MimeTypeMap.getSingleton()
                    .getMimeTypeFromExtension(file.name.substringAfterLast('.', "")),
            dataSource = DataOrigin.DISK,
        )
    }

    class FileFetcherFactory : DataFetcher.Factory<File> {

        override fun create(data: File, options: LoadOptions): DataFetcher {
            return FileFetcher(data)
        }
    }
}
