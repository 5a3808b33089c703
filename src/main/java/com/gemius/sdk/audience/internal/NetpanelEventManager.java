/*
 * Keeps a bounded, persisted first-in-first-out queue of events and sends each one as its own HTTP
 * GET on a single background thread. The constructor and addEvent fill the queue and call
 * scheduleSend, which uses the scheduled flag under the shared static lock so that only one send
 * task is pending at a time. That task runs sendPendingEvents, which drops expired head events,
 * sends the head, removes it on success and backs off on failure. Every queue change is written to
 * eventStorage so pending events survive a restart.
 */
package com.gemius.sdk.audience.internal;

import android.content.Context;
import android.net.Uri;

import com.gemius.sdk.Config;
import com.gemius.sdk.audience.NetpanelEvent;
import com.gemius.sdk.internal.communication.HTTPClient;
import com.gemius.sdk.internal.log.SDKLog;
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
import java.util.NoSuchElementException;
import java.util.Random;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

import core.NetpanelConfig;
import core.NetworkChangeListener;
import core.QueryParams;
import core.UserAgentResolver;

public final class NetpanelEventManager {
    // --- LOCK ---
    public static final Object lock = new Object();

    // --- SENDING NEEDED FIELDS ---
    public final Executor executor;

    /**
     * Read by the send loop without the lock; when it is false the loop ends and the manager is
     * marked stopped.
     */
    public boolean networkAvailable = false;
    public final LinkedList<EnqueuedEvent> queue = new LinkedList<>();
    public final HTTPClient httpClient;
    public final NetpanelConfig config;
    public final Resolver<String> userAgentResolver;
    public final NetworkInfoProvider networkInfoProvider;
    public final Storage<List<EnqueuedEvent>> eventStorage;
    /**
     * True from the moment scheduleSend hands a task to the executor until that task's finally
     * block clears it.
     */
    public volatile boolean scheduled = false;
    public final Random random = new Random();
    public final ExecutorService sendExecutor;

    public final Context appContext;
    /**
     * Cleared at the start of each send task and set when the loop ends for lack of network; while
     * it is true, the finally block in scheduleSend does not reschedule.
     */
    public boolean stopped;

    public NetpanelEventManager(final Context c, final HTTPClient client, final UserAgentResolver r, final SortingStorage eventStorage,
                         final NetworkInfoProvider networkProvider, final ThreadFactory sendThreadFactory, final Executor executor) {
        this.executor = executor;
        // Keeps the application context rather than the caller's context, so this long-lived
        // manager holds no shorter-lived one.
        this.appContext = c.getApplicationContext();
        httpClient = client;
        config = NetpanelConfig.DEFAULT;
        userAgentResolver = r;
        this.eventStorage = eventStorage;
        networkInfoProvider = networkProvider;
        sendExecutor = Executors.newSingleThreadExecutor(new NamedThreadFactory("GemiusSDK.NetpanelEventManager", sendThreadFactory));

        networkAvailable = Utils.isNetworkAvailable(appContext);

        networkProvider.setListener(new NetworkChangeListener(this, appContext));
        networkProvider.enable(appContext);
        // Events restored from storage are queued before any new ones, and scheduled is still
        // false here, so a send is always started when storage returns a list.
        final List<EnqueuedEvent> storedEvents = (List<EnqueuedEvent>) eventStorage.read();
        if (storedEvents != null) {
            queue.addAll(storedEvents);
            if (!scheduled) {
                scheduleSend(appContext);
            }
        }
    }


    /**
     * Remembers an event to be sent when possible
     *
     * @param ncp the event to be saved
     */
    public void addEvent(final NetpanelEvent ncp) {
        final EnqueuedEvent enqueuedEvent = new EnqueuedEvent(ncp);
        synchronized (lock) {
            // The duplicate check relies on EnqueuedEvent equality; a duplicate is not stored
            // again but still triggers scheduling below.
            if (!queue.contains(enqueuedEvent))  // not queued yet
            {
                final int maxLimit = config.maxQueueSize;
                if (queue.size() < maxLimit) {
                    queue.add(enqueuedEvent);
                } else {
                    // Evicts the oldest events to make room: with maxQueueSize 100 and 100 queued,
                    // one is removed and the new one is added, leaving 100. The isEmpty guard
                    // stops the loop when the limit is zero or less.
                    while (!queue.isEmpty() && queue.size() >= maxLimit)
                        queue.remove(); //Removes first element...
                    queue.add(enqueuedEvent);
                }
                persistQueue();
            }
            SDKLog.d("NetpanelTrackerService", " - Added track event:" + queue.size());
            if (!scheduled) {
                scheduleSend(appContext);
            }
        }
    }


