package cz.obvano.contentDetail.ui.upsellWithListBottomSheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

// The upsell sheet's call under BottomSheetBehavior's short name (as the programme sheet's SheetNames.kt).

/** The sheet's peek height. */
fun <V : View> BottomSheetBehavior<V>.C(peekHeight: Int) = setPeekHeight(peekHeight)
