/*
 * Runs one of three deferred calls chosen by type, casting the four untyped fields to the types
 * that branch expects. Type 0 forwards a completed camera capture to the wrapped callback. Type 1
 * forwards a load event to the listener of the dispatcher's owner. Any other type runs a
 * button-event prediction for a record. The fields must be supplied in the order each branch casts
 * them, or run fails with a ClassCastException.
 */
package app.core

import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import android.util.Pair
import java.util.Locale

class DispatchRunnable3(
        private val field0: Any?,
        private val field1: Any?,
        private val field2: Any?,
        private val field3: Any?,
        private val type: Int,
) : Runnable {
    override fun run() {
        when (type) {
            0 -> {
                val receiver = field0 as CaptureCallbackWrapper
                val session = field1 as CameraCaptureSession
                val request = field2 as CaptureRequest
                val result = field3 as TotalCaptureResult
                receiver.callback.onCaptureCompleted(session, request, result)
            }

            1 -> {
                val receiver = field0 as DefaultMediaSourceEventListener.EventDispatcher
                // The pair's first and second go to the listener as given, null included.
                val pair = field1 as Pair<Int?, MediaPeriodId?>
                val loadEventInfo = field2 as LoadEventInfo
                val mediaLoadData = field3 as MediaLoadData
                receiver.owner.eventListener.onLoadEvent(
                        pair.first,
                        pair.second,
                        loadEventInfo,
                        mediaLoadData
                )
            }

            else -> {
                val receiver = field0 as MetadataRecord
                val label = field1 as String
                val predictor = field2 as ButtonEventPredictor
                val recordId = field3 as String
                // After any throwable has been reported for ButtonEventPredictor, later runs of
                // this branch do nothing.
                if (!CrashGuard.isReported(ButtonEventPredictor::class.java)) {
                    try {
                        // The inner catch swallows every Exception, so only Errors and other
                        // non-Exception throwables reach the outer catch and get reported.
                        try {
                            val language = (LocaleUtils.getLanguage(AppContext.get()) as String)
                                    .lowercase(Locale.getDefault())
                            val features = FeatureExtractor.extract(language, receiver)
                            val text = FeatureExtractor.buildText(label, predictor.config, language)
                            // With no features extracted, nothing is predicted or stored.
                            if (features != null) {
                                val predicted =
                                        MtmlPredictor.predict(
                                                MtmlPredictor.Task.MTML_APP_EVENT_PREDICTION,
                                                arrayOf(features),
                                                arrayOf(text)
                                        )
                                if (predicted != null) {
                                    val modelLabel = predicted[0]
                                    // The first predicted label is always stored for the record,
                                    // but it is saved with the label text and features only when
                                    // it is not "other".
                                    PredictionStorage.store(recordId, modelLabel)
                                    if (modelLabel != "other") {
                                        ButtonEventPredictor.save(modelLabel, label, features)
                                    }
                                }
                            }
                        } catch (_: Exception) {
                            // Ignore
                        }
                    } catch (throwable: Throwable) {
                        CrashGuard.report(ButtonEventPredictor::class.java, throwable)
                    }
                }
            }
        }
    }
}
