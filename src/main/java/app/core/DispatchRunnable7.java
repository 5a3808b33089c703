/*
 * One Runnable that carries many unrelated deferred actions. The id given at construction picks a
 * switch branch, and that branch casts target to the type it expects. A wrong pairing of id and
 * target is not caught at construction; it throws ClassCastException only when run executes. Any
 * id outside 0–24 reaches the default branch, which treats target as a View. Most branches forward
 * to a single method on the target. The branches for 6 and 15 check state first, so running them
 * again does nothing more.
 */
package app.core;

import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;

import com.google.android.gms.common.util.PlatformVersion;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.perf.metrics.AppStartTrace;
import com.google.firebase.perf.util.Timer;

import cz.obvano.contentDetail.ui.upsellWithListBottomSheet.UpsellWithListBottomSheet;
import cz.obvano.dashboard.ui.homepageFilterBottomSheet.HomepageFilterBottomSheet;
import cz.obvano.profile.ui.pairNewTvFragment.PairNewTvFragment;

import io.didomi.sdk.K4;
import io.didomi.sdk.Q;
import io.didomi.sdk.view.mobile.DidomiToggle;

import java.util.Set;

public final class DispatchRunnable7 implements Runnable {
    /**
     * Selects the branch in run and is fixed at construction.
     */
    public final int id;
    /**
     * The object the chosen branch acts on; its runtime type must match the cast that branch
     * performs.
     */
    public final Object target;

    public DispatchRunnable7(Object obj, int i) {
        this.id = i;
        this.target = obj;
    }

