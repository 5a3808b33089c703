/*
 * Runnable that carries one target object and an opCode. run uses the code to pick one of 26
 * unrelated actions, 0 through 25, or the default. Each case casts target to the type it expects,
 * so whoever builds the runnable must pair code and target correctly, or run fails with
 * ClassCastException. Every case finishes within run and returns nothing.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.widget.Button;

import androidx.lifecycle.Lifecycle;
import androidx.media3.exoplayer.smoothstreaming.SsMediaSource;

import com.facebook.GraphRequest;
import com.facebook.login.DeviceAuthDialog;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;
import com.evnorix.ottplayer.offline.StoredMediaProvider;

import cz.obvano.contentDetail.ui.personMetadataBottomSheet.PersonMetadataBottomSheet;
import cz.obvano.core.ui.FullScreenLoading;
import cz.obvano.mine.ui.mineFragment.MineFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.Locale;
import java.util.concurrent.atomic.AtomicBoolean;

import kotlin.jvm.internal.Intrinsics;

public final class DispatchRunnable5 implements Runnable {
    /**
     * Selects the case in run; any value outside 0 to 25, including negative values, reaches the
     * default branch.
     */
    public final int opCode;
    public final Object target;

    /**
     * The argument order is target first, then code, which is the reverse of the field order.
     */
    public DispatchRunnable5(Object obj, int i) {
        this.opCode = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        int i = this.opCode;
        Object obj = this.target;
        switch (i) {
            case 0:
                // Hands the queued task to the static runner on QueuedTask.
                QueuedTask.runTask((QueuedTask) obj);
                return;
            case 1:
                // Each registered settings listener gets its own new default metadata source, not
                // a shared instance.
                for (SettingsListener listener : ((SettingsData) obj).listeners) {
                    listener.onUpdate(new MetadataSource.Default());
                }
                return;
            case 2:
                // Only the entry's resource is released; the entry object itself is left as it is.
                Releaser.release(((DataHandle.Entry) obj).resource);
                return;
            // cancel(true) allows the future's running work to be interrupted, not just prevented
            // from starting.
            case 3:
                ((ListenableFuture) obj).cancel(true);
                return;
            case 4:
                ((PendingAction) obj).perform();
                return;
            case 5:
                ((PendingUpdate) obj).apply();
                return;
            // The target must be an instance of both the camera view callback type and
            // StreamCallback, because it is cast to each in turn.
            case 6:
                ((StreamCallback) (androidx.camera.view.c.a) obj).onTrigger();
                return;
            case 7:
                ((androidx.emoji2.text.g.b) obj).c();
                return;
            case 8:
                // The null check throws before any view is touched. Visibility 4 is
                // View.INVISIBLE, so the views are hidden but still take up layout space.
                ArrayList arrayList = (ArrayList) obj;
                Intrinsics.checkNotNullParameter(arrayList, "$transitioningViews");
                TransitionUtils.setVisibility(4, arrayList);
                return;
            case 9:
                ((ResultSink) obj).complete(null);
                return;
            case 10:
                SsMediaSource ssMediaSource = (SsMediaSource) obj;
                int i3 = SsMediaSource.C;
                ssMediaSource.z();
                return;
            case 11:
                // Runs the dispatch on the handler held by the session callback.
                TaskHandler handler = ((SessionController.Callback) obj).handler;
                handler.dispatch();
                return;
            case 12:
                // Delivers a finished result. A non-null value goes to every success listener.
                // Otherwise the exception goes to every failure listener, or is logged as a
                // warning when there are none. A null result does nothing.
                AnimationTask task = (AnimationTask) obj;
                TaskResult result = task.result;
                if (result != null) {
                    Object value = result.value;
                    if (value != null) {
                        synchronized (task) {
                            // The listeners are copied under the task's lock, so a listener that
                            // adds or removes listeners during the callback does not break the
                            // iteration.
                            for (Object listener : new ArrayList(task.successListeners)) {
                                ((ResultListener) listener).onResult(value);
                            }
                        }
                        return;
                    }
                    Throwable th = result.exception;
                    synchronized (task) {
                        ArrayList arrayList2 = new ArrayList(task.failureListeners);
                        // With no failure listener registered, the error is logged so it is not
                        // silently dropped.
                        if (arrayList2.isEmpty()) {
                            LogHelper.warn("Lottie encountered an error but no failure listener was added:", th);
                            return;
                        }
                        Iterator it = arrayList2.iterator();
                        while (it.hasNext()) {
                            ((ResultListener) it.next()).onResult(th);
                        }
                        return;
                    }
                }
                return;
            case 13:
                // Runs the app indexing session check for the target string. It builds an extinfo
                // JSON array and sends it with the session id as a Graph request. Indexing is
                // enabled only if the response says so.
                String str = (String) obj;
                DeviceSession deviceSession = DeviceSession.INSTANCE;
                // Everything is skipped while the crash guard has DeviceSession disabled. Any
                // throwable inside the try is passed to the guard instead of escaping run.
                if (!CrashGuard.isDisabled(DeviceSession.class)) {
                    try {
                        Bundle bundle = new Bundle();
                        Context context = SdkContext.getApplicationContext();
                        AttributionIds cachedIds = AttributionIds.cached;
                        AttributionIds ids = ((AttributionIds.Factory) null).fromContext(context);
                        JsonArrayValue extInfo = new JsonArrayValue();
                        // extinfo slots, in order: device model (empty if null), attribution id or
                        // empty, the literal 0, 1 on an emulator or 0 otherwise, and
                        // language_country.
                        String str2 = Build.MODEL;
                        if (str2 == null) {
                            str2 = "";
                        }
                        extInfo.put(str2);
                        if ((ids == null ? null : ids.getAttributionId()) != null) {
                            extInfo.put(ids.getAttributionId());
                        } else {
                            extInfo.put("");
                        }
                        extInfo.put("0");
                        extInfo.put(DeviceChecks.isEmulator() ? "1" : "0");
                        LocaleUtils localeUtils = LocaleUtils.INSTANCE;
                        Locale locale = null;
                        // If reading the resources' configuration locale fails or gives null, the
                        // JVM default locale is used.
                        try {
                            locale = SdkContext.getApplicationContext().getResources().getConfiguration().locale;
                        } catch (Exception unused) {
                        }
                        if (locale == null) {
                            locale = Locale.getDefault();
                            Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                        }
                        // Example: language en and country US give en_US; a locale with no country
                        // gives en_.
                        extInfo.put(locale.getLanguage() + '_' + locale.getCountry());
                        String extInfoText = extInfo.toString();
                        Intrinsics.checkNotNullExpressionValue(extInfoText, "extInfoArray.toString()");
                        bundle.putString("device_session_id", DeviceSession.getSessionId());
                        bundle.putString("extinfo", extInfoText);
                        String graphValue = GraphRequest.j;
                        // Example: a target of 12345 gives the path 12345/app_indexing_session.
                        // Locale.US keeps the formatting independent of the device locale.
                        String format = String.format(Locale.US, "%s/app_indexing_session", Arrays.copyOf(new Object[]{str}, 1));
                        Intrinsics.checkNotNullExpressionValue(format, "java.lang.String.format(locale, format, *args)");
                        JsonObjectValue response = GraphRequest.c.i(format, bundle, null).c().b;
                        AtomicBoolean atomicBoolean = DeviceSession.indexingEnabled;
                        // A null response, or a missing or false is_app_indexing_enabled, turns
                        // indexing off.
                        atomicBoolean.set(response != null && response.optBoolean("is_app_indexing_enabled", false));
                        // When indexing is off the current session id is cleared. When it is on,
                        // the indexer is scheduled if one exists.
                        if (!atomicBoolean.get()) {
                            DeviceSession.currentSessionId = null;
                        } else {
                            SessionIndexer indexer = DeviceSession.indexer;
                            if (indexer != null) {
                                indexer.schedule();
                            }
                        }
                        // The in-progress flag is cleared only on this normal path.
                        DeviceSession.checkingSession = false;
                        return;
                    } catch (Throwable th2) {
                        CrashGuard.handleThrowable(DeviceSession.class, th2);
                        return;
                    }
                } else {
                    return;
                }
            case 14:
                DeviceAuthDialog deviceAuthDialog = (DeviceAuthDialog) obj;
                int i4 = DeviceAuthDialog.w;
                Intrinsics.checkNotNullParameter(deviceAuthDialog, "this$0");
                deviceAuthDialog.s();
                return;
            case 15:
                AppStartTrace appStartTrace = (AppStartTrace) obj;
                // Runs only once, while r is still null; later runs see r set and return at once.
                if (appStartTrace.r == null) {
                    appStartTrace.r = new Timer();
                    TraceRecord.Builder parentBuilder = appStartTrace.g;
                    TraceRecord.Builder builder = TraceRecord.newBuilder();
                    builder.setName("_experiment_preDrawFoQ");
                    builder.setStartTime(appStartTrace.c().c);
                    Timer startTime = appStartTrace.c();
                    Timer timer = appStartTrace.r;
                    // The duration is the new timer's d minus the start timer's d; for example,
                    // 1500 and 1000 give 500.
                    builder.setDuration(timer.d - startTime.d);
                    parentBuilder.addSubtrace(builder.build());
                    // The subtrace is added to builder g before g is passed to e.
                    appStartTrace.e(appStartTrace.g);
                    return;
                }
                return;
            case 16:
                ((ScreenController) obj).refresh();
                return;
            case 17:
                AdPlaybackController.pollPlayback((AdPlaybackController) obj);
                return;
            case 18:
                com.evnorix.ottplayer.offline.OfflineStore offlineStore = (com.evnorix.ottplayer.offline.OfflineStore) obj;
                Object companion = com.evnorix.ottplayer.offline.OfflineStore.q;
                Intrinsics.checkNotNullParameter(offlineStore, "this$0");
                // The providers are written as a parcelable array into a pooled Parcel and then
                // flattened to bytes.
                Parcel obtain = Parcel.obtain();
                Intrinsics.checkNotNullExpressionValue(obtain, "obtain()");
                Parcelable[] array = offlineStore.c().toArray(new StoredMediaProvider[0]);
                Intrinsics.checkNotNullParameter(array, "parcelables");
                obtain.writeParcelableArray(array, 0);
                byte[] marshall = obtain.marshall();
                // marshall has already copied the data into the byte array, so the parcel can be
                // recycled before the bytes are passed to g.
                obtain.recycle();
                Intrinsics.checkNotNullExpressionValue(marshall, "bytes");
                offlineStore.g(marshall);
                return;
            case 19:
                LiveDashboardFragment liveDashboardFragment = (LiveDashboardFragment) obj;
                int i2 = LiveDashboardFragment.INIT_MARKER;
                liveDashboardFragment.updateLiveUi();
                return;
            case 20:
                VodDashboardFragment vodDashboardFragment = (VodDashboardFragment) obj;
                int i5 = VodDashboardFragment.INIT_MARKER;
                vodDashboardFragment.updateInfo();
                return;
            case 21:
                // Invokes the wrapped function after checking it is not null.
                Function0 function0 = (Function0) obj;
                Handler mainHandler = DelayedExecutor.handler;
                Intrinsics.checkNotNullParameter(function0, "$tmp0");
                function0.invoke();
                return;
            case 22:
                OttPlayerView ottPlayerView = (OttPlayerView) obj;
                int i6 = OttPlayerView.INIT_MARKER;
                Intrinsics.checkNotNullParameter(ottPlayerView, "this$0");
                // Clears the view's casting-media state.
                ottPlayerView.setCastingMedia(false);
                return;
            case 23:
                PersonMetadataBottomSheet personMetadataBottomSheet = (PersonMetadataBottomSheet) obj;
                StateHolder<Object>[] sheetProperties = PersonMetadataBottomSheet.delegatedProperties;
                Intrinsics.checkNotNullParameter(personMetadataBottomSheet, "this$0");
                Dialog dialog = personMetadataBottomSheet.getDialog();
                // Nothing happens if the sheet has no dialog yet.
                if (dialog != null) {
                    // 6 is the value BottomSheetBehavior uses for the half-expanded state.
                    ViewUtilsKt.setBottomSheetState(personMetadataBottomSheet, dialog, 6);
                    return;
                }
                return;
            case 24:
                // Passes the loading view to its static delay-elapsed handler.
                FullScreenLoading.onDelayElapsed((FullScreenLoading) obj);
                return;
            case 25:
                MineFragment mineFragment = (MineFragment) obj;
                StateHolder<Object>[] mineProperties = MineFragment.delegatedProperties;
                Intrinsics.checkNotNullParameter(mineFragment, "this$0");
                // The postponed enter transition is started only if the lifecycle is at least
                // STARTED; otherwise the request is dropped, not queued.
                if (mineFragment.getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.STARTED)) {
                    mineFragment.startPostponedEnterTransition();
                    return;
                }
                return;
            // This branch handles every opCode without its own case, and it requires a Button
            // target.
            default:
                io.didomi.sdk.notice.ctv.a.b((Button) obj);
                return;
        }
    }
}
