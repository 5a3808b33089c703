package com.gemius.sdk.audience.internal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import com.gemius.sdk.Config;
import com.gemius.sdk.audience.AudienceEvent;
import com.gemius.sdk.audience.BaseEvent;
import com.gemius.sdk.internal.communication.HTTPClient;
import com.gemius.sdk.internal.errorreport.ErrorReporter;
import com.gemius.sdk.internal.log.SDKLog;
import com.gemius.sdk.internal.log.UserLog;
import com.gemius.sdk.internal.storage.GsonSerializingStorage;
import com.gemius.sdk.internal.storage.SortingStorage;
import com.gemius.sdk.internal.storage.Storage;
import com.gemius.sdk.internal.utils.Utils;
import com.gemius.sdk.internal.utils.concurrent.NamedThreadFactory;
import com.gemius.sdk.internal.utils.network.NetworkInfoProvider;
import com.gemius.sdk.internal.utils.resolver.Resolver;

import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Timer;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import core.AudienceConfig;
import core.QueryParams;
import core.UserAgentResolver;

/**
 * Stores pending Events and sends them as batches when conditions are met.
 *
 * This manager collects events, batches them in one request - if it is possible - and then
 * sends them over the network.
 *
 *
 * Thread safety:
 * -----------
 * The queue is read and modified while synchronized on the Object's monitor (by "synchronized" keyword).
 */
public final class AudienceEventManager {

    /**
     * @param context A Context to use
     **/
    public AudienceEventManager(final Context context, final HTTPClient client, final UserAgentResolver ua, final SortingStorage eventStorage,
                         final GsonSerializingStorage stateStorage, final NetworkInfoProvider networkProvider,
                         final ThreadFactory sendThreadFactory, final ErrorReporter errorReporter, final Executor executor) {
        appContext = context;
        config = AudienceConfig.DEFAULT;
        httpClient = client;
        userAgentResolver = ua;
        this.eventStorage = eventStorage;
        this.stateStorage = stateStorage;
        this.networkInfoProvider = networkProvider;
        this.errorReporter = errorReporter;
        // A single worker thread runs send tasks, so at most one batch is in flight and batches go
        // out in queue order.
        this.sendExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("GemiusSDK.EventSend", sendThreadFactory));
        this.executor = executor;

        // Read the event state and queue from storage, don't lose the events.
        // If the state is corrupt it's not a big deal.
        try {
            // The stored state replaces the default only when it is non-null. A read failure is
            // logged and the defaults are kept.
            final AudienceState storedState = (AudienceState) stateStorage.read();
            if (storedState != null) {
                state = storedState;
            }
        } catch (final Exception e) {
            SDKLog.e("Failed to load Audience state from storage. Some data may be lost.", e);
        }

