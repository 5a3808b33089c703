/*
 * Collects ad playback events into a locked FIFO queue, stamps each with the time elapsed since
 * construction, and starts a worker thread through AdScriptRunnable to process them. Each instance
 * owns an AdScriptDebugger that is linked back to it. checkDebugMode asks the debugger once
 * whether debug mode is on. If it is, the debugger calls setupDebuggerChecksTimer, which runs this
 * object every 30 ms to report replaced i12n, player state or content metadata objects. A typical
 * order is construction, init, sessionStart, then one push per event.
 */
package com.ralsaro.adscriptapiclient;

import java.util.ArrayList;
import java.util.Objects;
import java.util.Timer;
import java.util.TimerTask;
import java.util.UUID;

import app.core.MetadataArray;
import app.core.MetadataException;
import app.core.MetadataRecord;

public final class AdScriptCollector extends TimerTask {
    private final long apiLoadTimestamp;
    public String activityName;
    public String aid;
    public String appName;
    public String appVersion;
    public int availableHeight;
    public int availableWidth;
    public AdScriptI12n i12n;
    /**
     * Holds Objects.hashCode of i12n from the last report. It starts at 0, the hash
     * Objects.hashCode gives for null, and the other two hash fields work the same way.
     */
    private int i12nHashCode;
    /**
     * Guards checkDebugMode so that the network check runs once per collector.
     */
    private boolean isDebugModeChecked;
    public String clientUserId;
    public AdScriptDataObject contentMetadata;
    private int contentMetadataHashCode;
    public String deviceId;
    public Boolean doNotTrack;
    public String estimatedDeviceType;
    public String implementationId;
    public boolean[] hardwareFeatures;
    private AdScriptDebugger debugger;
    /**
     * Shared with the collection thread, so every access in this class goes through
     * synchronized(queue).
     */
    private final ArrayList<AdScriptEventData> queue;
    public AdScriptLogPrinter logger;
    public float pixelRatio;
    public Boolean isInitialized;
    public Boolean isLoggingEnabled;
    public Boolean isCollectionRunning;
    public AdScriptPlayerState playerState;
    private int playerStateHashCode;
    public int screenHeight;
    public int screenWidth;
    public String sessionId;
    public int timezoneOffset;

    public AdScriptCollector(String implementationId, String clientUserId) {
        this.clientUserId = "";
        this.hardwareFeatures = new boolean[]{false, false, false, false, false, false, false, false};
        this.playerState = new AdScriptPlayerState();
        this.playerStateHashCode = 0;
        this.i12n = new AdScriptI12n();
        this.i12nHashCode = 0;
        this.contentMetadata = new AdScriptDataObject();
        this.contentMetadataHashCode = 0;
        ArrayList arrayList = new ArrayList();
        this.queue = arrayList;
        Boolean isInit = Boolean.FALSE;
        this.isInitialized = isInit;
        this.isLoggingEnabled = isInit;
        this.isCollectionRunning = isInit;
        this.isDebugModeChecked = false;
        this.logger = new AdScriptLogger();

        logger.printLogMessage("Collector instance created");

        this.implementationId = implementationId;
        this.clientUserId = clientUserId;
        this.apiLoadTimestamp = System.currentTimeMillis();

        // The debugger gets a back reference so that a completed debug check can call
        // setupDebuggerChecksTimer on this collector.
        this.debugger = new AdScriptDebugger();
        this.debugger.setCollector(this);
    }

    /**
     * Same setup as the two-argument constructor, except that clientUserId stays "".
     */
    public AdScriptCollector(String implementationId) {
        this.clientUserId = "";
        this.hardwareFeatures = new boolean[]{false, false, false, false, false, false, false, false};
        this.playerState = new AdScriptPlayerState();
        this.playerStateHashCode = 0;
        this.i12n = new AdScriptI12n();
        this.i12nHashCode = 0;
        this.contentMetadata = new AdScriptDataObject();
        this.contentMetadataHashCode = 0;
        ArrayList<AdScriptEventData> arrayList = new ArrayList<>();
        this.queue = arrayList;
        Boolean isInit = false;
        this.isInitialized = isInit;
        this.isLoggingEnabled = isInit;
        this.isCollectionRunning = isInit;
        this.isDebugModeChecked = false;
        this.logger = new AdScriptLogger();

        logger.printLogMessage("Collector instance created");

        this.implementationId = implementationId;
        this.apiLoadTimestamp = System.currentTimeMillis();

        this.debugger = new AdScriptDebugger();
        this.debugger.setCollector(this);
    }

    private void checkContentMetadataChange() {
        int i = this.contentMetadataHashCode;
        // AdScriptDataObject does not override hashCode, so this hash is identity-based. It
        // changes when the field is given a new object, not when the existing record is edited,
        // and the other two checks behave the same way.
        int newHashCode = Objects.hashCode(this.contentMetadata);
        if (newHashCode != i) {
            this.contentMetadataHashCode = newHashCode;
            this.debugger.pushMessage("call setContentMetadata", this.contentMetadata.getData());
        }
    }

    private void checkI12nChange() {
        int i = this.i12nHashCode;
        int newHashCode = Objects.hashCode(this.i12n);
        if (newHashCode != i) {
            this.i12nHashCode = newHashCode;
            this.debugger.pushMessage("call setI12n", this.i12n.getData());
        }
    }