    public void sendPendingEvents(final Context context) {
        // Declared outside the loop, so the delay keeps growing across consecutive attempts.
        int baseDelay = 5;
        while (true) {
            final boolean moreEvents;
            synchronized (lock) {
                moreEvents = !queue.isEmpty();
                SDKLog.d("NetpanelTrackerService", " - More updates:" + moreEvents + " size:" + queue.size());
            }
            if (moreEvents && !stopped) {
                if (!networkAvailable) {
                    break;
                }

                final EnqueuedEvent currentEvent;
                synchronized (lock) { //Within lock expired events are removed
                    // Converts the age limit to milliseconds: 3600 seconds gives 3,600,000 ms, and
                    // an event is kept while now is at most createdTime plus that.
                    final long ttl = config.maxEventAgeSeconds * 1000;
                    EnqueuedEvent partialEvent;

                    while (true) {
                        if (queue.isEmpty()) {
                            currentEvent = null;
                            break;
                        }

                        partialEvent = queue.peek();
                        if (partialEvent != null && System.currentTimeMillis() <= partialEvent.createdTime + ttl) {
                            currentEvent = partialEvent;
                            break;
                        }
                        // An expired head is dropped and the queue saved before the next head is
                        // checked.
                        queue.remove(partialEvent);
                        persistQueue();
                    }
                }

                // The queue emptied through expiry; continuing rechecks it and returns.
                if (currentEvent == null) {
                    continue;
                }
                if (!(currentEvent.event instanceof NetpanelEvent)) {
                    continue;
                }
                final NetpanelEvent netpanelEvent = (NetpanelEvent) currentEvent.event;


                Uri uri = netpanelEvent.getHitUri(context);
                if (!Config.isUserTrackingEnabled()) {
                    uri = uri.buildUpon().appendQueryParameter("nc", "1").build();
                }


                boolean mustRetry;
                try {
                    final Map<String, String> headers = new HashMap<>();
                    // An event's own user agent wins; the resolver is asked only when it has none,
                    // and a suffix is added in either case.
                    String userAgent = netpanelEvent.getCustomUserAgent();
                    if (userAgent == null) {
                        userAgent = userAgentResolver.get();
                    }
                    headers.put("User-Agent", userAgent + QueryParams.userAgentSuffix(context));
                    httpClient.get(new URL(uri.toString()), headers, null);
                    mustRetry = false;
                } catch (final Throwable e) {
                    // The wide Throwable catch is necessary as we can get wide variety of Exceptions and we better pin'nd'forget
                    //  We don't care quite for what reason this failed
                    mustRetry = true;
                }


                // Only a successful send removes the event; after a failure it stays at the head
                // and is sent again after the sleep.
                if (!mustRetry) {
                    synchronized (lock) {
                        try {
                            queue.remove(currentEvent);
                        } catch (final NoSuchElementException ex) {
                            SDKLog.e("NetpanelTrackerService", "Could not remove unexpected event: " + currentEvent);
                        }
                    }
                    persistQueue();
                }

                //Sleep if not stopped and the send failed
                if (!stopped && mustRetry) {
                    try {
                        // Randomised growing backoff: from 5 the draw is 0 to 10, giving 5 to 15
                        // seconds; from 12 it gives 12 to 36; it never exceeds 3600 seconds.
                        baseDelay = Math.min(random.nextInt(baseDelay * 2 + 1) + baseDelay, 60 * 60);
                        final int sleepTime = baseDelay * 1000;
                        Thread.sleep(sleepTime);
                    } catch (final Exception ex) {
                        SDKLog.e("NetpanelTrackerService", "Exception during busy-waiting", ex);
                    }
                }
            } else
                return;
        }
        // Reached only through the break when the network is unavailable.
        stopped = true;
    }

    /**
     * Stores current queue contents in the persistent storage.
     * Called every time we update contents of the queue.
     */
    public void persistQueue() {
        synchronized (lock) {
            // Writes a copy so the storage does not share the live list.
            eventStorage.write(new ArrayList<>(queue)); //Shallow copy of the queue
        }
    }

    /**
     * Gently sends queued events
     */
    public void scheduleSend(final Context context) {
        synchronized (lock) {
            if (scheduled) {
                return;
            }
            scheduled = true; //We just did so
            // The executor has a single thread, so send tasks run one at a time in submission
            // order.
            sendExecutor.execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Clearing stopped lets a new task send again after an earlier run ended
                        // for lack of network.
                        stopped = false;
                        sendPendingEvents(context);
                    } catch (final Throwable e) {
                        SDKLog.w("Exception " + e.toString());
                        // scheduled is still true at this point, so this call returns at once;
                        // rescheduling happens in the finally block.
                        scheduleSend(context);
                    } finally {
                        synchronized (lock) {
                            scheduled = false;
                            // Starts another pass when events arrived during or after the loop,
                            // unless the loop stopped for lack of network.
                            if (!stopped && !queue.isEmpty()) {
                                scheduleSend(context);
                            }
                        }
                    }
                }
            });
        }
    }
}
