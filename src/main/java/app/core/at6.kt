package app.core

import io.sentry.Breadcrumb
import io.sentry.HubAdapter
import io.sentry.IHub

/**
 * Sentry's current hub under its minified name: [b] gives it, [k] leaves a message breadcrumb and
 * [d] a built one.
 */
class at6 private constructor(private val hub: IHub) {

    fun k(message: String) = hub.addBreadcrumb(message)

    fun d(breadcrumb: Breadcrumb) = hub.addBreadcrumb(breadcrumb)

    companion object {
        @JvmStatic
        fun b(): at6 = at6(HubAdapter.getInstance())
    }
}