    private void checkPlayerStateChange() {
        int i = this.playerStateHashCode;
        int newHashCode = Objects.hashCode(this.playerState);
        if (newHashCode != i) {
            this.playerStateHashCode = newHashCode;
            this.debugger.pushMessage("call setPlayerState", this.playerState.getData());
        }
    }

    /**
     * The flag is set before the check runs, so a failed check is never retried.
     */
    public void checkDebugMode() {
        if (!this.isDebugModeChecked) {
            this.isDebugModeChecked = true;
            this.debugger.check();
        }
    }

    /**
     * Starts the worker only while isCollectionRunning is false. This class never sets the flag
     * back, so later calls start nothing unless other code resets the public field.
     */
    public void collect() {
        if (!this.isCollectionRunning.booleanValue()) {
            this.isCollectionRunning = Boolean.TRUE;
            new Thread(new AdScriptRunnable(this)).start();
        }
    }

    /**
     * Peeks without removing the event, so a consumer pairs it with removeFirstFromQueue; null
     * means the queue is empty.
     */
    public AdScriptEventData firstFromQueue() {
        synchronized (this.queue) {
            if (this.queue.isEmpty()) {
                return null;
            } else {
                return this.queue.get(0);
            }
        }
    }

    public AdScriptDebugger getDebugger() {
        return this.debugger;
    }

    /**
     * Returns null for any constant not listed, and push then logs that null in place of a name.
     */
    public String getEventName(AdScriptEventEnum adScriptEventEnum) {
        switch (adScriptEventEnum) {
            case START:
                return "start";
            case PROGRESS1:
                return "progress1";
            case FIRSTQUARTILE:
                return "firstQuartile";
            case MIDPOINT:
                return "midpoint";
            case THIRDQUARTILE:
                return "thirdQuartile";
            case COMPLETE:
                return "complete";
            case VIEWSTART:
                return "viewStart";
            case VIEWEND:
                return "viewEnd";
            default:
                return null;
        }
    }

    /**
     * The debugger buffers messages while its check is still pending. This collectorInitialized
     * record, holding the implementation id and the load timestamp, can therefore still be sent if
     * the check later enables debug mode.
     */
    public void init() {
        logger.printLogMessage("Collector init invoked");
        this.isInitialized = true;

        try {
            MetadataRecord r = new MetadataRecord();
            r.put(implementationId, "iid");
            r.put(apiLoadTimestamp, "ts");
            debugger.pushMessage("collectorInitialized", r);
        }
        catch (MetadataException e) {
            logger.printLogMessage(e.toString());
        }

        this.collect();
    }

    /**
     * Validation throws when assetId or type is missing or empty, and it does so before anything
     * is queued or sent to the debugger.
     */
    public void push(AdScriptEventEnum adScriptEventEnum, AdScriptDataObject adScriptDataObject) {
        logger.printLogMessage("Collector push invoked: (" + this.getEventName(adScriptEventEnum) +
                ", " + adScriptDataObject.toString() + ")");

        AdScriptDataObjectValidator dataObjectValidator = new AdScriptDataObjectValidator();
        dataObjectValidator.validate(adScriptDataObject);

        // Stored as a decimal string by set(String, long). For example, construction at 1000 ms
        // and a push at 4500 ms gives v110 "3500"; this writes into the caller's object.
        try {
            // time passed since the collector was created
            adScriptDataObject.set("v110", System.currentTimeMillis() - apiLoadTimestamp);
        }
        catch (MetadataException e) {
            logger.printLogMessage(e.toString());
        }

        synchronized (this.queue) {
            this.queue.add(new AdScriptEventData(adScriptEventEnum, adScriptDataObject));
        }

        // The debugger payload is an array in a fixed order: event name, event data, current time,
        // content metadata, then player state.
        MetadataArray dbgMsg = new MetadataArray();
        dbgMsg.put(this.getEventName(adScriptEventEnum));
        dbgMsg.put(adScriptDataObject.getData());

        Long ts = System.currentTimeMillis();
        dbgMsg.put(ts);
        dbgMsg.put(this.contentMetadata.getData());
        dbgMsg.put(this.playerState.getData());

        this.debugger.pushMessage("call push", dbgMsg);

        this.collect();
    }

    /**
     * Does nothing on an empty queue, so an extra call after the queue is drained has no effect.
     */
    public void removeFirstFromQueue() {
        synchronized (this.queue) {
            if (!this.queue.isEmpty()) {
                this.queue.remove(0);
            }
        }
    }

    /**
     * Once scheduled, this runs on the Timer thread every 30 ms, and each check pushes a message
     * only when its hash changed.
     */
    @Override // java.lang.Runnable
    public void run() {
        if (this.debugger.isEnabled()) {
            checkI12nChange();
            checkPlayerStateChange();
            checkContentMetadataChange();
        }
    }

    /**
     * Each call replaces the session id with a fresh random UUID, and the debugger attaches that
     * id to every later message.
     */
    public void sessionStart() {
        this.sessionId = UUID.randomUUID().toString();

        logger.printLogMessage("Collector session started");

        this.debugger.setSessionId(sessionId);
    }

    /**
     * Called by the debugger after its check. A TimerTask can be scheduled only once, so a second
     * call while debug mode is on throws IllegalStateException.
     */
    public void setupDebuggerChecksTimer() {
        if (this.debugger.isEnabled()) {
            new Timer().schedule(this, 30, 30);
        }
    }
}
