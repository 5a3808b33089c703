/*
 * Base dialog fragment that removes the dialog's title bar, sizes its window by whether the device
 * is a tablet, and reveals a container supplied by the subclass shortly after the view exists.
 * Subclasses must assign dialogContainer before the base onViewCreated runs, because the delayed
 * reveal reads it and an unassigned lateinit throws.
 */
package app.core

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import kotlin.LazyThreadSafetyMode

abstract class BaseDialogFragment : DialogFragment(), KoinComponent {
	private val deviceInfo: ResponsiveSizes by inject(mode = LazyThreadSafetyMode.SYNCHRONIZED)

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
		val view = super.onCreateView(inflater, container, savedInstanceState)
		// Window features must be requested before the dialog's content is set, which is why this
		// happens in onCreateView rather than onStart.
		dialog?.requestWindowFeature(Window.FEATURE_NO_TITLE)
		return view
	}

	lateinit var dialogContainer: ViewGroup

	// Tablets get a dialog half the screen wide, other devices a full-width one.
	final override fun onStart() {
		// For example, a tablet display 1600 pixels wide gives an 800-pixel dialog, while the
		// height always wraps the content.
		val pxWidth = if (deviceInfo.isTablet) resources.displayMetrics.widthPixels / 2 else WindowManager.LayoutParams.MATCH_PARENT
		dialog?.window?.setLayout(pxWidth, WindowManager.LayoutParams.WRAP_CONTENT)
		dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
		super.onStart()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)
		dialogContainer.postDelayed({ dialogContainer.visibility = View.VISIBLE }, 100)
	}

	companion object {
		const val DEFAULT_VALUE = 0
	}
}
