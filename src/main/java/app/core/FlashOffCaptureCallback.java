/*
 * Reacts to each completed capture by submitting one request built by FlashOffRequests.create from
 * the owner's current session settings. All of this runs under the owner's lock. When the owner
 * has no session settings, the completion is ignored.
 */
package app.core;

import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import java.util.Collections;

public final class FlashOffCaptureCallback extends CameraCaptureSession.CaptureCallback {
    public final Dispatcher owner;

    public FlashOffCaptureCallback(Dispatcher session) {
        this.owner = session;
    }

    @Override
    public final void onCaptureCompleted(CameraCaptureSession cameraCaptureSession, CaptureRequest captureRequest, TotalCaptureResult totalCaptureResult) {
        // Holding owner.lock across the read and the submit keeps the settings from being swapped
        // between the two by other code that takes the same lock.
        synchronized (this.owner.lock) {
            CaptureSessionSettings sessionSettings = this.owner.sessionSettings;
            if (sessionSettings == null) {
                return;
            }
            SettingsData settings = sessionSettings.settings;
            CameraLogger.debug("CaptureSession", "Submit FLASH_MODE_OFF request");
            Dispatcher session = this.owner;
            // A single-element list is used, so each completed capture produces exactly one
            // submission.
            session.submitRequests(Collections.singletonList(FlashOffRequests.create(settings)));
        }
    }
}