        try {
            // Stored events are appended to the queue in stored order, so the oldest event stays
            // at the head for peekFreshEvent and addEvent.
            final List<EnqueuedEvent> storedEvents = this.eventStorage.read();
            if (storedEvents != null) {
                queue.addAll(storedEvents);
            }
        } catch (final Exception e) {
            SDKLog.e("Failed to load Audience events from storage. Some data may be lost.", e);
        }
    }

    // --- DATA FIELDS ---
    // --- Variables necessary for the net send logic. ---
    public final LinkedList<EnqueuedEvent> queue = new LinkedList<>();
    public Timer timer;
    public final Random random = new Random();

    // --- Other configuration ---
    public final AudienceConfig config;
    public final HTTPClient httpClient;
    public final Resolver<String> userAgentResolver;
    public final Context appContext;

    // --- Storage and state handling ---
    // We have two storage fields, one stores queued events and the other stores the low battery state.
    public final Storage<List<EnqueuedEvent>> eventStorage; // stores the event queue
    public final Storage<AudienceState> stateStorage; // stores set of flags configuration
    public AudienceState state = new AudienceState(); // Currently used state object.

    // --- Limiting and retries handling ---
    public final NetworkInfoProvider networkInfoProvider;
    public final ErrorReporter errorReporter;
    public Integer retryDelay = null;
    public volatile boolean sendScheduled = false; // locks send task scheduling

    // --- Asynchronous execution handling ---
    /** In this executor we execute send tasks */
    public final ExecutorService sendExecutor;
    public final Executor executor;

    /** Special object that stores some configuration and data */
    public static final class AudienceState {
        /** Timestamp (in seconds) of last time we sent a successful request */
        public volatile long lastSentTime;

        /** Is battery in low state */
        public boolean lowBattery;

        /** Host that should be used for battery hits */
        public String hitCollectorHost;

        /** Script identifier to use for battery hits */
        public String scriptIdentifier;
    }

    // --- Object data ---
    public boolean lowBatteryEnabled;
    public boolean sendingEnabled;

    public static boolean isLowBattery(final Context context) {
        final float level = Utils.getBatteryLevel(context);
        // A negative level is never treated as low. Only levels from 0 up to and including 0.2
        // count as low.
        return level >= 0 && level <= 0.2f;
    }

    /**
     * Caller must hold this object's monitor. Only the head is checked, because the queue is kept
     * oldest-first. Stale heads are dropped until a fresh one is found. Returns null when the
     * queue is empty.
     */
    public EnqueuedEvent peekFreshEvent() {
        while (true) {
            final EnqueuedEvent event = queue.peek(); // non-destructive check first
            // Integer division rounds age down. With a 90-second limit, an event 90 999 ms old
            // (age 90) is kept and one 91 000 ms old is dropped.
            if (event == null || (System.currentTimeMillis() - event.createdTime) / 1000L <= config.maxEventAgeSeconds) { // age in seconds
                return event;
            }
            queue.remove(event); // consume the element
            UserLog.d("Discarded outdated Audience event: " + event.event);
        }
    }

    /** Gently sends queued events */
    public void scheduleSend(final Context context, final boolean force) {
        // The flag keeps repeated calls from stacking send tasks. It is cleared in the finally
        // block once the task ends.
        if (sendScheduled) {
            return;
        }
        sendScheduled = true; //We just did so
        sendExecutor.execute(new Runnable() {
            @Override
            public void run() {
                boolean retry = false;
                boolean completed = false;
                try {
                    sendQueuedEvents(AudienceEventManager.this, context, force);
                    completed = true;
                } catch (final OutOfMemoryError e) {
                    // An OutOfMemoryError ends the run without rescheduling. The queue then waits
                    // for the next addEvent or trySendIfNeeded.
                    SDKLog.w("OutOfMemoryError " + e.toString());
                } catch (final Throwable e) {
                    SDKLog.w("Exception " + e.toString());
                    retry = true;
                } finally {
                    synchronized (AudienceEventManager.this) {
                        sendScheduled = false;
                        if (retry || (completed && !queue.isEmpty() && sendingEnabled && !state.lowBattery)) {
                            scheduleSend(context, force);
                        }
                    }
                }
            }
        });
    }


    /**
     * Each pass builds a batch under the monitor, sends it outside the monitor, and removes the
     * sent events on success. Returns when the queue is empty, sending is disabled, or low battery
     * holds sending back.
     */
    public static void sendQueuedEvents(final AudienceEventManager self, final Context context, final boolean forceLowBattery) {
        while (true) {
            Uri resultUri = Uri.EMPTY;
            EnqueuedEvent currentEvent;
            final List<EnqueuedEvent> sendingEvents = new ArrayList<>();

            synchronized (self) { //Ensure the batch is built while synchronized on self
                SDKLog.d("Remaining Audience events: " + self.queue.size());
                if (self.queue.isEmpty() || !self.sendingEnabled)
                    return;

                currentEvent = self.peekFreshEvent();
                // Low battery is checked against the head event, whose host and script identifier
                // become the battery-event target.
                if (currentEvent == null || self.updateLowBatteryState(context, forceLowBattery, currentEvent)) {
                    /* An event was not found or the state is low battery and we can't do anything */
                    return;
                }

                //First build base part of send url (common params etc)
                final Uri.Builder builder = currentEvent.event.getBaseHitUri().buildUpon();

                //Also append common params
                QueryParams.appendParams(builder, currentEvent.event.getCommonParams(context));

                //Store the host we're using so different hosts aren't batched together
                final String collectorHost = currentEvent.event.getHitCollectorHost();

                //Now append the event params of the queued events
                for (final EnqueuedEvent enqueuedEvent : self.queue) {

                    // Events with a null host join any batch. The first event with a different
                    // host ends the batch, and it and later events wait for the next pass.
                    final String eventHost = enqueuedEvent.event.getHitCollectorHost();
                    //Do not mix events from two hosts in one batch
                    if (eventHost != null && !eventHost.equals(collectorHost)) {
                        break;
                    }

                    final long currentTime = System.currentTimeMillis();
                    final long createdTime = enqueuedEvent.createdTime;

                    // Events queued more than 5 s ago carry their creation time. For example, an
                    // event created 12 000 ms ago gets _ts in seconds and _mts in milliseconds.
                    if ((currentTime - createdTime) / 1000 > 5) {
                        enqueuedEvent.event.addExtraParameter("_ts", String.valueOf(createdTime / 1000));
                        enqueuedEvent.event.addExtraParameter("_mts", String.valueOf(createdTime));
                    }

                    QueryParams.appendParams(builder, enqueuedEvent.event.getEventParams(self.appContext));
                    //Keep the batched URL within 8000 characters.
                    if (builder.toString().length() > 8000) {
                        break;
                    }
                    sendingEvents.add(enqueuedEvent);
                    resultUri = builder.build();
                }

                if (sendingEvents.isEmpty()) {
                    // The head event alone does not fit within the URL limit and can never be sent.
                    self.queue.remove(currentEvent);
                    UserLog.d("Discarded Audience event - too long: " + currentEvent.event);
                    continue;
                }
            }

            // Added outside the monitor, so the user-tracking setting is read when the batch is
            // sent, not when it was built.
            if (!Config.isUserTrackingEnabled()) {
                resultUri = resultUri.buildUpon().appendQueryParameter("nc", "1").build();
            }

            //Proceed with sending
            final String resultUrl = resultUri.toString();
            int baseDelay = 5; // seconds
            boolean sendSucceeded = false;

            // No retry limit. Only success or disabling sending ends this loop. With sending
            // disabled, the outer loop then returns.
            while (!sendSucceeded && self.sendingEnabled) {

                SDKLog.v("Sending Audience hit: " + resultUrl);
                try {
                    final Map<String, String> headers = new HashMap<>();
                    final String userAgent = self.userAgentResolver.get();
                    if (userAgent != null) {
                        headers.put("User-Agent", userAgent);
                    }
                    self.httpClient.get(new URL(resultUrl), headers, null);
                    sendSucceeded = true;

                } catch (final Throwable e) {
                    // The wide Throwable catch is necessary as we can get wide variety of Exceptions and we better pin'nd'forget
                    //  We don't care quite for what reason this failed
                    SDKLog.w("AudienceEventManager", " - Sending Audience event failed (will retry). Exception: ", e);
                }

                if (!sendSucceeded) {
                    // The next delay is random between baseDelay and 3 * baseDelay, capped at one
                    // hour. For example, 5 gives 5..15 s, and a result of 12 gives 12..36 s on the
                    // next failure.
                    baseDelay = Math.min(self.random.nextInt(baseDelay * 2 + 1) + baseDelay, 60 * 60);
                    final int sleepTime = baseDelay * 1000;
                    try {
                        // An interrupt only cuts the sleep short. It is logged, and the retry loop
                        // continues with the interrupt status cleared.
                        Thread.sleep(sleepTime);
                    } catch (final InterruptedException ex) {
                        SDKLog.e("AudienceEventManager", "Exception during busy-waiting", ex);
                    }
                }
            }

            if (sendSucceeded) {
                SDKLog.d("Audience hit send OK (" + sendingEvents.size() + " events)");
                synchronized (self) {
                    // Only the events actually sent are removed. Events added meanwhile stay
                    // queued.
                    self.queue.removeAll(sendingEvents);
                    // The state is written before lastSentTime changes, so the new time reaches
                    // storage on the next persist.
                    self.persistState();
                    self.state.lastSentTime = System.currentTimeMillis() / 1000;
                }
            }
        }
    }

    /**
     * Adds the specified event to queue and schedules sending of the queue
     * @param event the event to be added
     */
    public void addEvent(final AudienceEvent event) {
        synchronized (this) {
            //Throw away would be overflowing events
            while (isQueueOverflowing()) {
                UserLog.d("Discarded Audience event - buffer is full");
                queue.remove();
            }
            final EnqueuedEvent enqueuedEvent = new EnqueuedEvent(event);

            queue.add(enqueuedEvent);
            // Persisted before scheduling, so a queued event survives process death even if the
            // send never runs.
            persistState();
            SDKLog.d("AudienceEventManager", " - Added audience event. Queue count: " + queue.size());

            scheduleSend(appContext, false);
        }
    }

    /**
     * Update low battery state stuff. Sends battery "off" event if neccessary.
     */
    public synchronized void exitLowBatteryState(Context context) {
        // No-op outside the low battery state, so repeated calls and broadcasts send only one
        // battery_off.
        if (!state.lowBattery) {
            return;
        }

        UserLog.i("Audience - exiting low battery state");
        state.lowBattery = false;

        if (context != null) {
            try {
                final IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                // Unregister failures are ignored, since the receiver may not have been
                // registered.
                context.unregisterReceiver(batteryReceiver);
            } catch (final Exception e) {
                // Ignored
            }
        }

        // Must run before the host and script identifier are cleared, because sendBatteryEvent
        // reads them from the state.
        sendBatteryEvent(context, false);

        // Phase out of the "low battery" state
        state.hitCollectorHost = null;
        state.scriptIdentifier = null;

        // Restarts sending of events held back while the battery was low.
        trySendIfNeeded(context);
    }

    /**
     * Updates low battery state and sends needed battery events
     * @param context current context
     * @param force whether entering the low battery state should be skipped
     * @param currentEvent event whose host and script identifier are used for battery events
     * @return true if sending should be held back because of low battery
     */
    public boolean updateLowBatteryState(Context context, boolean force, EnqueuedEvent currentEvent) {

        if (isLowBattery(context)) {
            // With force set or low-battery handling disabled, entering is skipped. The stored
            // flag then decides the result.
            if (lowBatteryEnabled && !force) {
                if (!state.lowBattery && lowBatteryEnabled) {
                    UserLog.i("Audience - going to low battery state");
                    state.lowBattery = true;
                    // The battery_on and battery_off events both go to the host and script of the
                    // event that triggered the low state.
                    state.hitCollectorHost = currentEvent.event.getHitCollectorHost();
                    state.scriptIdentifier = currentEvent.event.getScriptIdentifier();

                    if (context != null) {
                        try {
                            final IntentFilter ifilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
                            context.registerReceiver(batteryReceiver, ifilter);
                        } catch (final Exception e) {
                            // Ignored
                        }
                    }

                    // Sent only on the transition into the low state, after the target fields are
                    // set.
                    sendBatteryEvent(context, true);
                }
                return true;
            }
        } else if (state.lowBattery) {
            exitLowBatteryState(context);
        }
        // Reached when the battery is not low, or when entry was skipped. True only if an earlier
        // low state is still active.
        return state.lowBattery;
    }

    private boolean isQueueOverflowing() {
        synchronized (this) {
            // The monitor is reentrant, so callers already holding it can call this.
            return queue.size() >= config.maxQueueSize;
        }
    }

    public void trySendIfNeeded(final Context context) {
        synchronized (this) {
            if (queue.isEmpty() || sendScheduled)
                return;

            // Both branches schedule one send, and the loop body runs at most once. An empty queue
            // or an already scheduled send does nothing.
            if (isQueueOverflowing()) {
                scheduleSend(context, false); // send no matter what
            } else {
                for (final EnqueuedEvent candidate : queue) {
                    scheduleSend(context, false);
                    break;
                }
            }
        }
    }

    /** Sends a battery on/off event using the host and script identifier stored in the state. */
    public void sendBatteryEvent(final Context context, final boolean isOn) {
        final long timestamp = System.currentTimeMillis(); //In ms
        final AudienceEvent event = new AudienceEvent(context);
        event.setHitCollectorHost(state.hitCollectorHost);
        event.setScriptIdentifier(state.scriptIdentifier);
        event.setEventType(BaseEvent.b.DATA);
        event.addExtraParameter("_ts", String.valueOf(timestamp / 1000)); //In seconds
        event.addExtraParameter("_mts", String.valueOf(timestamp));
        event.addExtraParameter("_et", isOn ? "battery_on" : "battery_off");
        event.sendEvent();
    }

    /**
     * Registered only while in the low battery state. Leaving that state unregisters it.
     */
    private final class LowBatteryReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            //Leave the low battery state once the battery is no longer low.
            if (!isLowBattery(context)) {
                exitLowBatteryState(context);
            }
        }
    }

    /** Reference to low battery listener / receiver so it can be removed when not needed anymore */
    public final BroadcastReceiver batteryReceiver = new LowBatteryReceiver();


    /** Saves the current state and queue contents to the storage. */
    public void persistState() {

        // Save state to storage.
        try {
            stateStorage.write(state);
        } catch (final Exception e) {
            SDKLog.e("Failed to store Audience state to storage. Some data may be lost.", e);
            errorReporter.reportNonFatalError(e);
        }

        // Save event queue to storage.
        try {
            // Writes a copy so storage serializes a fixed list rather than the live queue.
            final ArrayList<EnqueuedEvent> snapshot = new ArrayList<EnqueuedEvent>(queue);
            eventStorage.write(snapshot);
        } catch (final Exception e) {
            SDKLog.e("Failed to store Audience event queue to storage. Some data may be lost.", e);
            errorReporter.reportNonFatalError(e);
        }
    }

}
