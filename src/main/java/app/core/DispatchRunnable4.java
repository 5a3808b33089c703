/*
 * Runs one of many unrelated deferred actions, picked by an integer tag and given two untyped
 * arguments. It covers camera surfaces, media playback, Facebook app-event reporting, Firebase
 * messaging and UI restoration. The constructor stores the tag and both objects. run() casts first
 * and second to the types the chosen case expects, so a caller must pair each tag with matching
 * argument types or a ClassCastException follows. Tags outside 0–22 fall through to the
 * SendingConductor default.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.SurfaceTexture;
import android.os.Looper;
import android.view.Surface;

import com.facebook.GraphRequest;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.messaging.FirebaseMessaging;

import io.didomi.sdk.M2;
import io.didomi.sdk.events.Event;

import java.text.DateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.acra.sender.SendingConductor;

import cz.obvano.core.adapters.PageLayoutAdapter;

public final class DispatchRunnable4 implements Runnable {
    public final int tag;
    public final Object first;
    public final Object second;

    public DispatchRunnable4(int i, Object obj, Object obj2) {
        this.tag = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {
        int tag = this.tag;
        switch (tag) {
            case 0:
                Surface surface = (Surface) this.first;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.second;
                // The Surface is released before the SurfaceTexture it was built on.
                surface.release();
                surfaceTexture.release();
                break;
            case 1:
                SurfaceHandoff.InfoListener infoListener = (SurfaceHandoff.InfoListener) this.first;
                SurfaceHandoff.Info info = (SurfaceHandoff.Info) this.second;
                int handoffFlags = SurfaceHandoff.FLAGS;
                infoListener.onInfoChanged(info);
                break;
            case 2:
                CaptureTarget captureTarget = (CaptureTarget) this.first;
                androidx.camera.core.d capturedImage = (androidx.camera.core.d) this.second;
                // The only effect is a NullPointerException when the target's format or the image
                // is null.
                Objects.requireNonNull(captureTarget.getFormat());
                Objects.requireNonNull(capturedImage);
                break;
            case 3:
                TextureRenderer renderer = (TextureRenderer) this.first;
                SurfaceHandoff handoff = (SurfaceHandoff) this.second;
                // Counts surfaces handed out by this renderer, incremented before the new one is
                // created.
                int surfaceCount = renderer.surfaceCount + 1;
                renderer.surfaceCount = surfaceCount;
                GlTextureContext glContext = renderer.glContext;
                glContext.prepare(true);
                glContext.attach();
                // The texture id is read only after prepare(true) and attach() have run on the GL
                // context, and the SurfaceTexture is built on it.
                int textureId = glContext.textureId;
                SurfaceTexture surfaceTexture2 = new SurfaceTexture(textureId);
                // Sizes the producer buffers to the requested resolution, so frames arrive at the
                // handoff's width and height.
                surfaceTexture2.setDefaultBufferSize(handoff.resolution.getWidth(), handoff.resolution.getHeight());
                Surface surface2 = new Surface(surfaceTexture2);
                // The release callback gets both the texture and the surface so it can dispose of
                // them together once the consumer is done.
                handoff.provideSurface(surface2, renderer.executor, new SurfaceReleaseCallback(renderer, surfaceTexture2, surface2));
                // Frame-available callbacks go to the renderer on its own handler thread, not the
                // thread running this case.
                surfaceTexture2.setOnFrameAvailableListener(renderer, renderer.handler);
                break;
            case 4:
                StrictModeHelper.Policy policy = (StrictModeHelper.Policy) this.first;
                PolicyViolation violation = (PolicyViolation) this.second;
                StrictModeHelper.Policy defaultPolicy = StrictModeHelper.defaultPolicy;
                Intrinsics.checkNotNullParameter(policy, "$policy");
                Intrinsics.checkNotNullParameter(violation, "$violation");
                policy.getClass();
                throw null;
            case 5:
                PlaybackController.ControllerRef controllerRef = (PlaybackController.ControllerRef) this.first;
                FrameEvent frameEvent = (FrameEvent) this.second;
                controllerRef.getClass();
                synchronized (frameEvent) {
                }
                PlaybackController controller = controllerRef.controller;
                int version = MediaUtil.VERSION;
                controller.handleRenderTick(frameEvent);
                break;
            case 6:
                PlaybackController.ControllerRef controllerRef2 = (PlaybackController.ControllerRef) this.first;
                DecoderStatus.Entry entry2 = (DecoderStatus.Entry) this.second;
                PlaybackController controller2 = controllerRef2.controller;
                int version2 = MediaUtil.VERSION;
                controller2.handleDecoderAvailable(entry2);
                break;
            case 7:
                DrmSessionRegistry.SessionReference reference = (DrmSessionRegistry.SessionReference) this.first;
                androidx.media3.common.Format mediaFormat = (androidx.media3.common.Format) this.second;
                DrmSessionRegistry registry = reference.outer;
                // A session is acquired only while the registry has active users and this
                // reference was not released. Otherwise the reference stays without a session and
                // is not added to the registry's list.
                if (registry.activeCount != 0 && !reference.released) {
                    Looper looper = registry.looper;
                    looper.getClass();
                    reference.session = registry.acquire(looper, reference.dispatcher, mediaFormat, false);
                    // Adding the reference after acquire means the list only ever holds references
                    // that own a session.
                    reference.outer.references.add(reference);
                }
                break;
            case 8:
                DrmEventListener.EventArgs eventArgs = (DrmEventListener.EventArgs) this.first;
                DrmEventListener drmEventListener = (DrmEventListener) this.second;
                drmEventListener.handleEvent(eventArgs.windowIndex, eventArgs.periodId);
                break;
            case 9:
                androidx.media3.exoplayer.offline.b offlineTask = (androidx.media3.exoplayer.offline.b) this.first;
                androidx.media3.exoplayer.offline.b.a offlineCallback = (androidx.media3.exoplayer.offline.b.a) this.second;
                int offlineFlags = androidx.media3.exoplayer.offline.b.o;
                offlineTask.getClass();
                offlineCallback.a(offlineTask);
                break;
            case 10:
                AdInsertionSource.StateListener stateListener = (AdInsertionSource.StateListener) this.first;
                androidx.media3.common.a adState = (androidx.media3.common.a) this.second;
                // Once the listener is stopped, late state updates are dropped without touching
                // the source.
                if (stateListener.stopped) {
                    return;
                }
                AdInsertionSource source = stateListener.outer;
                androidx.media3.common.a previousState = source.adState;
                if (previousState == null) {
                    // On the first state, one holder row is allocated per group count d, each
                    // starting as an empty array; with d = 3, groupHolders becomes three empty
                    // rows.
                    AdInsertionSource.GroupHolder[][] holders = new AdInsertionSource.GroupHolder[adState.d][];
                    source.groupHolders = holders;
                    Arrays.fill(holders, new AdInsertionSource.GroupHolder[0]);
                } else {
                    // Later states must keep the same group count as the first, otherwise
                    // checkState fails before the new state is stored.
                    Preconditions.checkState(adState.d == previousState.d);
                }
                source.adState = adState;
                // The new state is stored before both refreshes, so they read the updated adState.
                source.refreshSources();
                source.refreshTimeline();
                break;
            case 11:
                Context context = (Context) this.first;
                String applicationId = (String) this.second;
                InstallPublisher publisher = InstallPublisher.INSTANCE;
                Intrinsics.checkNotNullParameter(context, "$applicationContext");
                Intrinsics.checkNotNullParameter(applicationId, "$applicationId");
                InstallPublisher instance = InstallPublisher.INSTANCE;
                instance.getClass();
                // Skipped entirely once CrashGuard has recorded a failure for the publisher, so a
                // crashing path is not retried.
                if (!CrashGuard.isReported(instance)) {
                    try {
                        try {
                            AttributionInfo cachedInfo = AttributionInfo.cached;
                            AttributionInfo attributionInfo = AttributionInfo.Factory.fromContext(context);
                            SharedPreferences sharedPreferences = context.getSharedPreferences("com.facebook.sdk.attributionTracking", 0);
                            String pingKey = Intrinsics.stringPlus("ping", applicationId);
                            // The last ping time is stored per application under "ping" +
                            // applicationId; the default 0 means no install has been recorded yet.
                            long lastPing = sharedPreferences.getLong(pingKey, 0L);
                            JsonPayload payload;
                            try {
                                HashMap mapping = AppEventRequests.mapping;
                                payload = AppEventRequests.build(AppEventRequests.Kind.MOBILE_INSTALL_EVENT, attributionInfo,
                                        AppEventsOptions.Helper.anonymousId(context), InstallPublisher.getDeviceId(context), context);
                            } catch (PayloadException e) {
                                // Payload failures are rewrapped, then caught by the Exception
                                // handler below and logged instead of propagating.
                                throw new SdkException("An error occurred while publishing install.", e);
                            }
                            String settingsName = InstallSettings.NAME;
                            String referrer = InstallSettings.Store.getInstallReferrer();
                            if (referrer != null) {
                                payload.set(referrer, "install_referrer");
                            }
                            // With applicationId "123" the graph path becomes "123/activities".
                            String str3 = String.format("%s/activities", Arrays.copyOf(new Object[]{applicationId}, 1));
                            Intrinsics.checkNotNullExpressionValue(str3, "java.lang.String.format(format, *args)");
                            InstallPublisher.state.getClass();
                            String graphTag = GraphRequest.j;
                            GraphRequest graphRequestH = GraphRequest.c.h(null, str3, payload, null);
                            // The timestamp is written, and the log entry made, only on the first
                            // ping and only when the response's c_3 field is null. Otherwise a
                            // later run tries again.
                            if (lastPing == 0 && graphRequestH.c().c_3 == null) {
                                SharedPreferences.Editor editorEdit = sharedPreferences.edit();
                                editorEdit.putLong(pingKey, System.currentTimeMillis());
                                editorEdit.apply();
                                Logger.Writer writer = Logger.WRITER;
                                LogCategory category = LogCategory.APP_EVENTS;
                                String logTag = InstallPublisher.TAG;
                                Intrinsics.checkNotNullExpressionValue(logTag, "TAG");
                                writer.log(category, logTag, "MOBILE_APP_INSTALL has been logged");
                            }
                        } catch (Exception e4) {
                            SdkLog.logException("Facebook-publish", e4);
                        }
                    } catch (Throwable th) {
                        // Throwables that escape the inner handler, such as Errors, are reported
                        // to CrashGuard, which disables this path for later runs.
                        CrashGuard.report(instance, th);
                    }
                }
                break;
            case 12:
                AppIdentity appIdentity = (AppIdentity) this.first;
                TrackedEvent trackedEvent = (TrackedEvent) this.second;
                String queueTag = EventQueue.TAG;
                if (!CrashGuard.isReported(EventQueue.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(appIdentity, "$accessTokenAppId");
                        Intrinsics.checkNotNullParameter(trackedEvent, "$appEvent");
                        EventStore store = EventQueue.store;
                        // The store is locked while the batch is looked up and appended to. If no
                        // batch exists for this identity, the event is dropped.
                        synchronized (store) {
                            EventBatch batch = store.getEvents(appIdentity);
                            if (batch != null) {
                                batch.add(trackedEvent);
                            }
                        }
                        String settingsName2 = InstallSettings.NAME;
                        // Unless flushing is explicit-only, crossing maxQueued flushes at once.
                        // Otherwise, and always in explicit-only mode, a single flush is scheduled
                        // 15 seconds out when none is pending.
                        if (InstallSettings.Store.getFlushMode() != AppEventsOptions.FlushMode.EXPLICIT_ONLY
                                && EventQueue.store.count() > EventQueue.maxQueued) {
                            EventQueue.flush(FlushTrigger.EVENT_THRESHOLD);
                        } else if (EventQueue.scheduledFlush == null) {
                            EventQueue.scheduledFlush = EventQueue.scheduler.schedule(EventQueue.flushTask, 15L, TimeUnit.SECONDS);
                        }
                    } catch (Throwable th) {
                        CrashGuard.report(EventQueue.class, th);
                    }
                }
                break;
            case 13:
                ProfileFetcher.Callback callback = (ProfileFetcher.Callback) this.first;
                ProfileFetcher fetcher = ProfileFetcher.INSTANCE;
                callback.onSuccess();
                break;
            case 14:
                com.google.android.material.datepicker.a dateWatcher = (com.google.android.material.datepicker.a) this.first;
                String pattern = (String) this.second;
                TextInputLayout textInputLayout = dateWatcher.c;
                DateFormat dateFormat = dateWatcher.d;
                Context context2 = textInputLayout.getContext();
                String string5 = context2.getString(StringIds.mtrl_picker_invalid_format);
                // Spaces in the pattern become char 160, a non-breaking space, so the hint does
                // not wrap mid-pattern. The example date below gets the same treatment.
                String strFormat = String.format(context2.getString(StringIds.mtrl_picker_invalid_format_use), pattern.replace(' ', (char) 160));
                String str6 = String.format(context2.getString(StringIds.mtrl_picker_invalid_format_example), dateFormat.format(new Date(DateUtil.todayCalendar().getTimeInMillis())).replace(' ', (char) 160));
                // The error text has three lines: the invalid-format notice, the pattern to use,
                // and today's date in the expected format.
                textInputLayout.setError(PersonPositions.concatFive(string5, "\n", strFormat, "\n", str6));
                dateWatcher.a();
                break;
            case 15:
                Map.Entry entry = (Map.Entry) this.first;
                ((ComponentHandler) entry.getKey()).handle((ComponentEvent) this.second);
                break;
            case 16:
                Runnable runnable = (Runnable) this.first;
                TaskPool.Task task = (TaskPool.Task) this.second;
                try {
                    // Exceptions from the runnable go to the owning pool's onError instead of
                    // escaping the executor thread; Errors still propagate. The task is assumed to
                    // be a Worker.
                    runnable.run();
                } catch (Exception e5) {
                    ((TaskPool.Worker) task).outer.onError(e5);
                }
                break;
            case 17:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.first;
                TaskCompletionSource taskCompletionSource = (TaskCompletionSource) this.second;
                com.google.firebase.messaging.a messagingStore = FirebaseMessaging.m;
                Objects.requireNonNull(firebaseMessaging);
                try {
                    // The task completes with either the value from a() or the exception it threw,
                    // so waiters are always released.
                    taskCompletionSource.setResult(firebaseMessaging.a());
                } catch (Exception e6) {
                    taskCompletionSource.setException(e6);
                }
                break;
            case 18:
                PageLayoutAdapter pageLayoutAdapter = (PageLayoutAdapter) this.first;
                PageLayoutAdapter.BannerStripViewHolder bannerStripViewHolder = (PageLayoutAdapter.BannerStripViewHolder) this.second;
                int bannerFlags = PageLayoutAdapter.BannerStripViewHolder.FLAGS;
                Intrinsics.checkNotNullParameter(pageLayoutAdapter, "this$0");
                Intrinsics.checkNotNullParameter(bannerStripViewHolder, "this$1");
                // Restores the nested list's scroll state for the holder's current absolute
                // position, using the banner strip's inner RecyclerView id. The next case does the
                // same for the portrait strip's id.
                pageLayoutAdapter.restoreScrollState(bannerStripViewHolder.getAbsoluteAdapterPosition(), bannerStripViewHolder, ViewIds2.banner_strip_rv);
                break;
            case 19:
                PageLayoutAdapter pageLayoutAdapter2 = (PageLayoutAdapter) this.first;
                PageLayoutAdapter.PortraitStripViewHolder portraitStripViewHolder = (PageLayoutAdapter.PortraitStripViewHolder) this.second;
                int portraitFlags = PageLayoutAdapter.PortraitStripViewHolder.FLAGS;
                Intrinsics.checkNotNullParameter(pageLayoutAdapter2, "this$0");
                Intrinsics.checkNotNullParameter(portraitStripViewHolder, "this$1");
                pageLayoutAdapter2.restoreScrollState(portraitStripViewHolder.getAbsoluteAdapterPosition(), portraitStripViewHolder, ViewIds2.strip_rv);
                break;
            case 20:
                M2.b((M2) this.first, (Event) this.second);
                break;
            case 21:
                FlushScheduler flushScheduler = (FlushScheduler) this.first;
                // Schedules a flush using the timeout read from the client options.
                flushScheduler.scheduleFlush(((ClientOptions) this.second).getFlushTimeoutMillis());
                break;
            case 22:
                ((LifecycleRelay) this.first).host.listener.onActivityEvent((Activity) this.second);
                break;
            default:
                // Tags with no case of their own land here, with first as the conductor and second
                // as a string.
                SendingConductor.a((SendingConductor) this.first, (String) this.second);
                break;
        }
    }
}
