/*
 * When invoked, opens a fixed help page in a custom tab, passing the background color resource.
 */
package app.core

import android.content.Context

class OpenPlayHelpAction(private val context: Context) : Function0<Unit> {
    override fun invoke() {
        context.openInCustomTab(
            R.color.background,
            "https://support.google.com/googleplay/answer/4646404?hl=cs&co=GENIE.Platform%3DAndroid"
        )
    }
}
