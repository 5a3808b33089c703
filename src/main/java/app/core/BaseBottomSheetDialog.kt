/*
 * Base for bottom sheet dialogs that sets the dialog window to dark status-bar and navigation-bar
 * icons once the view exists.
 */
package app.core

import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.core.view.WindowCompat
import androidx.lifecycle.lifecycleScope
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

abstract class BaseBottomSheetDialog : BottomSheetDialogFragment() {
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs in lifecycleScope after a 50 ms delay, so it is cancelled if the fragment dies
        // first; dialog!! throws if no dialog exists by then.
        lifecycleScope.launch{
            delay(50)
            val window = dialog!!.window
            window?.let {
                // The navigation-bar flag is only set on API 27 and above; the status-bar flag is
                // set on every level.
                if (Build.VERSION.SDK_INT >= 27) {
                    WindowCompat.getInsetsController(it, it.decorView)
                        .isAppearanceLightNavigationBars = true
                }
                WindowCompat.getInsetsController(it, it.decorView).isAppearanceLightStatusBars =
                    true
            }
        }
    }
}
