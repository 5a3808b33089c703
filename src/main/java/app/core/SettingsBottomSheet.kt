package app.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.prima.controller.PrimaMediaController
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The player's settings sheet, opened by [PrimaMediaController.showSettings] with the controller and the
 * player it belongs to. Its cancel button dismisses it (ClickHandler2 case 2).
 */
class SettingsBottomSheet : BottomSheetDialogFragment() {
    var playerController: PrimaMediaController? = null
    var ottPlayer: OttPlayerFragment? = null

    @JvmField
    val cancelButton: Lazy<View> = lazyFindView(R.id.settings_cancel)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.prima_bottom_sheet_settings, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Dismissal is allowed even after the state was saved, as ClickHandler2's case 2 does.
        cancelButton.value.setOnClickListener { dismissAllowingStateLoss() }
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }
}
