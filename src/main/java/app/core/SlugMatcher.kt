/*
 * A predicate that matches a download whose content slug equals the given slug.
 */
package app.core

import androidx.media3.exoplayer.offline.Download

class SlugMatcher(val slug: String) : Function1<Download, Boolean> {
    override fun invoke(item: Download): Boolean {
        return item.content.slug == slug
    }
}