    @Override
    public final void run() {
        // item and frameLayout stay null unless a branch assigns them, and the null checks in
        // cases 0 and 20 rely on that.
        androidx.appcompat.view.menu.h item = null;
        FrameLayout frameLayout = null;
        switch (this.id) {
            // Reads field O of the Toolbar and then field d of that object. A null at either step
            // ends the branch silently; otherwise the item's action view is collapsed.
            case 0:
                Toolbar.f presenter = ((Toolbar) this.target).O;
                if (presenter != null) {
                    item = presenter.d;
                }
                if (item != null) {
                    item.collapseActionView();
                    return;
                }
                return;
            // Applies a new EffectEvent built with 1 to each effect of the SettingsData, in
            // iteration order; an empty collection does nothing.
            case 1:
                for (Effect effect : ((SettingsData) this.target).effects) {
                    effect.apply(new EffectEvent(1));
                }
                return;
            case 2:
                PendingOperation.complete((PendingOperation) this.target);
                return;
            case 3:
                ((TimeoutTask) this.target).future.cancel(true);
                return;
            case 4:
                ((ResourceHandle) this.target).close();
                return;
            case 5:
                ((RefreshTask) this.target).refresh();
                return;
            // Releases a registration at most once. If it is not yet released, its callback (when
            // set) receives the token, the registration is removed from its outer host's
            // registrations, and released is set so that a second run returns at once. The flag is
            // set last, so an exception from release leaves the registration listed and
            // unreleased.
            case 6:
                CallbackHost.Registration registration = (CallbackHost.Registration) this.target;
                if (!registration.released) {
                    ReleaseCallback releaseCallback = registration.callback;
                    if (releaseCallback != null) {
                        releaseCallback.release(registration.token);
                    }
                    registration.outer.registrations.remove(registration);
                    registration.released = true;
                    return;
                }
                return;
            case 7:
                RenderScheduler scheduler = (RenderScheduler) this.target;
                Set<Integer> states = RenderScheduler.STATES;
                scheduler.render();
                return;
            // Updates the tracker that owns this trigger only when the tracker has a target and at
            // least one of the two lowest flag bits is set. For example, flags 4 skips the update,
            // while flags 2 or 5 runs it.
            case 8:
                UpdateTracker tracker = ((UpdateTracker.Trigger) this.target).outer;
                if (tracker.target != null && (tracker.flags & 3) != 0) {
                    tracker.update();
                }
                return;
            case 9:
                ((ListState.Cursor) this.target).position = -1;
                return;
            case 10:
                DescriptorBuilder.checkInstance(this.target);
                ParameterChecks.checkNotNull((Object) null, "this$0");
                throw null;
            case 11:
                NullStatement nullStatement = (NullStatement) this.target;
                ParameterChecks.checkNotNull(nullStatement, "this$0");
                nullStatement.getClass();
                throw null;
            // Asks the drawable's current Drawable.Callback, normally the view hosting it, to
            // redraw the drawable; a drawable with no callback is left alone.
            case 12:
                Drawable drawable = (AnimatedDrawable) this.target;
                boolean debug = AnimatedDrawable.DEBUG;
                Drawable.Callback callback = drawable.getCallback();
                if (callback != null) {
                    callback.invalidateDrawable(drawable);
                    return;
                }
                return;
            // Executes the task synchronously on whichever thread calls run.
            case 13:
                FrameScheduler.Task task = (FrameScheduler.Task) this.target;
                FrameScheduler frameScheduler = FrameScheduler.INSTANCE;
                task.execute();
                return;
            // First runs ProxyInitializer on the instance's context. On Android Q and later it
            // then syncs the stored retention setting with the boolean returned by g(). Finally,
            // on any version, if g() is true it fetches the proxied notification data and hands it
            // to a ProxyDataListener on the instance's executor.
            case 14:
                FirebaseMessaging firebaseMessaging = (FirebaseMessaging) this.target;
                ProxyInitializer.initialize(firebaseMessaging.c);
                Context context = firebaseMessaging.c;
                RpcClient rpcClient = firebaseMessaging.d;
                boolean retain = firebaseMessaging.g();
                if (PlatformVersion.isAtLeastQ()) {
                    SharedPreferences preferences = ProxyPreferences.getPreferences(context);
                    // alreadyStored stays true only when "proxy_retention" exists and equals
                    // retain. For example, a stored false with retain true sends a new RPC, and
                    // RetentionListener receives the context and value on success.
                    boolean alreadyStored = true;
                    if (!preferences.contains("proxy_retention") || preferences.getBoolean("proxy_retention", false) != retain) {
                        alreadyStored = false;
                    }
                    if (!alreadyStored) {
                        rpcClient.rpc.setRetainProxiedNotifications(retain).addOnSuccessListener(new TaskExecutor(2), new RetentionListener(context, retain));
                    }
                }
                if (firebaseMessaging.g()) {
                    firebaseMessaging.d.rpc.getProxiedNotificationData().addOnSuccessListener(firebaseMessaging.g, new ProxyDataListener(firebaseMessaging, 15));
                    return;
                }
                return;
            // Runs only while field s is null. s is set to a new Timer right away, so any later
            // run skips the whole branch and the trace children are added once.
            case 15:
                AppStartTrace appStartTrace = (AppStartTrace) this.target;
                if (appStartTrace.s == null) {
                    appStartTrace.e.getClass();
                    appStartTrace.s = new Timer();
                    TraceRecord.Builder traceBuilder = appStartTrace.g;
                    TraceRecord.Builder drawBuilder = TraceRecord.newBuilder();
                    drawBuilder.setName("_experiment_onDrawFoQ");
                    drawBuilder.setStartTime(appStartTrace.c().c);
                    Timer startTimer = appStartTrace.c();
                    Timer drawTimer = appStartTrace.s;
                    // Each duration is the difference of the d fields of two Timers; for example,
                    // a start d of 1000 and a draw d of 1600 give 600.
                    drawBuilder.setDuration(drawTimer.d - startTimer.d);
                    traceBuilder.addChild(drawBuilder.build());
                    // The class-load child is added only when field j is non-null; the draw child
                    // is always added.
                    if (appStartTrace.j != null) {
                        TraceRecord.Builder builder = appStartTrace.g;
                        TraceRecord.Builder classLoadBuilder = TraceRecord.newBuilder();
                        classLoadBuilder.setName("_experiment_procStart_to_classLoad");
                        classLoadBuilder.setStartTime(appStartTrace.c().c);
                        Timer processStart = appStartTrace.c();
                        Timer classLoad = appStartTrace.a();
                        classLoadBuilder.setDuration(classLoad.d - processStart.d);
                        builder.addChild(classLoadBuilder.build());
                    }
                    ProtoMessage.Builder attributesBuilder = appStartTrace.g;
                    // The attribute is stored as the string "true" or "false", not as a boolean
                    // value.
                    String foreground = appStartTrace.x ? "true" : "false";
                    attributesBuilder.ensureMutable();
                    TraceRecord.customAttributes((TraceRecord) attributesBuilder.instance).put("systemDeterminedForeground", foreground);
                    appStartTrace.g.putCounter(appStartTrace.v, "onDrawCount");
                    ProtoMessage.Builder sessionBuilder = appStartTrace.g;
                    SessionData sessionData = appStartTrace.t.a();
                    sessionBuilder.ensureMutable();
                    TraceRecord.addSession((TraceRecord) sessionBuilder.instance, sessionData);
                    // The builder is passed on only after both children, the attribute, the
                    // counter and the session have been added to it.
                    appStartTrace.e(appStartTrace.g);
                    return;
                }
                return;
            case 16:
                com.cyvazo.e5.d.b((com.cyvazo.e5.d) this.target);
                return;
            case 17:
                ((com.cyvazo.sdk.interaction.j) this.target).b();
                return;
            case 18:
                AdPlaybackController.pollPlayback((AdPlaybackController) this.target);
                return;
            // Runs the stored Invokable after a null check that reports "$tmp0" as the parameter
            // name.
            case 19:
                Invokable invokable = (Invokable) this.target;
                Handler handler = DelayedExecutor.handler;
                ParameterChecks.checkNotNull(invokable, "$tmp0");
                invokable.invoke();
                return;
            // When a dialog exists, ViewUtilsKt sets the sheet state to 6. The dialog is then
            // fetched again and searched for design_bottom_sheet; if that frame is found, a
            // TaskRunnable with id 18 is posted on it after 100 ms. Each step is skipped when
            // getDialog returns null.
            case 20:
                UpsellWithListBottomSheet upsellWithListBottomSheet = (UpsellWithListBottomSheet) this.target;
                StateHolder<Object>[] propertyDelegates = UpsellWithListBottomSheet.propertyDelegates;
                ParameterChecks.checkNotNull(upsellWithListBottomSheet, "this$0");
                Dialog dialog = upsellWithListBottomSheet.getDialog();
                if (dialog != null) {
                    ViewUtilsKt.setBottomSheetState(upsellWithListBottomSheet, dialog, 6);
                }
                Dialog dialog2 = upsellWithListBottomSheet.getDialog();
                if (dialog2 != null) {
                    frameLayout = (FrameLayout) dialog2.findViewById(MaterialIds.design_bottom_sheet);
                }
                if (frameLayout != null) {
                    frameLayout.postDelayed(new TaskRunnable(frameLayout, 18), 100);
                    return;
                }
                return;
            // Applies the same state change as case 20 to the filter sheet, without the delayed
            // follow-up.
            case 21:
                HomepageFilterBottomSheet homepageFilterBottomSheet = (HomepageFilterBottomSheet) this.target;
                StateHolder<Object>[] bindingProperties = HomepageFilterBottomSheet.bindingProperties;
                ParameterChecks.checkNotNull(homepageFilterBottomSheet, "this$0");
                Dialog dialog3 = homepageFilterBottomSheet.getDialog();
                if (dialog3 != null) {
                    ViewUtilsKt.setBottomSheetState(homepageFilterBottomSheet, dialog3, 6);
                    return;
                }
                return;
            // Passes a one-element array holding android.permission.CAMERA to the fragment's
            // permissionLauncher.
            case 22:
                PairNewTvFragment pairNewTvFragment = (PairNewTvFragment) this.target;
                StateHolder<Object>[] properties = PairNewTvFragment.PROPERTIES;
                ParameterChecks.checkNotNull(pairNewTvFragment, "this$0");
                pairNewTvFragment.permissionLauncher.a(new String[]{"android.permission.CAMERA"});
                return;
            case 23:
                K4.d((DidomiToggle) this.target);
                return;
            case 24:
                Q.l((Q) this.target);
                return;
            default:
                io.didomi.sdk.l8.e((View) this.target);
                return;
        }
    }
}
