package app.core

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.common.Barcode
import kotlinx.coroutines.runBlocking

/**
 * The camera's frame analyzer: each frame goes to the barcode scanner, and the barcodes it finds
 * to callback (analyzeBarcodeImage closes the frame so the next one comes).
 */
class BarcodeAnalyzerHolder(
    val scanner: BarcodeScanner,
    val callback: (List<Barcode>) -> Unit,
) : ImageAnalysis.Analyzer {
    @androidx.camera.core.ExperimentalGetImage
    override fun analyze(imageProxy: ImageProxy) {
        val image = imageProxy.image
        if (image == null) {
            imageProxy.close()
            return
        }
        // Runs on the analysis executor's thread; the next frame waits until this one is read.
        runBlocking { analyzeBarcodeImage(this@BarcodeAnalyzerHolder, image, imageProxy) }
    }
}
