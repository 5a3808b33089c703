/*
 * One callback object that implements many framework interfaces and forwards each call to the
 * object held in target. Every method casts target to the single type it expects, so an instance
 * only works through the interface that matches what it was built with; any other target throws
 * ClassCastException. The integer variant is read only by attachCompleter, where it chooses among
 * four branches. The other methods are direct adapters, covering payload forwarding, permission
 * results, rollout registration, stale-work checks, cast state changes, report enqueue results,
 * topic changes and database opening.
 */
package app.core;

import android.util.Log;

import androidx.fragment.app.FragmentActivity;
import androidx.media3.common.o;

import com.google.android.gms.cast.framework.CastStateListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;

import cz.obvano.profile.ui.pairNewTvFragment.CameraProviderInitializer;
import cz.obvano.profile.ui.pairNewTvFragment.PairNewTvFragment;
import cz.obvano.profile.ui.pairNewTvFragment.PermanentlyDeniedAction;
import cz.obvano.profile.ui.pairNewTvFragment.PermissionDeniedAction;

import java.io.File;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.RejectedExecutionException;

public final class CallbackDispatcher implements CompleterFutures.Resolver, ChangeFeed.Observer, DeferredProvider.Handler, WorkQueue.Callback, ResultSink.Receiver, EventStore.Producer, ComponentHooks.Hook, Continuation, SuccessContinuation, ListenerRegistry.Event, CastStateListener, ResultCallback3, GuardedWork {

    /**
     * Branch selector for attachCompleter. Values 0, 2 and 3 each expect their own target type,
     * and any other value treats target as a SurfaceOutputHolder.
     */
    public final int variant;

    public final Object target;

    public CallbackDispatcher(Object obj, int i) {
        this.variant = i;
        this.target = obj;
    }

    /**
     * Sends the payload to the host's sink; the payload must be a DataPayload or the cast throws.
     */
    public final void accept(Payload payload) {
        PayloadHost host = (PayloadHost) this.target;
        DataPayload dataPayload = (DataPayload) payload;
        host.sink.send(dataPayload);
    }

    /**
     * Returns a label for the future being built. Depending on variant, it either stores the
     * completer on target for later completion or schedules a runnable that receives it on a
     * camera executor.
     */
    @Override
    public final Object attachCompleter(CompleterFutures.Completer completer) {
        int i = this.variant;
        if (i != 0) {
            if (i == 2) {
                CameraController controller = (CameraController) this.target;
                controller.executor.execute(new ControlRunnable(2, controller, completer));
                return "clearCaptureRequestOptions";
            }
            if (i != 3) {
                ((SurfaceOutputHolder) this.target).closeCompleter = completer;
                return "SurfaceOutputImpl close future complete";
            }
            ((CaptureCompleteTracker) this.target).completer = completer;
            return "CaptureCompleteFuture";
        }
        MeteringRepeatingHelper helper = (MeteringRepeatingHelper) this.target;
        helper.getClass();
        try {
            helper.executor.execute(new SessionRunnable(0, helper, completer));
        } catch (RejectedExecutionException rejected) {
            // When the camera executor has shut down, the future fails at once instead of staying
            // pending.
            completer.setException(new RuntimeException("Unable to check if MeteringRepeating is attached. Camera executor shut down."));
        }
        return "isMeteringRepeatingAttached";
    }

    @Override
    public final void onPermissionsResult(Object obj) {
        PairNewTvFragment pairNewTvFragment = (PairNewTvFragment) this.target;
        Map map = (Map) obj;
        DelegatedProperty<Object>[] properties = PairNewTvFragment.PROPERTIES;
        NullChecks.checkParameter(pairNewTvFragment, "this$0");
        FragmentActivity requireActivity = pairNewTvFragment.requireActivity();
        NullChecks.checkExpressionValue(requireActivity, "requireActivity()");
        NullChecks.checkExpressionValue(map, "permissions");
        // PermissionResults.handle receives the permission map and three fragment actions:
        // initialising the camera provider, handling a denial and handling a permanent denial.
        PermissionResults.handle(requireActivity, map, new CameraProviderInitializer(pairNewTvFragment), new PermissionDeniedAction(pairNewTvFragment), new PermanentlyDeniedAction(pairNewTvFragment));
    }

