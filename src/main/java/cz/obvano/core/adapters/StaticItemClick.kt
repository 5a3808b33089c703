package cz.obvano.core.adapters

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.core.ViewedItemsRecorder
import cz.obvano.domain.model.Strip

/**
 * Opens a static strip card's [action] link; the app's own web links come back to it as deep
 * links, others open in the browser. A card without a link does nothing.
 */
internal fun handleClickAction(context: Context, action: String?, analytics: ViewedItemsRecorder, strip: Strip?) {
    val link = action ?: return
    context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
}
