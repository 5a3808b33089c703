/*
 * Opens bundled Android assets for image loading. The Factory accepts only file URIs whose first
 * path segment is android_asset. fetch streams that asset into a disk-sourced result, with a MIME
 * type guessed from the asset name.
 */
package app.core

import android.net.Uri
import android.webkit.MimeTypeMap

/**
 * A [Fetcher] that fetches [Uri]s with the scheme 'file:///android_asset/'.
 */
class AssetUriFetcher(
    val uri: Uri,
    val options: Options
) : Fetcher {

    override suspend fun fetch(): FetchResult {
        val assetName = uri.pathSegments.drop(1).joinToString("/")
        return SourceResult(
            source = FileSource(
                file = FlowUtils.source(
                        options.context.assets.open(assetName)
                    ).buffer(),
                metadata = AssetFileProvider(options.context),
                cleanup = EmptyHolder2()
            ),
            mimeType = ImageUtils.getMimeType(MimeTypeMap.getSingleton(), assetName),
            dataSource = DataSource.DISK,
        )
    }

    class Factory : Fetcher.Factory<Uri> {
        override fun create(
            data: Uri,
            options: Options
        ): Fetcher? {
            if (data.scheme == "file" && data.pathSegments.firstOrNull() == "android_asset") {
                return AssetUriFetcher(data, options)
            }
            // Returning null lets other factories handle the URI.
            return null
        }
    }
}
