/*
 * Runs as a recurring flush task that uploads at most one stored ping per run from the pending
 * table. Each execute call holds the lock, then checks in turn for pending rows, a network, device
 * idle mode, the enabled flag, a busy app and a writable database. It then deletes rows listed in
 * sentPingIds. It sorts the pending rows by retry count, skips any whose id is in inFlight, and
 * builds the final URL. It hands that URL to a PendingUploadTask, which receives the same map and
 * list.
 */
package app.core;

import android.os.PowerManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.locks.ReentrantLock;

public final class PendingPingUploader extends ListenerHolder.FlushCallback {

    /**
     * Serializes overlapping execute runs, since each run reads and changes inFlight and
     * sentPingIds.
     */
    public ReentrantLock lock;
    public AppManager app;
    /**
     * Ids handed to deleteSentPings at the start of each run; the same list object is passed to
     * every PendingUploadTask.
     */
    public ArrayList sentPingIds;
    /**
     * Row ids of pings already handed to an upload task; it is looked up with a boxed long, so
     * only Long keys match.
     */
    public HashMap inFlight;
    public Logger2 api;

    public PendingPingUploader(ListenerHolder owner, long interval, Logger2 apiInstance) {
        // The repeat interval is clamped to at least 1000, so 250 becomes 1000 while 5000 is kept.
        owner.super("AppPendingUpload", 0L, interval > 1000L ? interval : 1000L);
        this.lock = new ReentrantLock();
        this.sentPingIds = null;
        this.app = null;
        this.inFlight = null;
        this.api = apiInstance;
        this.app = apiInstance.appManager;
        this.inFlight = new HashMap();
        this.sentPingIds = new ArrayList();
    }

