/*
 * Records an activity event at a millisecond timestamp against the session held in
 * ActivityTracker. It creates the session if needed and stamps its last event time. When no
 * activity is in the foreground, it schedules a session end. When app settings allow, it logs the
 * seconds spent on the named view, then stores the session.
 */
package app.core;

import com.facebook.internal.FetchedAppSettings;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;

import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

public final class ActivityTimeSpentTask implements Runnable {

    public final long timestamp;
    public final String activityName;

    public ActivityTimeSpentTask(long timestamp, String activityName) {
        this.timestamp = timestamp;
        this.activityName = activityName;
    }

    @Override
    public final void run() {
        long secondsSpent = 0;
        long timestamp = this.timestamp;
        String activityName = this.activityName;
        // A null activity name throws here, before any session state changes.
        Intrinsics.checkNotNullParameter(activityName, "$activityName");
        // Starts a new session at this timestamp when none exists yet, so the stamp below has a
        // session to write to.
        if (ActivityTracker.sessionInfo == null) {
            ActivityTracker.sessionInfo = new SessionInfo(timestamp, (String) null);
        }
        SessionInfo sessionInfo = ActivityTracker.sessionInfo;
        if (sessionInfo != null) {
            sessionInfo.lastEventTime = timestamp;
        }
        // A foreground count of zero or less means no activity is showing, so a SessionEndTask is
        // scheduled. The delay is the cached session timeout in seconds, or 60 when no cached
        // settings exist. The future is kept in ActivityTracker.sessionEndFuture.
        if (ActivityTracker.foregroundCount.get() <= 0) {
            SessionEndTask sessionEndTask = new SessionEndTask(timestamp, activityName);
            // The schedule call and the write to sessionEndFuture run together under
            // ActivityTracker.lock.
            synchronized (ActivityTracker.lock) {
                ScheduledExecutorService scheduledExecutorService = ActivityTracker.executor;
                FetchedAppSettings settings = SettingsManager.getCachedSettings(Sdk.getApplicationId());
                ActivityTracker.sessionEndFuture = scheduledExecutorService.schedule(sessionEndTask, (long) (settings == null ? 60 : settings.sessionTimeout), TimeUnit.SECONDS);
            }
        }
        long resumeTime = ActivityTracker.resumeTime;
        if (resumeTime > 0) {
            // Milliseconds become whole seconds by truncation: resumed at 10000 and run at 12500
            // gives 2. Less than one second gives 0, so no event is logged.
            secondsSpent = (timestamp - resumeTime) / 1000;
        }
        SdkFeatures sdkFeatures = SdkFeatures.INSTANCE;
        Context context = Sdk.getApplicationContext();
        FetchedAppSettings appSettings = SettingsManager.querySettings(Sdk.getApplicationId(), false);
        // The time-spent event needs fetched settings, tracking enabled and at least one whole
        // second.
        if (appSettings != null && appSettings.timeSpentTrackingEnabled && secondsSpent > 0) {
            EventLogger eventLogger = new EventLogger(context, (String) null);
            Bundle bundle = new Bundle(1);
            bundle.putCharSequence("fb_aa_time_spent_view_name", activityName);
            double value = (double) secondsSpent;
            if (EventGate.isEnabled()) {
                eventLogger.logEvent("fb_aa_time_spent_on_view", value, bundle);
            }
        }
        SessionInfo currentSessionInfo = ActivityTracker.sessionInfo;
        if (currentSessionInfo != null) {
            // The session is stored whether or not an event was logged.
            currentSessionInfo.store();
        }
    }
}
