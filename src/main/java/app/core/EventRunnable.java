/*
 * Runs one deferred action on a single stored object, chosen by mode. run() casts the object to
 * the type that mode expects, so a mismatched pair fails with ClassCastException. The actions
 * include completing a pending close, passing on a queued camera item, sending lifecycle pause and
 * stop events, registering a Room invalidation observer, delivering a frame under a lock, starting
 * postponed fragment transitions and calling several SDK entry points. Apart from mode 11's lock,
 * each mode works alone on its object.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ProcessLifecycleOwner;
import androidx.media3.exoplayer.dash.DashMediaSource;

import com.cyvazo.sdk.common.utils.ThreadsKt;

import cz.obvano.core.ui.contentMetadataBottomSheet.ContentMetadataBottomSheet;
import cz.obvano.dashboard.ui.homepageFragment.HomepageFragment;
import cz.obvano.search.ui.searchFragment.SearchFragment;

import io.didomi.sdk.view.ctv.DidomiTVSwitch;
import io.didomi.sdk.view.mobile.DidomiToggle;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.acra.builder.ReportExecutor;
import org.acra.util.ApplicationStartupProcessor;

public final class EventRunnable implements Runnable {
    public final int mode;
    public final Object object;

    public EventRunnable(Object object, int mode) {
        this.mode = mode;
        this.object = object;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                ((SessionController.PendingClose) object).complete();
                return;
            case 1:
                androidx.camera.core.c analyzer = (androidx.camera.core.c) this.object;
                // While holding u, the code clears w. If v holds an item, v is set to null before
                // that item is passed to f, so a queued item is handed on only once.
                synchronized (analyzer.u) {
                    analyzer.w = null;
                    androidx.camera.core.d pending = analyzer.v;
                    if (pending != null) {
                        analyzer.v = null;
                        analyzer.f(pending);
                    }
                    return;
                }
            case 3:
                DelayedTask delayedTask = (DelayedTask) object;
                delayedTask.future = null;
                delayedTask.reschedule();
                return;
            case 4:
                CameraController.AvailabilityCallback availabilityCallback =
                        (CameraController.AvailabilityCallback) ((CameraRegistry.Listener) object);
                // The controller reopens only when its state equals 4. In any other state this
                // availability event is ignored.
                if (availabilityCallback.this$0.state == 4) {
                    availabilityCallback.this$0.reopen();
                    return;
                }
                return;
            case 5:
                ((StateNotifier) object).notifyChanged();
                return;
            case 6:
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) object;
                ProcessLifecycleOwner instance = ProcessLifecycleOwner.k;
                Intrinsics.checkNotNullParameter(owner, "this$0");
                // When d is 0, e is set and ON_PAUSE is sent. ON_STOP then needs c at 0 and e
                // true, which this same pass may have just set, and sending it sets f.
                if (owner.d == 0) {
                    owner.e = true;
                    owner.h.f(Lifecycle.Event.ON_PAUSE);
                }
                if (owner.c == 0 && owner.e) {
                    owner.h.f(Lifecycle.Event.ON_STOP);
                    owner.f = true;
                }
                return;
            case 7:
                int sourceFlag = DashMediaSource.X;
                ((DashMediaSource) object).C();
                return;
            case 8:
                Context context = (Context) object;
                // Each run builds a new pool with no core threads, at most one thread and an
                // unbounded queue. With a keep-alive of 0, its thread ends once the queue is
                // empty.
                new ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, new LinkedBlockingQueue()).execute(new ContextRunnable(context, 6));
                return;
            case 9:
                androidx.room.f client = (androidx.room.f) this.object;
                Intrinsics.checkNotNullParameter(client, "this$0");
                try {
                    // If f is null the step is skipped. Otherwise the result of T(g, a) goes to d,
                    // then e is added to b; a null e throws the uninitialized-property error for
                    // "observer".
                    androidx.room.c service = client.f;
                    if (service != null) {
                        client.d = service.T(client.g, client.a);
                        androidx.room.d invalidationTracker = client.b;
                        androidx.room.d.c observer = client.e;
                        if (observer != null) {
                            invalidationTracker.a(observer);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("observer");
                            throw null;
                        }
                    }
                    return;
                } catch (RemoteException remoteError) {
                    // A RemoteException is only logged as a warning and not rethrown.
                    LogCalls.warn("ROOM", "Cannot register multi-instance invalidation callback", remoteError);
                    return;
                }
            case 10:
                PendingOperation operation = (PendingOperation) object;
                Intrinsics.checkNotNullParameter(operation, "this$0");
                operation.getClass();
                throw null;
            case 11:
                FrameCoordinator coordinator = (FrameCoordinator) object;
                FrameCallback frameCallback = coordinator.frameCallback;
                if (frameCallback != null) {
                    boolean lockHeld = false;
                    try {
                        // frameLock, once acquired, is released in finally on every exit from this block.
                        coordinator.frameLock.acquire();
                        // lockHeld becomes true only after acquire returns, so an acquire that
                        // throws never leads to a release of a permit that was never taken.
                        lockHeld = true;
                        frameCallback.onFrame(coordinator.frameSource.currentFrame());
                        // Posting to the main thread needs both the static POST_TO_MAIN flag and
                        // an attached coordinator.
                        if (FrameCoordinator.POST_TO_MAIN && coordinator.attached) {
                            if (coordinator.mainHandler == null) {
                                // The main-thread handler and its runnable are created on the
                                // first post and reused for every later frame.
                                coordinator.mainHandler = new Handler(Looper.getMainLooper());
                                coordinator.mainRunnable = new DispatchRunnable7(coordinator, 12);
                            }
                            coordinator.mainHandler.post(coordinator.mainRunnable);
                            return;
                        }
                        return;
                    } catch (InterruptedException ignored) {
                        // An InterruptedException ends the task with no frame work after that
                        // point.
                        return;
                    } finally {
                        if (lockHeld) {
                            coordinator.frameLock.release();
                        }
                    }
                } else {
                    return;
                }
            case 12:
                ObserverSupport.Forwarder forwarder = (ObserverSupport.Forwarder) object;
                ObserverSupport support = ObserverSupport.instance;
                forwarder.onCompleted();
                return;
            case 13:
                ((RefreshController) object).refresh(true);
                return;
            case 14:
                com.cyvazo.mc.d((com.cyvazo.mc) object);
                return;
            case 15:
                ThreadsKt.a((NoArgFunction) object);
                return;
            case 16:
                ((com.evnorix.ottplayer.offline.d.c) object).b();
                return;
            case 17:
                ContentMetadataBottomSheet contentMetadataBottomSheet = (ContentMetadataBottomSheet) object;
                StateHolder<Object>[] propertyArr = ContentMetadataBottomSheet.delegatedProperties;
                Intrinsics.checkNotNullParameter(contentMetadataBottomSheet, "this$0");
                // System bars are adjusted only when the sheet has a dialog; without one this run
                // does nothing.
                Dialog dialog = contentMetadataBottomSheet.getDialog();
                if (dialog != null) {
                    ViewUtilsKt.configureDialogSystemBars(contentMetadataBottomSheet, dialog, 6);
                    return;
                }
                return;
            case 18:
                Fragment homepage = (HomepageFragment) object;
                StateHolder<Object>[] propertyArr2 = HomepageFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(homepage, "this$0");
                // The postponed enter transition starts only when the fragment is at least
                // STARTED. Below that state this run skips it.
                if (homepage.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    homepage.startPostponedEnterTransition();
                    return;
                }
                return;
            case 19:
                Fragment search = (SearchFragment) object;
                StateHolder<Object>[] propertyArr3 = SearchFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(search, "this$0");
                // Same lifecycle check as mode 18, applied to the search screen.
                if (search.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    search.startPostponedEnterTransition();
                    return;
                }
                return;
            case 20:
                io.didomi.sdk.f9.d((DidomiToggle) object);
                return;
            case 21:
                io.didomi.sdk.h8.c((DidomiTVSwitch) object);
                return;
            case 22:
                io.didomi.sdk.q4.e((io.didomi.sdk.q4) object);
                return;
            case 23:
                ReportExecutor.a((ReportExecutor) object);
                return;
            // Mode 2, which has no case of its own, and any mode above 23 run this branch.
            default:
                ApplicationStartupProcessor.a((ApplicationStartupProcessor) this.object);
                return;
        }
    }
}
