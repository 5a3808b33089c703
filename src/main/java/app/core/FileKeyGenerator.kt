/*
 * Makes a key for a File from its path, or with includeLastModified as path, colon and
 * modification time, e.g. /a/b.png:1234.
 */
package app.core

import coil.request.Options
import java.io.File

class FileKeyGenerator(val includeLastModified: Boolean) : TitleFormatter<File> {
    override fun format(subscriber: File, context: Options): String =
        if (includeLastModified) "${subscriber.path}:${subscriber.lastModified()}" else subscriber.path
}
