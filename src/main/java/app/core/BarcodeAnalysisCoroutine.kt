/*
 * Turns one camera frame into a scanner input at its rotation, suspends until scanning finishes,
 * and hands the barcodes to the holder's callback.
 */
package app.core

import android.media.Image
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.common.InputImage
import kotlinx.coroutines.tasks.await

suspend fun analyzeBarcodeImage(analyzer: BarcodeAnalyzerHolder, image: Image, imageProxy: ImageProxy) {
    try {
        val image = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)
        val barcodes = analyzer.scanner.process(image).await()
        analyzer.callback(barcodes)
        // The proxy is closed on both paths, since CameraX sends no further frames until it is.
        imageProxy.close()
    } catch (e: Exception) {
        ErrorLogger.log(e)
        imageProxy.close()
    }
}
