/*
 * Bottom sheet callback that, on each state change other than 3, passes the sheet's dialog and 2
 * to configureDialogSystemBars if that dialog is a BottomSheetDialog; sliding does nothing.
 */
package app.core

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior
import cz.obvano.core.ui.contentMetadataBottomSheet.ContentMetadataBottomSheet

class ContentMetadataBottomSheetCallback(val sheet: ContentMetadataBottomSheet) : BottomSheetBehavior.BottomSheetCallback() {
	override fun onStateChanged(bottomSheet: View, newState: Int) {
		if (newState == 3) {
			return
		}
		val dialog = sheet.dialog
		val dialog2 = if (dialog is com.google.android.material.bottomsheet.BottomSheetDialog) dialog else null
		if (dialog2 != null) {
			sheet.configureDialogSystemBars(dialog2, 2)
		}
	}

	override fun onSlide(bottomSheet: View, slideOffset: Float) {

	}
}
