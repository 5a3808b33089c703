/*
 * Error dialog that shows a title and a subtitle from its arguments; both of its buttons simply
 * close it.
 */
package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import com.evnorix.ottplayer.OttPlayerFragment

class ErrorDialogFragment : DialogFragment() {
	companion object {
		const val DEFAULT_ARG = 0
	}

	/**
	 * Delegated view lookups, first read in onViewCreated once the layout from onCreateView is in
	 * place.
	 */
	private val titleView: TextView by lazyFindView(R.id.error_title)
	private val subtitleView: TextView by lazyFindView(R.id.error_subtitle)

	private val cancelButton: View by lazyFindView(R.id.error_cancel)
	private val tryAgainButton: View by lazyFindView(R.id.error_try_again)

	/**
	 * Shared by cancel and try again, so both buttons only dismiss the dialog.
	 */
	private val retryClickListener = View.OnClickListener {
		dismiss()
	}

	override fun getTheme(): Int = R.style.PrimaDialogTheme

	override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
		inflater.inflate(R.layout.prima_dialog_error, container, false)

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		// With no arguments or a missing key the text becomes null, which a TextView shows as
		// empty.
		titleView.text = arguments?.getCharSequence("ErrorFragment:ARGUMENT_TITLE")
		subtitleView.text = arguments?.getCharSequence("ErrorFragment:ARGUMENT_SUBTITLE")

		cancelButton.setOnClickListener(retryClickListener)
		tryAgainButton.setOnClickListener(retryClickListener)
	}

	var ottPlayer : OttPlayerFragment? = null
}
