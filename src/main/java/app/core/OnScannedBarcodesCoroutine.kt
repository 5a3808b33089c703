/*
 * Handles barcodes scanned in the TV pairing fragment. It takes the first barcode's raw value and
 * keeps the text before the first slash. It then launches ScanPersonCoroutine with that text in
 * the view model's scope on Dispatchers.Default. An empty list does nothing.
 */
package app.core

import app.core.CoroutineLaunch as InstrumentUtils
import com.google.mlkit.vision.barcode.common.Barcode
import cz.obvano.profile.ui.pairNewTvFragment.PairNewTvFragment
import kotlinx.coroutines.Dispatchers

class OnScannedBarcodesCoroutine(
    val barcodes: List<Barcode>,
    val fragment: PairNewTvFragment,
) {

    fun run() {
        if (barcodes.isNotEmpty()) {
            // A raw value such as "ABC123/extra" yields "ABC123", and a value without a slash is
            // used whole.
            val barcode = barcodes.first().content.rawValue().toString()
                .split("/").firstOrNull() ?: return

            val viewModel = fragment.viewModel
            InstrumentUtils.asyncDeferred(
                ByteEscaper.viewModelScope(viewModel),
                Dispatchers.Default,
                null, ScanPersonCoroutine(viewModel, barcode, null),
                2
            )
        }
    }

}
