package app.core

import android.content.Context

/** The app's own resources by id, the ResourceProvider the registration form is given. */
class AppResourceProvider(private val context: Context) : ResourceProvider {
    override fun getString(resId: Int): String = context.getString(resId)

    override fun getLabel(resId: Int): String = context.resources.getResourceEntryName(resId)

    override fun isAvailable(resId: Int): Boolean = runCatching { context.resources.getResourceName(resId) }.isSuccess
}
