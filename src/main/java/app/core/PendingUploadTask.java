/*
 * Uploads one record from the pending table and settles it by the outcome. The constructor
 * registers the task in the shared pendingTasks map under its record id and builds a PingSender
 * that is given this task, and sendMessage hands the payload to that sender. onError and onPut
 * then update or delete the database record, track retry reasons per record id and remove the task
 * from pendingTasks.
 */
package app.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PendingUploadTask extends RequestThread {
    public Logger2 logger = null;
    public Map<Long, PendingUploadTask> pendingTasks = null;
    public PingSender pingSender = null;
    public int eventType = 21;
    public boolean retryScheduled = false;
    public Long recordId = -1L;
    public String sessionId = "";
    public String appId = "";
    public int sequenceNumber = 0;
    public long timestamp = 0;
    public String payload = null;
    public List<Long> failedRecordIds = null;
    public HashMap retryReasons = null;

    public PendingUploadTask(
            final Environment env,
            final String params,
            final long recordId,
            final int eventType,
            final int sequenceNumber,
            final long timestamp,
            final String abSessionId,
            final String abAppId,
            final Logger2 logger,
            final HashMap pendingMap,
            final ArrayList failedRecordsList) {
        super(logger, "AppTaskPendingUploader");
        this.logger = logger;
        pendingTasks = pendingMap;
        failedRecordIds = failedRecordsList;
        retryReasons = new HashMap<Long, String>();
        pingSender = new PingSender("AppTaskPendingUploader", this, 60000, 60000, false, this.logger, env);
        pingSender.appId = abAppId;
        pingSender.sessionId = abSessionId;
        this.recordId = recordId;

        // Registration happens before the remaining fields are set, so the map holds the task from
        // the start; onError and onPut remove it again.
        if (pendingTasks != null) pendingTasks.put(this.recordId, this);
        this.eventType = eventType;
        this.timestamp = timestamp;
        payload = params;
        sessionId = abSessionId;
        appId = abAppId;
        this.sequenceNumber = sequenceNumber;
    }

    @Override
    public void onOpen() {
    }

    @Override
    public void onClose() {
    }

    @Override
    public void onError(final PingResponse response, final Exception e) {
        boolean shouldDelete = false;
        // Event type 13 skips all retry handling, and its record is always deleted.
        if (eventType != 13) {
            logger.logWithCode(9, 'E', "Failed sending data ping from PENDING table - %s",
                    payload != null && !payload.isEmpty() ? payload : "EMPTY");
            // A response code recorded here, or earlier for the same record id, marks the ping for
            // retry and is written into the payload as its retry reason.
            if (response != null) {
                retryReasons.put(recordId, String.valueOf(response.code));
            }
            String retryReason = (String) retryReasons.get(recordId);
            if (retryReason != null) {
                payload = CommonUtils.incrementRetryCount(payload);
                payload = CommonUtils.replaceRetryReason(payload, retryReason);
                retryScheduled = true;
            } else {
                // A retry reason entry looks like "retryreason,<value>~~"
                boolean hasRetryReason = false;
                if (payload != null && payload.contains("retryreason,")) {
                    String reasonPart = payload.substring(payload.lastIndexOf("retryreason,"));
                    if (reasonPart.contains("~~")) {
                        String reasonEntry = reasonPart.substring(0, reasonPart.indexOf("~~"));
                        // split drops trailing empty strings. So "retryreason,404~~" yields two
                        // parts and a retry, while "retryreason,~~" yields one part and no retry.
                        hasRetryReason = reasonEntry.contains(",") && reasonEntry.split(",").length == 2;
                    }
                }
                retryScheduled = hasRetryReason;
                if (retryScheduled) payload = CommonUtils.incrementRetryCount(payload);
            }

            // The database copy gets the incremented retry count passed through
            // CommonUtils.stripTrackingParams, while the in-memory payload stays unstripped.
            if (retryScheduled && logger.database != null) {
                final String tempPayload = CommonUtils.stripTrackingParams(payload);
                logger.database.updateRecord(2, sequenceNumber, eventType, recordId.intValue(), timestamp, tempPayload, sessionId, appId, false);
            }

            // Defaults to 5 unless the config supplies nol_maxPingRetry. A missing or non-numeric
            // config value keeps the default.
            int configuredMaxRetries = Integer.parseInt("5");
            if (logger != null && logger.configProvider != null) {
                Config2 config2 = logger.configProvider.config;
                if (config2 != null) {
                    try {
                        configuredMaxRetries = Integer.parseInt(config2.getValue("nol_maxPingRetry"));
                    } catch (NumberFormatException nfe) {
                        configuredMaxRetries = 5;
                    }
                }
            }
            // Deletion needs the retry count to exceed the limit. With the default of 5, a count
            // of 6 deletes the record and a count of 5 keeps it.
            shouldDelete = CommonUtils.parseRetryCount(payload) > configuredMaxRetries;
        } else {
            logger.log('W', "Failed sending error ping from PENDING table - %s",
                    payload != null && !payload.isEmpty() ? payload : "EMPTY");
            shouldDelete = true;
        }
        if (shouldDelete && logger.database != null) {
            logger.database.deleteRecord(2, recordId);
        }

        // The task leaves pendingTasks at the end of every onError call, whether the record was
        // rewritten, deleted or left as is.
        if (pendingTasks != null && pendingTasks.containsKey(recordId)) {
            pendingTasks.remove(recordId);
        }
    }

    @Override
    public void onPut(final String url, final long recordId, final PingResponse response) {
        logger.log('D', "PENDING UPLOAD ended successfully");
        logger.log('D', "Sent pending data ping successfully - %s",
                payload != null && !payload.isEmpty() ? payload : "EMPTY");

        // Without a database the method returns here, before the retry reason and the pendingTasks
        // entry are cleared.
        if (logger.database == null) return;

        final boolean wasWritableBefore = logger.database.isWritable();
        logger.database.deleteRecord(2, this.recordId);
        final boolean wasWritableAfter = logger.database.isWritable();

        // Writability is checked both before and after the delete. If either check fails, the id
        // goes to failedRecordIds because the delete may not have taken effect.
        if (!wasWritableBefore || !wasWritableAfter) {
            logger.log('W', "Writable database not available. Ping was sent but it may not have been deleted from pending table. Adding the record id - %d for later deletion when database becomes writable.", this.recordId);
            failedRecordIds.add(this.recordId);
        }

        if (retryReasons.containsKey(this.recordId)) {
            retryReasons.remove(this.recordId);
        }

        if (pendingTasks != null && pendingTasks.containsKey(this.recordId)) {
            pendingTasks.remove(this.recordId);
        }
    }

    public void sendMessage() {
        // A null sender or a false result from send only logs the failure; the record stays as it
        // is.
        if (pingSender == null || !pingSender.send(2, payload)) {
            logger.logWithCode(9, 'E', "Failed sending message (for pending table): %s", payload);
        }
    }
}
