/*
 * Runs one deferred action picked by kind on the target and argument given at construction,
 * casting each to the types that branch expects. Branches cover detaching camera use cases,
 * delivering player and DRM messages, surface and capture callbacks, recording which SDK classes
 * are present, and re-queueing event batches after an error code. A kind whose branch expects
 * other types fails with ClassCastException only when run is called, not at construction. Kinds 4,
 * 7 and any value outside the listed cases go to the default branch.
 */
package app.core;

import androidx.media3.exoplayer.ExoPlaybackException;
import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Surface;
import android.view.View;

import androidx.camera.core.Preview;
import androidx.camera.core.SurfaceRequest;

import com.google.common.util.concurrent.Callables;

import io.sentry.android.core.ActivityLifecycleIntegration;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class TaskRunner implements Runnable {
    /**
     * Selects the branch in run; target and argument are meaningful only together with it.
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    public TaskRunner(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Case labels are not in numeric order; default sits between 3 and 5 but still catches
        // only unlisted kinds.
        switch (this.kind) {
            case 0:
                ((Effect) this.target).apply((MetadataSource) this.argument);
                return;
            case 1: {
                CameraImpl camera = (CameraImpl) this.target;
                Collection useCases = (List) this.argument;
                camera.getClass();
                ArrayList detached = new ArrayList();
                boolean previewDetached = false;
                for (CameraImpl.UseCaseInfo info : (Collection<CameraImpl.UseCaseInfo>) useCases) {
                    // Only use cases still attached are removed and named in the log; others in
                    // the list are ignored, so repeating a detach does nothing.
                    if (camera.attachState.isAttached(info.getName())) {
                        AttachState attachState = camera.attachState;
                        String name = info.getName();
                        attachState.entries.remove(name);
                        detached.add(info.getName());
                        if (info.getUseCaseType() == PreviewUseCase.class) {
                            previewDetached = true;
                        }
                    }
                }
                // When none were detached, the camera is left untouched.
                if (!detached.isEmpty()) {
                    camera.debugLog(PersonPositions.newBuilderWith("Use cases [").append(TextUtils.join(", ", detached)).append("] now DETACHED for camera").toString(), null);
                    if (previewDetached) {
                        camera.control.previewState.getClass();
                    }
                    // The capture session is reset before configs are re-read, on every detach
                    // that removed something.
                    camera.resetCaptureSession();
                    // With no active configs left, the zoom control is marked inactive instead of
                    // rebuilding the session config.
                    if (camera.attachState.getActiveConfigs().isEmpty()) {
                        camera.control.zoomControl.active = false;
                    } else {
                        camera.updateSessionConfig();
                    }
                    // Nothing attached any more: close the camera
                    if (camera.attachState.getAttachedConfigs().isEmpty()) {
                        camera.control.clearPending();
                        camera.updateRepeatingConfig();
                        camera.control.setActive(false);
                        // A fresh capture session replaces the old one before the state-dependent
                        // close.
                        camera.captureSession = camera.newCaptureSession();
                        camera.debugLog("Closing camera.", null);
                        // The close step depends on the mapped state: the first branch requires
                        // that no device is held before setting state 1, the next two set state 6
                        // and close, and the last two cancel a pending reopen, finishing the close
                        // at once only if that cancel succeeded.
                        switch (CameraImpl.StateMap.ordinals[HashUtils.ordinal(camera.state)]) {
                            case 2:
                                ByteEscaper.checkState(null, camera.device == null);
                                camera.setState(1);
                                break;
                            case 4:
                            case 5:
                                camera.setState(6);
                                camera.closeCamera();
                                break;
                            case 6:
                            case 7: {
                                boolean cancelled = camera.reopenScheduler.cancel();
                                camera.setState(6);
                                if (cancelled) {
                                    ByteEscaper.checkState(null, camera.isCloseComplete());
                                    camera.finishClose();
                                }
                                break;
                            }
                            // Any other state only logs that the close was ignored.
                            default:
                                camera.debugLog(PersonPositions.newBuilderWith("close() ignored due to being in state: ").append(MediaHelpers.getPlayerStateNameShort(camera.state)).toString(), null);
                                break;
                        }
                    } else {
                        // Some use cases remain, so the attached config is reapplied, and a
                        // capture session is reopened only while the state is 4.
                        camera.applyAttachedConfig();
                        camera.updateRepeatingConfig();
                        if (camera.state == 4) {
                            camera.openCaptureSession();
                        }
                    }
                }
                return;
            }
            case 2:
                ((CaptureHandler) this.target).handle((CaptureEvents.Event) this.argument);
                return;
            case 3: {
                PreviewUseCase.SurfaceCallback callback = (PreviewUseCase.SurfaceCallback) this.target;
                SurfaceRequest request = (SurfaceRequest) this.argument;
                PreviewUseCase.Defaults defaults = PreviewUseCase.DEFAULTS;
                callback.onRequest(request);
                return;
            }
            default: {
                ActivityLifecycleIntegration activityLifecycleIntegration = (ActivityLifecycleIntegration) this.target;
                Activity activity = (Activity) this.argument;
                activityLifecycleIntegration.e(activityLifecycleIntegration.n.get(activity));
                return;
            }
            case 5: {
                CaptureRequestConfig captureRequestConfig = (CaptureRequestConfig) this.target;
                // Exactly one of format and quality must be set: with only format it is just
                // checked for null, with only quality it is completed, and both or neither throw.
                boolean hasFormat = captureRequestConfig.getFormat() != null;
                boolean hasQuality = captureRequestConfig.getQuality() != null;
                if (hasFormat && !hasQuality) {
                    Objects.requireNonNull(captureRequestConfig.getFormat());
                } else if (!hasQuality || hasFormat) {
                    throw new IllegalStateException("One and only one callback is allowed.");
                } else {
                    ResolutionModel.Quality quality = captureRequestConfig.getQuality();
                    Objects.requireNonNull(quality);
                    quality.complete();
                }
                return;
            }
            case 6: {
                SurfaceProcessor processor = (SurfaceProcessor) this.target;
                OutputSurface output = (OutputSurface) this.argument;
                Surface surface = output.getSurface(processor.executor, new KindCallback(1, processor, output));
                SurfaceRenderer renderer = processor.renderer;
                // The renderer must be initialized and used on its own thread before its surface
                // map is touched.
                renderer.checkInitialized(true);
                renderer.checkThread();
                // A surface already registered keeps its entry; a new one starts with the
                // NO_SURFACE placeholder.
                if (!renderer.surfaces.containsKey(surface)) {
                    renderer.surfaces.put(surface, SurfaceRenderer.NO_SURFACE);
                }
                processor.outputs.put(output, surface);
                return;
            }
            case 8: {
                Preview.SurfaceProvider surfaceProvider = (Preview.SurfaceProvider) this.target;
                SurfaceRequest request = (SurfaceRequest) this.argument;
                surfaceProvider.onSurfaceRequested(request);
                return;
            }
            case 9: {
                PlayerInternal player = (PlayerInternal) this.target;
                QueuedMessage message = (QueuedMessage) this.argument;
                player.getClass();
                try {
                    synchronized (message) {
                    }
                    try {
                        message.target.handleMessage(message.type, message.payload);
                    } finally {
                        // Marking in finally means the message counts as processed even when its
                        // handler throws.
                        message.markProcessed(true);
                    }
                    return;
                } catch (ExoPlaybackException e) {
                    PlayerLog.error("ExoPlayerImplInternal", "Unexpected error delivering message on external thread.", e);
                    throw new RuntimeException(e);
                }
            }
            case 10: {
                DrmEventListener.Event event = (DrmEventListener.Event) this.target;
                ((DrmEventListener) this.argument).onEvent(event.first, event.second);
                return;
            }
            case 11: {
                AdsHost.Listener listener = (AdsHost.Listener) this.target;
                MediaSource.MediaPeriodId mediaPeriodId = (MediaSource.MediaPeriodId) this.argument;
                // Forwards the period's ad group index and in-group ad index to the outer host's
                // event handler.
                AdsHost.getEventHandler(listener.outer).onAdEvent(listener.outer, mediaPeriodId.adGroupIndex, mediaPeriodId.adIndexInAdGroup);
                return;
            }
            case 12: {
                FrameSink.FrameSinkHandle frameSinkHandle = (FrameSink.FrameSinkHandle) this.target;
                FrameData frameData = (FrameData) this.argument;
                frameSinkHandle.getClass();
                synchronized (frameData) {
                }
                FrameSink frameSink = frameSinkHandle.sink;
                int frameCount = FrameTimings.frameCount;
                frameSink.submit(frameData);
                return;
            }
            case 13: {
                Context context = (Context) this.target;
                EventLogger logger = (EventLogger) this.argument;
                Intrinsics.checkNotNullParameter(context, "$context");
                Intrinsics.checkNotNullParameter(logger, "$logger");
                Bundle bundle = new Bundle();
                // The two arrays are parallel: the class at position i sets key i in the bundle
                // and bit i of the mask.
                String[] classNames = {"com.facebook.core.Core", "com.facebook.login.Login", "com.facebook.share.Share", "com.facebook.places.Places", "com.facebook.messenger.Messenger", "com.facebook.applinks.AppLinks", "com.facebook.marketing.Marketing", "com.facebook.gamingservices.GamingServices", "com.facebook.all.All", "com.android.billingclient.api.BillingClient", "com.android.vending.billing.IInAppBillingService"};
                String[] keys = {"core_lib_included", "login_lib_included", "share_lib_included", "places_lib_included", "messenger_lib_included", "applinks_lib_included", "marketing_lib_included", "gamingservices_lib_included", "all_lib_included", "billing_client_lib_included", "billing_service_lib_included"};
                // Each class found on the classpath sets its bit; the event is logged only when the mask changes
                int index = 0;
                int bitmask = 0;
                while (true) {
                    // next is computed before the lookup so the loop can test it after handling
                    // the current entry.
                    int next = index + 1;
                    String className = classNames[index];
                    String key = keys[index];
                    // A missing class leaves its key unset and its bit clear.
                    try {
                        Class.forName(className);
                        bundle.putInt(key, 1);
                        // If only the first and tenth classes load, the mask is 1 plus 512, which
                        // is 513.
                        bitmask |= 1 << index;
                    } catch (ClassNotFoundException ignored) {
                    }
                    // Stops after position 10, the last of the eleven entries.
                    if (next > 10) {
                        SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.appEventPreferences", 0);
                        // Logging happens only when the mask differs from the stored one; with
                        // none of the classes present and nothing stored, both are 0 and nothing
                        // is logged.
                        if (sharedPreferences.getInt("kitsBitmask", 0) != bitmask) {
                            sharedPreferences.edit().putInt("kitsBitmask", bitmask).apply();
                            logger.logEvent("fb_sdk_initialize", bundle);
                            return;
                        }
                        return;
                    }
                    index = next;
                }
            }
            case 14: {
                Integer code = (Integer) this.target;
                List list = (List) this.argument;
                Intrinsics.checkNotNullParameter(list, "$processedEvents");
                // Acts only when the first CollectionsKt.i0 check against the skip codes is false
                // and the one against the retry codes is true; any other code leaves the events
                // alone.
                if (!CollectionsKt.i0(EventRetryState.skipCodes, code) && CollectionsKt.i0(EventRetryState.retryCodes, code)) {
                    // Once five retries have been counted, the queued events are cleared and the
                    // count goes back to 0 instead of re-queueing again.
                    if (EventRetryState.retryCount >= 5) {
                        EventRetryState.getEvents().clear();
                        EventRetryState.retryCount = 0;
                        return;
                    }
                    // The processed events go back at the front of the queue, ahead of newer ones.
                    EventRetryState.getEvents().addAll(0, list);
                    EventRetryState.retryCount++;
                    return;
                }
                return;
            }
            case 15:
                Callables.b((NameSupplier) this.target, (Runnable) this.argument);
                return;
            case 16: {
                Runnable runnable = (Runnable) this.target;
                CallbackFuture.Resolver resolver = (CallbackFuture.Resolver) this.argument;
                // On failure the future is failed first and the exception is then rethrown to the
                // caller of run.
                try {
                    runnable.run();
                    return;
                } catch (Exception e) {
                    ((CallbackFuture.ResolverImpl) resolver).outer.fail(e);
                    throw e;
                }
            }
            case 17:
                com.cyvazo.i4.b.c((com.cyvazo.i4.b) this.target, (com.cyvazo.u8) this.argument);
                return;
            case 18:
                io.didomi.sdk.j9.d((View) this.target, (io.didomi.sdk.a) this.argument);
                return;
            case 19:
                io.didomi.sdk.r8.b((io.didomi.sdk.l1) this.target, (io.didomi.sdk.r8) this.argument);
                return;
        }
    }
}
