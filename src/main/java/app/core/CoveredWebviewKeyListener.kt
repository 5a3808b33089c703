/*
 * Lets the Back key walk the fragment's web view history: on key-down, if the web view can go
 * back, it goes back and consumes the event.
 */
package app.core

import android.view.KeyEvent
import android.view.View
import cz.obvano.core.ui.coveredWebViewFragment.CoveredWebviewFragment

class CoveredWebviewKeyListener(
    private val fragment: CoveredWebviewFragment
) : View.OnKeyListener {

    override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
        if (event.action == KeyEvent.ACTION_DOWN) {
            if (keyCode == KeyEvent.KEYCODE_BACK && fragment.binding.webView.canGoBack()) {
                fragment.binding.webView.goBack()
                return true
            }
        }
        // Other keys, key-up events and Back with no history return false, so the event carries on
        // to other handlers.
        return false
    }
}
