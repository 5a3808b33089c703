package app.core

import android.net.Uri
import java.io.File

class UriToFileMapper : Mapper<Uri, File?> {
    override fun toFile(data: Uri, options: Options): File? {
        val uri = data
        val isAsset = uri.scheme == "file" && uri.pathSegments.firstOrNull() == "android_asset"
        // Only non-asset URIs without a scheme or with the "file" scheme and an absolute path are mapped
        val applicable = !isAsset
            && (uri.scheme == null || uri.scheme == "file")
            && uri.path.orEmpty().startsWith('/')
            && uri.pathSegments.firstOrNull() != null
        // Only scheme-less URIs reach the last branch, where the whole URI string is used as the
        // path.
        val file: File? = when {
            !applicable -> null
            uri.scheme == "file" -> uri.path?.let { File(it) }
            else -> File(uri.toString())
        }
        return file
    }
}