    @Override
    public final boolean execute() {
        Logger2 apiLogger = api;

        // Returns false only here and when a dependency is missing below; every skip or failure
        // after the lock is taken returns true.
        if (apiLogger == null) {
            Logger4.logMe('E', "Could not send pings from PENDING table! AppApi object is null.");
            return false;
        }

        DatabaseHelper database = apiLogger.database;
        AppConfig2 appConfig = apiLogger.appConfig;
        Environment env = apiLogger.environment;
        ProcessorManager processors = apiLogger.processorManager;

        if (database != null && appConfig != null && env != null && processors != null && app != null) {
            try {
                lock.lock();

                long nrPendingPings = database.getPendingCount();

                // Each guard from here on ends the run early with true and leaves the stored rows
                // untouched for a later run.
                if (nrPendingPings <= 0L) {
                    return true;
                }

                boolean networkAvailable = NetworkMonitor2.INSTANCE.hasValidNetwork();
                if (!networkAvailable) {
                    return true;
                }

                boolean poweredDown = false;
                PowerManager pm = (PowerManager) this.app.context.getSystemService("power");
                if (pm != null) {
                    poweredDown = pm.isDeviceIdleMode();
                }
                if (poweredDown) {
                    return true;
                }

                boolean enabled = appConfig.enabled;
                if (!enabled) {
                    return true;
                }

                boolean busy = this.app.isBusy();
                if (busy) {
                    return true;
                }

                boolean writable = database.isWritable();
                if (!writable) {
                    this.api.log('W', "Database not writable ! Skipping the pending pings.");
                    return true;
                }

                // Rows listed as sent are removed before the pending rows are queried; if that
                // removal fails, nothing is sent this run.
                boolean deleted = database.deleteSentPings(2, this.sentPingIds);
                if (!deleted) {
                    this.api.log('W', "Unable to delete all the previously sent pings from database ! Skipping the pending pings.");
                    return true;
                }

                List rows = database.queryPings(-1L, -1L, 2, 0, true);
                // Sorting by retry count puts rows with the fewest retries first, so a row that
                // keeps failing is tried after the others.
                Collections.sort(rows, new PingIdComparator());

                // pick the first pending ping that is not already being uploaded
                DatabaseHelper.Event2 eventObj = null;
                long row = -1L;
                Iterator iterator = rows.iterator();
                while (true) {
                    if (!iterator.hasNext()) {
                        // Reset when the list runs out; otherwise the loop would leave the last
                        // row, already in flight, as the one to send.
                        row = -1L;
                        eventObj = null;
                        break;
                    }
                    eventObj = (DatabaseHelper.Event2) iterator.next();
                    row = eventObj.id;
                    if (this.inFlight == null || !this.inFlight.containsKey(row)) {
                        break;
                    }
                }
                if (eventObj == null) {
                    return true;
                }

                String eventUrl;
                int eventType;
                String endpoint = "";
                try {
                    String parsedTemplate = "";
                    Processor processor = processors.getProcessor(eventObj.processorIndex);
                    Config2 config2 = null;
                    if (processor != null) {
                        endpoint = processor.getEndpoint();
                        config2 = processor.getConfig();
                    }
                    eventUrl = eventObj.url;
                    eventType = eventObj.type;

                    // Type 7 rows carry no ready URL. The processor's config template is filled
                    // in, with the stored url added as metadata, and a non-empty result turns the
                    // row into type 3.
                    if (eventType == 7) {
                        if (config2 != null && endpoint != null && !endpoint.isEmpty()) {
                            if (!(eventUrl == null || eventUrl.isEmpty())) {
                                MetadataRecord metaRec = new MetadataRecord(eventUrl);
                                config2.addMetadata(metaRec);
                            }

                            AppManager.applyConfig(this.api, config2);
                            parsedTemplate = config2.parseTemplate(endpoint);
                            if (parsedTemplate.isEmpty()) {
                                this.api.log('W', "parsing failed. Can't send PING from PENDING");
                            } else {
                                this.api.log('D', "generate PING from PENDING");
                                eventType = 3;
                            }
                        } else {
                            this.api.log('W', "no dictionary or URL to parse. Can't send PING from PENDING");
                        }
                    }

                    // A type 7 row whose template could not be parsed stays type 7 and reaches the
                    // final return true without being sent.
                    if (eventType != 7) {
                        if (!parsedTemplate.isEmpty()) {
                            eventUrl = parsedTemplate;
                        }
                        if (eventUrl == null || eventUrl.isEmpty()) {
                            return true;
                        }

                        long timestamp;
                        Processor eventProcessor = null;
                        ProcessorManager pMgr = processors;
                        int processorIndex = eventObj.processorIndex;
                        timestamp = eventObj.timestamp;

                        LinkedList processorList = pMgr.processors;
                        if (processorList != null
                                && processorIndex >= 0
                                && processorIndex < processorList.size()) {
                            // The bounds check leaves eventProcessor null for a negative or
                            // out-of-range index, so the time offset is then added only for type
                            // 13.
                            eventProcessor = (Processor) pMgr.processors.get(processorIndex);
                        }

                        // For example, a sendTime of 1000 and a timestamp of 940 give a difference
                        // of 60, appended as &vtoff=60; a negative difference adds nothing.
                        if ((eventProcessor != null && eventProcessor.getType() != 9)
                                || eventType == 13) {
                            long sendTime = AppManager.getSendTime();
                            long timeDiff = sendTime - timestamp;
                            eventUrl = eventUrl.replace("DEFAULTSENDTIME", String.valueOf(sendTime));
                            if (timeDiff >= 0L) {
                                eventUrl = (new StringBuilder()).append(eventUrl).append("&vtoff=").append(timeDiff).toString();
                            }
                        }

                        // Type 15 rows are sent without the shared query parameters.
                        if (eventType != 15) {
                            eventUrl = (new StringBuilder()).append(eventUrl).append(AppManager.getQueryParams()).toString();
                        }

                        // The second replacement catches a placeholder left by the branch above
                        // being skipped, or one brought in by the appended query parameters.
                        if (eventUrl.contains("DEFAULTSENDTIME")) {
                            eventUrl = eventUrl.replace("DEFAULTSENDTIME", String.valueOf(AppManager.getSendTime()));
                        }

                        // The retry count is read from the URL itself, which is the same value the
                        // comparator sorts on.
                        int retry = CommonUtils.parseRetryCount(eventUrl);

                        Logger2 apiRef = this.api;
                        // The default of 5 is overridden by the setting. A missing or non-numeric
                        // setting keeps the default.
                        int MAX_RETRY = Integer.parseInt("5");
                        if (apiRef != null) {
                            AppConfig2 cfg = apiRef.appConfig;
                            if (cfg != null) {
                                Config2 config = cfg.config;
                                if (config != null) {
                                    String maxRetryStr = config.getSetting("nol_maxPingRetry");
                                    try {
                                        MAX_RETRY = Integer.parseInt(maxRetryStr);
                                    } catch (NumberFormatException nfe) {
                                        MAX_RETRY = 5;
                                    }
                                }
                            }
                        }

                        // With the default cap of 5, a row at retry 5 is still sent, while a row
                        // at retry 6 gets status 2 and is not uploaded.
                        if (retry <= MAX_RETRY) {
                            // Only one task is started per run, and execute returns right after
                            // starting it.
                            PendingUploadTask task = new PendingUploadTask(env, eventUrl, row, eventType, processorIndex, timestamp, eventObj.sessionId, eventObj.appId, this.api, this.inFlight, this.sentPingIds);
                            task.sendMessage();
                            return true;
                        }

                        DatabaseHelper currentDatabase = this.api.database;
                        if (currentDatabase != null) {
                            currentDatabase.updateRecordStatus(2, row);
                        }
                    }
                    return true;
                } catch (RuntimeException pingRunEx) {
                    this.api.logError(pingRunEx, 10, "RuntimeException occurred. Failed sending pending ping from PENDING: %s", endpoint);
                    return true;
                } catch (Exception pingEx) {
                    this.api.logError(pingEx, 10, "Exception occurred. Failed sending pending ping from PENDING: %s", endpoint);
                    return true;
                }
            } catch (RuntimeException runEx) {
                api.logException(runEx, 'E', "RuntimeException occurred. Error while sending pending pings from PENDING to Census");
                return true;
            } catch (Exception ex) {
                api.logException(ex, 'E', "Exception occurred. Error while sending pending pings from PENDING to Census");
                return true;
            } catch (Error anyEx) {
                api.logException(anyEx, 'E', "An unrecoverable error encountered inside AppTaskPendingUploader#execute : %s ", anyEx.getMessage());
            } finally {
                // Unlocking in finally releases the lock on every early return inside the try.
                if (lock != null) {
                    lock.unlock();
                }
            }
            return true;
        } else {
            apiLogger.log(10, 'E', "Could not send pings from PENDING table. Missing cache, config, request manager or processor manager objects");
            return false;
        }
    }

}
