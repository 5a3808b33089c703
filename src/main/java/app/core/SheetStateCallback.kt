package app.core

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * A sheet's state callback: when the sheet leaves the expanded state, the dialog's system bars are
 * set again (as the metadata sheet's callback does).
 */
class SheetStateCallback(val sheet: BottomSheetDialogFragment) : BottomSheetBehavior.BottomSheetCallback() {
    override fun onStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_EXPANDED) {
            return
        }
        val dialog = sheet.dialog as? BottomSheetDialog ?: return
        sheet.configureDialogSystemBars(dialog)
    }

    override fun onSlide(bottomSheet: View, slideOffset: Float) {
    }
}
