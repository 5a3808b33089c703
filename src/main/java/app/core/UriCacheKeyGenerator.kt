package app.core

import android.content.res.Configuration
import android.net.Uri
import coil.request.Options

class UriCacheKeyGenerator : TitleFormatter<Any> {

    override fun format(data: Any, options: Options): String {
        // Throws ClassCastException when data is not a Uri.
        val uri = data as Uri
        // With night mode on, the key ends in "-32" (UI_MODE_NIGHT_YES), so light and dark
        // variants get separate keys.
        return if (uri.scheme == "android.resource") {
            val uriString = uri.toString()
            val uiMode = options.context.resources.configuration.uiMode
            // The night-mode bits of the UI mode are part of the key
            "$uriString-${uiMode and Configuration.UI_MODE_NIGHT_MASK}"
        } else {
            uri.toString()
        }
    }
}