    @Override
    public final void registerRemoteConfigSubscriber(LazyProvider provider) {
        RolloutsSubscriber subscriber = (RolloutsSubscriber) this.target;
        ((RolloutsSource) provider.get()).register(subscriber);
        // Level 3 is Log.DEBUG, so the message is written only when debug logging is enabled for
        // the FirebaseCrashlytics tag.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Registering RemoteConfig Rollouts subscriber", null);
        }
    }

    @Override
    public final void completeIfCurrent(PendingWork work) {
        WorkScheduler scheduler = (WorkScheduler) this.target;
        scheduler.getClass();
        // Work whose token differs from the scheduler's currentToken is left untouched. The
        // comparison and complete() run together while work.lock is held.
        synchronized (work.lock) {
            if (work.token == scheduler.currentToken) {
                work.complete();
            }
        }
    }

    @Override
    public final void invoke(Object obj) {
        androidx.media3.common.c player = (RemotePlayer) this.target;
        o.b listener = (o.b) obj;
        o.a commands = RemotePlayer.BASE_COMMANDS;
        listener.N(player.R(), 1);
    }

    @Override
    public final void onCastStateChanged(int i) {
        OttPlayerView playerView = (OttPlayerView) this.target;
        int stability = OttPlayerView.STABILITY;
        NullChecks.checkParameter(playerView, "this$0");
        CastDeviceState castDeviceState = playerView.getCastDeviceState();
        // A player still marked as casting while the device state reads NOT_CONNECTED gets a
        // ViewRunnable of mode 22 posted to the view. The observers are notified only after that.
        if (playerView.isCasting() && castDeviceState == CastDeviceState.NOT_CONNECTED) {
            playerView.post(new ViewRunnable(playerView, 22));
        }
        // Every observer receives the single state value read above. The iterator must be a
        // SnapshotIterator, or the cast in the loop throws.
        Iterator<CastStateObserver> iterator = playerView.castStateObservers.iterator();
        while (true) {
            SnapshotIterator snapshot = (SnapshotIterator) iterator;
            if (!snapshot.hasNext()) {
                return;
            }
            ((CastStateObserver) snapshot.next()).onCastDeviceStateChanged(castDeviceState);
        }
    }

    @Override
    public final Object then(Task task) {
        boolean sent;
        ((ReportQueue) this.target).getClass();
        // Resolves to true when the report was enqueued and false otherwise. A failure to delete
        // the local report file is only logged, and the report still counts as sent.
        if (task.isSuccessful()) {
            QueuedReport report = (QueuedReport) task.getResult();
            AppUtils logger = AppUtils.SHARED_INSTANCE_2;
            logger.logDebug(Texts.builder("Crashlytics report successfully enqueued to DataTransport: ").append(report.getSessionId()).toString());
            File file = report.getReportFile();
            if (file.delete()) {
                logger.logDebug(Texts.builder("Deleted report file: ").append(file.getPath()).toString());
            } else {
                logger.logError(Texts.builder("Crashlytics could not delete report file: ").append(file.getPath()).toString(), null);
            }
            sent = true;
        } else {
            Logger3.warn("FirebaseCrashlytics", "Crashlytics report could not be enqueued to DataTransport", task.getException());
            sent = false;
        }
        return Boolean.valueOf(sent);
    }

    @Override
    public final Task then(Object obj) {
        String topic = (String) this.target;
        TopicSyncer syncer = (TopicSyncer) obj;
        com.google.firebase.messaging.a store = FirebaseMessaging.m;
        syncer.getClass();
        // Schedules a change of type "U" for the target topic, then asks the syncer to process
        // pending changes. The returned task is the one for this scheduled change.
        Task<Void> task = syncer.scheduleOperation(new TopicChange("U", topic));
        syncer.syncIfNeeded();
        return task;
    }

    @Override
    public final Object openDatabase() {
        // Returns the writable database of the SchemaHelper target.
        return ((SchemaHelper) this.target).getWritableDatabase();
    }
}
