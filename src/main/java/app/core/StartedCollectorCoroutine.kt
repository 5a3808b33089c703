/*
 * While the lifecycle is at least STARTED, this mirrors the screenshot-in-progress flag onto the
 * window's FLAG_SECURE, but only while the secure view is shown; otherwise it clears the flag.
 */
package app.core

import android.view.WindowManager
import androidx.appcompat.app.d
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import cz.obvano.app.ui.mainActivity.MainActivity

suspend fun d.collectWhenStarted(activity: MainActivity) {
    // repeatOnLifecycle cancels collection on stop and restarts it on each start, so updates are
    // never applied while stopped.
    lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
        activity.mainViewModel.screenshotState.isCurrentlyTakingScreenshot.collect {
            if (activity.isSecureAppViewShown) {
                activity.window?.run {
                    if (it) {
                        setFlags(
                            WindowManager.LayoutParams.FLAG_SECURE,
                            WindowManager.LayoutParams.FLAG_SECURE
                        )
                    } else {
                        clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
                    }
                }
            } else {
                activity.window?.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
            }
        }
    }
}
