/*
 * Runs one of many unrelated deferred actions, chosen by mode, on two untyped objects that run()
 * casts to the types that mode expects. The mode and both objects are fixed at construction, so a
 * mismatched pair fails with ClassCastException when the task runs. The actions cover a camera
 * use-case attach query, session, listener, frame and video callbacks, serial task chaining, Graph
 * request callbacks, purchase history loading, playback progress and camera setup for the pairing
 * screen. Any throwable, checked ones included, leaves run() unchanged through sneakyThrow.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraCaptureSession;
import android.util.DisplayMetrics;
import android.util.Pair;

import androidx.camera.view.PreviewView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.media3.common.o;

import com.facebook.AccessToken;
import com.facebook.GraphRequest;
import com.google.common.util.concurrent.ListenableFuture;

import cz.obvano.profile.ui.pairNewTvFragment.PairNewTvFragment;

import io.sentry.android.core.ActivityLifecycleIntegration;
import io.sentry.android.core.AppLifecycleIntegration;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.atomic.AtomicReference;

public final class DispatchRunnable2 implements Runnable {

    public final int mode;
    public final Object object;
    public final Object object2;

    public DispatchRunnable2(int mode, Object object, Object object2) {
        this.mode = mode;
        this.object = object;
        this.object2 = object2;
    }

    @Override
    public final void run() {
        // The whole switch sits inside this try so that checked exceptions can leave run(), which
        // declares none. Examples are those from Future.get and the Exception thrown in mode 17.
        try {
            switch (mode) {
                case 0:
                    CameraController controller = (CameraController) object;
                    CallbackFutures.Completer callback = (CallbackFutures.Completer) this.object2;
                    CameraUseCase useCase = controller.activeUseCase;
                    // With no active use case the callback gets false rather than an error.
                    // Otherwise the result is whether the attach state lists that use case's id.
                    if (useCase == null) {
                        callback.complete(Boolean.FALSE);
                        return;
                    }
                    String useCaseId = CameraController.useCaseId(useCase);
                    callback.complete(controller.attachState.isAttached(useCaseId));
                    return;
                case 1:
                    SessionStateCallbacks.Adapter adapter = (SessionStateCallbacks.Adapter) object;
                    CameraCaptureSession session = (CameraCaptureSession) object2;
                    adapter.callback.onConfigured(session);
                    return;
                case 2:
                    Pipeline.Stage stage = (Pipeline.Stage) object;
                    Pipeline.Input then = (Pipeline.Input) object2;
                    int counter = Pipeline.counter;
                    stage.accept(then);
                    return;
                case 3:
                    ListenerRegistry registry = (ListenerRegistry) object;
                    ListenerRegistry.Listener listener = (ListenerRegistry.Listener) object2;
                    // The listener is added when this task runs, on whatever thread runs it, not
                    // when the task is created.
                    registry.listeners.add(listener);
                    return;
                case 4:
                    ConsumerHost host = (ConsumerHost) object;
                    AtomicReference fnRef = (AtomicReference) object2;
                    // getClass() throws NullPointerException for a null host before the host is
                    // wrapped and handed to the receiver.
                    host.getClass();
                    ((Receiver) fnRef.get()).accept(new HostReference(host));
                    return;
                case 5:
                    PreviewView.e surfaceListener = (PreviewView.e) object;
                    SurfaceTexture surfaceTexture = (SurfaceTexture) object2;
                    surfaceTexture.getTimestamp();
                    surfaceListener.a();
                    return;
                case 7:
                    String className = (String) object;
                    Violation violation = (Violation) object2;
                    StrictModeSupport.Policy policy = StrictModeSupport.defaultPolicy;
                    // The violation is logged with the fragment class name and then thrown, so it
                    // propagates out of run() instead of being swallowed.
                    Intrinsics.checkNotNullParameter(violation, "$violation");
                    LogCalls.error("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + className, violation);
                    throw violation;
                case 8:
                    FrameSink.EventDispatcher sink = (FrameSink.EventDispatcher) object;
                    FrameCounters removeCancelled = (FrameCounters) object2;
                    int version = FrameTimings.version;
                    sink.target.onCounters(removeCancelled);
                    return;
                case 9:
                    FrameSink.EventDispatcher sink2 = (FrameSink.EventDispatcher) object;
                    TrackStats.Entry stats = (TrackStats.Entry) object2;
                    int versionForStats = FrameTimings.version;
                    sink2.target.onStats(stats);
                    return;
                case 10:
                    VideoListener.EventDispatcher dispatcher = (VideoListener.EventDispatcher) object;
                    androidx.media3.common.x add = (androidx.media3.common.x) object2;
                    VideoListener videoListener = dispatcher.listener;
                    int versionForVideo = FrameTimings.version;
                    videoListener.onVideoChange(add);
                    return;
                case 11:
                    Runnable command = (Runnable) object;
                    SerialRunner serialRunner = (SerialRunner) object2;
                    Intrinsics.checkNotNullParameter(command, "$command");
                    Intrinsics.checkNotNullParameter(serialRunner, "this$0");
                    try {
                        // The finally block calls scheduleNext whether the command returns or
                        // throws, so a throwing command still lets the next one be scheduled.
                        command.run();
                        return;
                    } finally {
                        serialRunner.scheduleNext();
                    }
                case 12:
                    AccessTokenHandler tokenHandler = (AccessTokenHandler) object;
                    AccessToken.a accessTokenData = (AccessToken.a) object2;
                    Intrinsics.checkNotNullParameter(tokenHandler, "this$0");
                    tokenHandler.handle(accessTokenData);
                    return;
                case 13:
                    ArrayList callbacks = (ArrayList) object;
                    GraphRequestList requests = (GraphRequestList) object2;
                    Intrinsics.checkNotNullParameter(callbacks, "$callbacks");
                    Intrinsics.checkNotNullParameter(requests, "$requests");
                    // Each stored result is first delivered to the callback it was paired with.
                    // Only after that does every listener in requests.backlog receive the request
                    // list.
                    Iterator<Pair> callbackIterator = callbacks.iterator();
                    while (callbackIterator.hasNext()) {
                        Pair pair = callbackIterator.next();
                        ((GraphRequest.b) pair.first).a((GraphResult) pair.second);
                    }
                    Iterator<GraphRequestList.BatchListener> listenerIterator = requests.backlog.iterator();
                    while (listenerIterator.hasNext()) {
                        listenerIterator.next().onBatch(requests);
                    }
                    return;
                case 14:
                    PurchaseHistoryLoader loader = (PurchaseHistoryLoader) object;
                    Runnable queryPurchaseHistoryRunnable = (Runnable) object2;
                    PurchaseHistoryLoader.Companion companion = PurchaseHistoryLoader.Companion;
                    // Once CrashGuard has recorded a failure for PurchaseHistoryLoader, later runs
                    // do nothing. A new throwable from the load is recorded instead of thrown.
                    if (CrashGuard.isReported(PurchaseHistoryLoader.class)) {
                        return;
                    }
                    try {
                        Intrinsics.checkNotNullParameter(loader, "this$0");
                        Intrinsics.checkNotNullParameter(queryPurchaseHistoryRunnable, "$queryPurchaseHistoryRunnable");
                        // loadDetails is handed a new ArrayList built from pendingRequests rather
                        // than the field itself.
                        loader.loadDetails(new ArrayList<>(loader.pendingRequests), queryPurchaseHistoryRunnable);
                        return;
                    } catch (Throwable error) {
                        CrashGuard.report(PurchaseHistoryLoader.class, error);
                        return;
                    }
                case 15:
                    ((ResultCallback) object).deliver((CallResult) object2);
                    return;
                case 16:
                    PlaybackProgressTracker tracker = (PlaybackProgressTracker) object;
                    PlaybackProgressTracker.ProgressTimerTask progressTask = (PlaybackProgressTracker.ProgressTimerTask) object2;
                    int initialValue = PlaybackProgressTracker.ProgressTimerTask.INITIAL_VALUE;
                    Intrinsics.checkNotNullParameter(tracker, "this$0");
                    Intrinsics.checkNotNullParameter(progressTask, "this$1");
                    // Progress is reported only while the player has started and no ad is showing.
                    // Every other case returns without a callback.
                    if (tracker.player.started && !tracker.player.isAdShowing()) {
                        if (tracker.player.isLive()) {
                            o player = tracker.player.getPlayer();
                            // A null player counts as position 0.
                            long position = player != null ? player.G() : 0L;
                            // Live playback reports only the position, and only when it differs
                            // from the last one sent. Repeated ticks at the same position
                            // therefore send nothing.
                            if (position != progressTask.lastPosition) {
                                tracker.listener.onLivePosition(position);
                                progressTask.lastPosition = position;
                                return;
                            }
                            return;
                        }
                        long contentCurrentPosition = tracker.player.getContentPosition();
                        long contentDuration = tracker.player.getContentDuration();
                        // Non-live content needs a positive duration, a positive position and a
                        // change from lastPosition. For example, position 0 at start or a duration
                        // of 0 is not reported.
                        if (contentDuration > 0 && contentCurrentPosition > 0 && contentCurrentPosition != progressTask.lastPosition) {
                            tracker.listener.onProgress(contentCurrentPosition, contentDuration);
                            progressTask.lastPosition = contentCurrentPosition;
                            return;
                        }
                        return;
                    }
                    return;
                case 17:
                    PairNewTvFragment fragment = (PairNewTvFragment) object;
                    ListenableFuture cameraProviderFuture = (ListenableFuture) object2;
                    StateHolder<Object>[] propertyArr = PairNewTvFragment.PROPERTIES;
                    Intrinsics.checkNotNullParameter(fragment, "this$0");
                    Intrinsics.checkNotNullParameter(cameraProviderFuture, "$cameraProviderFuture");
                    // get() blocks until the provider future completes. Any exception it throws is
                    // not caught by the bind try below and leaves through sneakyThrow.
                    fragment.cameraProvider = (androidx.camera.lifecycle.b) cameraProviderFuture.get();
                    LinkedHashSet<CameraSelectorFilter> newHashSet = new LinkedHashSet<>();
                    int lensFacing = fragment.scanAttempt;
                    // A scanAttempt of -1 fails this check. Any other value is used as the lens
                    // facing for the only camera filter added.
                    Checks.checkArgument("The specified lens facing is invalid.", lensFacing != -1);
                    newHashSet.add(new LensFacingMatcher(lensFacing));
                    fragment.cameraChooser = new CameraChooser(newHashSet);
                    DisplayMetrics displayMetrics = new DisplayMetrics();
                    if (ViewUtilsKt.isStarted(fragment)) {
                        fragment.getBinding().previewView.getDisplay().getRealMetrics(displayMetrics);
                    }
                    int longerSide = Math.max(displayMetrics.widthPixels, displayMetrics.heightPixels);
                    int shorterSide = Math.min(displayMetrics.widthPixels, displayMetrics.heightPixels);
                    double ratio = ((double) longerSide) / ((double) shorterSide);
                    // 0 picks 4:3, 1 picks 16:9, whichever is closer to the display
                    int aspectRatioMode;
                    // For example, a 2400x1080 display gives 2.22, which is nearer 1.78 than 1.33,
                    // so mode 1. A 1600x1200 display gives exactly 1.33 and mode 0. An exact tie
                    // picks 0.
                    if (Math.abs(ratio - 1.3333333333333333d) <= Math.abs(ratio - 1.7777777777777777d)) {
                        aspectRatioMode = 0;
                    } else {
                        aspectRatioMode = 1;
                    }
                    int rotation = fragment.getBinding().previewView.getDisplay().getRotation();
                    PreviewUseCase.Builder previewBuilder = new PreviewUseCase.Builder();
                    int targetAspectRatio = aspectRatioMode == -1 ? 0 : aspectRatioMode;
                    // The display rotation is written as both the target rotation and the app
                    // rotation.
                    previewBuilder.options.insert(OutputOptions.ASPECT_RATIO, targetAspectRatio);
                    previewBuilder.options.insert(OutputOptions.ROTATION, rotation);
                    previewBuilder.options.insert(OutputOptions.APP_ROTATION, rotation);
                    PreviewSettings imageAnalysisConfig = new PreviewSettings(ConfigHolder2.copyOf(previewBuilder.options));
                    OutputConfigChecks.validate(imageAnalysisConfig);
                    PreviewUseCase analysisUseCase = new PreviewUseCase(imageAnalysisConfig);
                    analysisUseCase.setSurfaceProvider(fragment.getBinding().previewView.getSurfaceProvider());
                    fragment.preview = analysisUseCase;
                    AnalysisUseCase.Builder imageCaptureBuilder = new AnalysisUseCase.Builder();
                    imageCaptureBuilder.options.insert(AnalysisSettings.STRATEGY, 0);
                    AnalysisSettings imageCaptureConfig = new AnalysisSettings(ConfigHolder2.copyOf(imageCaptureBuilder.options));
                    OutputConfigChecks.validate(imageCaptureConfig);
                    AnalysisUseCase imageCaptureUseCase = new AnalysisUseCase(imageCaptureConfig);
                    // Without a camera executor no analyzer is attached, but the analysis use case
                    // is still stored and the camera is still bound.
                    ExecutorService executorService = fragment.cameraExecutor;
                    if (executorService != null) {
                        BarcodeAnalyzerHolder barcodeAnalyzerHolder = fragment.analysisPipeline;
                        if (barcodeAnalyzerHolder == null) {
                            throw new Exception("barcode analyzer is not initialized");
                        }
                        // The use case's lock and the slot's own lock are both held, so the
                        // analyzer and its executor are replaced together.
                        synchronized (imageCaptureUseCase.analyzerLock) {
                            AnalyzerSlot captureHandler = imageCaptureUseCase.analyzerSlot;
                            AnalyzerAdapter analyzerAdapter = new AnalyzerAdapter(barcodeAnalyzerHolder);
                            synchronized (captureHandler.lock) {
                                captureHandler.analyzer = analyzerAdapter;
                                captureHandler.executor = executorService;
                            }
                            // notifyActive runs only when no analyzer was set before, that is, on
                            // the first attach and not on a replacement.
                            if (imageCaptureUseCase.analyzer == null) {
                                imageCaptureUseCase.notifyActive();
                            }
                            imageCaptureUseCase.analyzer = barcodeAnalyzerHolder;
                        }
                    }
                    fragment.imageAnalysis = imageCaptureUseCase;
                    try {
                        fragment.bindCamera();
                        return;
                    } catch (Exception bindError) {
                        AppLog.logger.report(bindError);
                        CoordinatorLayout coordinatorLayout = fragment.getBinding().coordinatorLayout;
                        String message = bindError.getLocalizedMessage();
                        if (message == null) {
                            message = bindError.getMessage();
                            if (message == null) {
                                return;
                            }
                        }
                        SnackbarUtilsKt.showSnackbar(coordinatorLayout, message, null, null, 252);
                        return;
                    }
                // Modes 18 and up hand the second object to a Sentry integration method. Any mode
                // not listed, such as 6, reaches the default branch.
                case 18:
                    ((ActivityLifecycleIntegration) object).i((TransactionHandle) object2);
                    return;
                default:
                    ((AppLifecycleIntegration) object).a((HubHandle) object2);
                    return;
            }
        } catch (Throwable thrown) {
            // The same throwable is rethrown without wrapping, so callers catch its original type.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception from run(), which cannot declare it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Erasure makes the cast to T a no-op, so any throwable is thrown exactly as it is.
        throw (T) thrown;
    }
}
