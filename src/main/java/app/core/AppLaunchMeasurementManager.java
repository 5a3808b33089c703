/*
 * Tracks app launch measurement in static state. Foreground session times and a crash flag go into
 * a PreferenceStorage instance, while launch pings (duration, crash flag, timestamp) are kept as
 * an encoded array under "LaunchParams" in the "AppLaunchParamsPrefs" shared preferences. storage
 * is set by init, and context must be assigned before the preference methods do anything; each of
 * them returns without change while its store is null. createPing prunes pings older than ten
 * days, then appends the new one and trims to pingLimit, and readPingDetails turns the stored
 * array back into PingDetails. The remaining methods walk AppManager.loggers and send numbered
 * commands to each instance's ProcessorManager on launch, foreground and background.
 */
package app.core;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.Iterator;

public final class AppLaunchMeasurementManager {
    public static int maxPingCount;
    /**
     * Upper bound on stored launch pings: storePingDetails trims before appending, and
     * setLaunchPingLimit trims the stored array to it.
     */
    public static int pingLimit;
    /**
     * Set by init. It holds FgStartTime, FgEndTime, isCrashed and the master app id, and is also
     * the lock for session-state writes.
     */
    public static PreferenceStorage storage;
    /**
     * Each method that reads this first reassigns it from context, so it is never read stale.
     */
    public static SharedPreferences prefs;
    /**
     * Needed by every method that touches AppLaunchParamsPrefs; those methods return early while
     * it is null.
     */
    public static Context context;
    public static int launchCount;
    public static boolean s_checkDCRStatic;
    public static int lastLaunchIndex;

    static {
        AppLaunchMeasurementManager.maxPingCount = 5;
        AppLaunchMeasurementManager.pingLimit = 200;
        AppLaunchMeasurementManager.launchCount = -1;
        AppLaunchMeasurementManager.lastLaunchIndex = -1;
    }

    /**
     * Removes the three session keys written by updateSessionState; does nothing before init.
     */
    public static void clearSessionState() {
        if (AppLaunchMeasurementManager.storage != null) {
            AppLaunchMeasurementManager.storage.remove("FgStartTime");
            AppLaunchMeasurementManager.storage.remove("FgEndTime");
            AppLaunchMeasurementManager.storage.remove("isCrashed");
        }
    }

    /**
     * Pruning runs before storing, so the trim in storePingDetails only counts pings from the last
     * ten days. crashflag is stored as 1 or 0. A JsonException from put is logged and the ping is
     * dropped.
     */
    public static void createPing(long p2, boolean b) {
        final MetadataRecord metadata = new MetadataRecord();
        try {
            metadata.put(p2, "totalduration");
            metadata.put(b ? 1 : 0, "crashflag");
            metadata.put(AppManager.currentTime(), "timestamp");
            deleteOldPingDetails();
            storePingDetails(metadata);
        }
        catch (JsonException obj) {
            Logger4.log('E', PersonPositions.newBuilderWith("AppLaunchMeasurementManager :: createPing:: JSONException occured").append(obj.getMessage()).toString());
        }
    }

    /**
     * b picks the key: true stores n as FgStartTime, false as FgEndTime. b2 is always written as
     * isCrashed. Values are stored as strings, each write under a lock on storage.
     */
    public static void updateSessionState(final long n, final boolean b, final boolean b2) {
        if (AppLaunchMeasurementManager.storage == null) {
            return;
        }
        if (b) {
            synchronized (AppLaunchMeasurementManager.storage) {
                AppLaunchMeasurementManager.storage.putString("FgStartTime", String.valueOf(n));
            }
        }
        else {
            synchronized (AppLaunchMeasurementManager.storage) {
                AppLaunchMeasurementManager.storage.putString("FgEndTime", String.valueOf(n));
            }
        }
        synchronized (AppLaunchMeasurementManager.storage) {
            AppLaunchMeasurementManager.storage.putString("isCrashed", String.valueOf(b2));
        }
    }

    /**
     * Sends the ping list (its toString, or "NULL") as command 6 to the first logger whose appId
     * matches the stored APP_LAUNCH_MASTER_ID ignoring case, then stops. Every logger is skipped
     * while hasMasterAppId is false.
     */
    public static void notifyAppLaunch(final ArrayList<PingDetails> obj) {
        final HashMap<String, Logger2> loggers = AppManager.loggers;
        if (loggers == null) {
            return;
        }
        final Iterator<Logger2> iterator = loggers.values().iterator();
        // Stays true only when the loop ends by sending. Running out of loggers replaces it with
        // foundWithoutProcessor.
        boolean resolved = true;
        // set when the master app id matched an instance that has no processor yet
        boolean foundWithoutProcessor = false;
        while (true) {
            if (!iterator.hasNext()) {
                resolved = foundWithoutProcessor;
                break;
            }
            final Logger2 obj2 = iterator.next();
            if (obj2 == null || !hasMasterAppId()) {
                continue;
            }
            String string = null;
            if (AppLaunchMeasurementManager.storage != null) {
                string = AppLaunchMeasurementManager.storage.getString("APP_LAUNCH_MASTER_ID", null);
            }
            if (string == null || !string.equalsIgnoreCase(obj2.appId)) {
                continue;
            }
            final ProcessorManager processor = obj2.processor;
            // A matching instance without a processor is remembered, but the search goes on, so a
            // later match that has a processor can still receive the ping.
            if (processor == null) {
                foundWithoutProcessor = true;
                continue;
            }
            String s;
            if (obj != null) {
                s = obj.toString();
            }
            else {
                s = "NULL";
            }
            processor.logger.log('I', "APP LAUNCH: %s", s);
            processor.sendCommand(6, s);
            break;
        }
        // Warns when the loop ran out without sending and saw no match lacking a processor. An
        // empty logger map never warns.
        if (!resolved && loggers.size() > 0) {
            Logger4.log('W', "DCR Static master appid is not resolved on app launch. DCR Static app launch  measurement may not occur, Ignore this for DCR/DTVR video measurement.");
        }
    }

    /**
     * Appends record to the stored array, creating the array when the key is missing or empty. Any
     * decode or parse failure is logged and leaves the stored value as it was.
     */
    public static void storePingDetails(final MetadataRecord record) {
        if (AppLaunchMeasurementManager.context == null) {
            return;
        }
        final SharedPreferences sharedPreferences = AppLaunchMeasurementManager.context.getSharedPreferences("AppLaunchParamsPrefs", 0);
        AppLaunchMeasurementManager.prefs = sharedPreferences;
        if (sharedPreferences == null) {
            Logger4.log('E', "AppLaunchMeasurementManager :: storePingDetails:: Error in storing ping details. Invalid json object / unable to get shared preference object.");
            return;
        }
        try {
            final String string = AppLaunchMeasurementManager.prefs.getString("LaunchParams", (String)null);
            if (string == null || string.length() == 0) {
                final MetadataArray metadataArray = new MetadataArray();
                metadataArray.put(record);
                final String encode = AppManager.encode(metadataArray.toString());
                final SharedPreferences.Editor edit = AppLaunchMeasurementManager.prefs.edit();
                if (edit != null) {
                    edit.putString("LaunchParams", encode);
                    edit.apply();
                }
                return;
            }
            MetadataArray metadataArray2;
            final MetadataArray metadataArray = metadataArray2 = new MetadataArray(AppManager.decode(string));
            // Trimming happens when size is at least pingLimit, keeping the newest entries. For
            // example, with limit 200 and 200 stored, index 0 is dropped and the new record
            // appended, so the count stays 200.
            if (metadataArray.size() >= AppLaunchMeasurementManager.pingLimit) {
                metadataArray2 = new MetadataArray();
                // Example: after the limit was lowered to 100 with 150 stored, i starts at 51 and
                // copies 99 entries, so the array holds 100 after the append.
                for (int i = metadataArray.size() - AppLaunchMeasurementManager.pingLimit + 1; i < metadataArray.size(); ++i) {
                    metadataArray2.put(metadataArray.get(i));
                }
            }
            metadataArray2.put(record);
            final String encode2 = AppManager.encode(metadataArray2.toString());
            final SharedPreferences.Editor edit2 = AppLaunchMeasurementManager.prefs.edit();
            if (edit2 != null) {
                edit2.putString("LaunchParams", encode2);
                edit2.apply();
            }
        }
        catch (Exception obj) {
            Logger4.log('E', PersonPositions.appendExceptionMessage(obj, PersonPositions.newBuilderWith("AppLaunchMeasurementManager :: storePingDetails:: Exception occurred")));
        }
    }

    /**
     * Overwrites LaunchParams with an encoded empty array instead of removing the key. Nothing is
     * written when the key is absent or already an empty string.
     */
    public static void clearLaunchPingsFromStorage() {
        if (AppLaunchMeasurementManager.context == null) {
            return;
        }
        final SharedPreferences sharedPreferences = AppLaunchMeasurementManager.context.getSharedPreferences("AppLaunchParamsPrefs", 0);
        AppLaunchMeasurementManager.prefs = sharedPreferences;
        if (sharedPreferences == null) {
            return;
        }
        try {
            final String string = AppLaunchMeasurementManager.prefs.getString("LaunchParams", (String)null);
            if (string != null) {
                if (string.length() == 0) {
                    return;
                }
                final String encode = AppManager.encode(new MetadataArray().toString());
                final SharedPreferences.Editor edit = AppLaunchMeasurementManager.prefs.edit();
                if (edit != null) {
                    edit.putString("LaunchParams", encode);
                    edit.apply();
                }
            }
        }
        catch (Exception obj) {
            Logger4.log('E', PersonPositions.appendExceptionMessage(obj, PersonPositions.newBuilderWith("AppLaunchMeasurementManager :: clearLaunchPingsFromStorage:: Exception occurred")));
        }
    }

    /**
     * Rebuilds the stored array, keeping only records whose timestamp is at or after a cutoff ten
     * days before now. It writes the array back even when nothing was removed.
     */
    public static void deleteOldPingDetails() {
        if (AppLaunchMeasurementManager.context == null) {
            return;
        }
        final SharedPreferences sharedPreferences = AppLaunchMeasurementManager.context.getSharedPreferences("AppLaunchParamsPrefs", 0);
        AppLaunchMeasurementManager.prefs = sharedPreferences;
        if (sharedPreferences == null) {
            Logger4.log('E', "AppLaunchMeasurementManager :: deleteOldPingDetails:: Error in deleting ping details as shared preferences does not exist.");
            return;
        }
        try {
            final String string = AppLaunchMeasurementManager.prefs.getString("LaunchParams", (String)null);
            if (string == null) {
                return;
            }
            if (string.length() == 0) {
                return;
            }
            final MetadataArray metadataArray = new MetadataArray(AppManager.decode(string));
            final MetadataArray metadataArray2 = new MetadataArray();
            for (int i = 0; i < metadataArray.size(); ++i) {
                // The cast assumes every element is a MetadataRecord. Any other element type ends
                // in the outer catch and leaves storage untouched.
                final MetadataRecord record = (MetadataRecord) metadataArray.get(i);
                final long long1 = record.getLong("timestamp");
                final String timestampFormat = AppManager.s_timestampFormat;
                long timeInMillis = 0L;
                try {
                    // cutoff ten days back, in seconds
                    final Calendar instance = Calendar.getInstance();
                    // Calendar field 6 is DAY_OF_YEAR, so this steps back ten days across month
                    // and year boundaries. The cutoff is recomputed for each record.
                    instance.add(6, -10);
                    timeInMillis = instance.getTimeInMillis() / 1000L;
                }
                catch (Exception obj) {
                    Logger4.log('E', new StringBuilder().append("Failed in getting ten days old timestamp in secs -").append(obj.getLocalizedMessage()).toString());
                }
                // Stored timestamps are compared as seconds. If the cutoff could not be computed
                // it stays 0, so any non-negative timestamp is kept.
                if (long1 >= timeInMillis) {
                    metadataArray2.put(record);
                }
            }
            final String encode = AppManager.encode(metadataArray2.toString());
            final SharedPreferences.Editor edit = AppLaunchMeasurementManager.prefs.edit();
            if (edit != null) {
                edit.putString("LaunchParams", encode);
                edit.apply();
            }
        }
        catch (Exception ex) {
            Logger4.log('E', PersonPositions.appendExceptionMessage(ex, PersonPositions.newBuilderWith("AppLaunchMeasurementManager :: storePingDetails:: Exception occurred")));
        }
    }

    /**
     * The new limit is kept even when context is null, so later storePingDetails calls use it.
     * Stored pings beyond it are dropped from the oldest end.
     */
    public static void setLaunchPingLimit(final int pingLimit) {
        AppLaunchMeasurementManager.pingLimit = pingLimit;
        if (AppLaunchMeasurementManager.context == null) {
            return;
        }
        final SharedPreferences sharedPreferences = AppLaunchMeasurementManager.context.getSharedPreferences("AppLaunchParamsPrefs", 0);
        AppLaunchMeasurementManager.prefs = sharedPreferences;
        if (sharedPreferences == null) {
            Logger4.log('E', "AppLaunchMeasurementManager :: setLaunchPingLimit:: Error while setting launch pings storage limit. Unable to get shared preference object.");
            return;
        }
        try {
            final String string = AppLaunchMeasurementManager.prefs.getString("LaunchParams", (String)null);
            if (string != null) {
                if (string.length() == 0) {
                    return;
                }
                final MetadataArray metadataArray = new MetadataArray(AppManager.decode(string));
                final int size = metadataArray.size();
                if (size > AppLaunchMeasurementManager.pingLimit) {
                    final MetadataArray metadataArray2 = new MetadataArray();
                    // Example: 250 stored with limit 100 gives i from 150 to 249, keeping the
                    // newest 100. A limit of 0 or below turns a non-empty array into an empty one.
                    for (int i = size - AppLaunchMeasurementManager.pingLimit; i < size; ++i) {
                        metadataArray2.put(metadataArray.get(i));
                    }
                    final String encode = AppManager.encode(metadataArray2.toString());
                    final SharedPreferences.Editor edit = AppLaunchMeasurementManager.prefs.edit();
                    if (edit != null) {
                        edit.putString("LaunchParams", encode);
                        edit.apply();
                    }
                }
            }
        }
        catch (Exception obj) {
            Logger4.log('E', PersonPositions.appendExceptionMessage(obj, PersonPositions.newBuilderWith("AppLaunchMeasurementManager :: setLaunchPingLimit:: Exception occurred")));
        }
    }

    /**
     * Sets only storage; context and prefs are not touched here. A null context leaves storage
     * unchanged.
     */
    public static void init(final Context context) {
        if (context != null) {
            AppLaunchMeasurementManager.storage = PreferenceStorage.getInstance(context);
        }
    }

    /**
     * Reads APP_LAUNCH_MASTER_ID as a boolean flag; false before init.
     */
    public static boolean hasMasterAppId() {
        boolean boolean1 = false;
        if (AppLaunchMeasurementManager.storage != null) {
            boolean1 = AppLaunchMeasurementManager.storage.getBoolean("APP_LAUNCH_MASTER_ID");
        }
        return boolean1;
    }

    /**
     * Replays each processor's cached static metadata as command 5 when it was cached at most 1000
     * ms earlier on the uptimeMillis clock. It then marks the cache invalid whether or not it was
     * sent.
     */
    public static void processCachedMetadata() {
        if (AppManager.loggers == null) {
            return;
        }
        final Iterator<Logger2> iterator = AppManager.loggers.values().iterator();
        while (iterator.hasNext()) {
            final Logger2 logger2 = iterator.next();
            if (logger2 == null) {
                continue;
            }
            final ProcessorManager processor = logger2.processor;
            if (processor == null) {
                continue;
            }
            if (!processor.cacheValid) {
                continue;
            }
            final String s = processor.cachedMetadata;
            // A valid cache with null or empty metadata is skipped before the reset below, so its
            // cacheValid flag stays true.
            if (s == null || s.isEmpty()) {
                continue;
            }
            final long uptimeMillis = SystemClock.uptimeMillis();
            final long cachedAt = processor.cachedAt;
            final long n = uptimeMillis - cachedAt;
            processor.logger.log('D', "Static metadata (%s) cached at %d milliseconds is %d milliseconds old when app came to foreground at %d milliseconds", processor.cachedMetadata, cachedAt, n, uptimeMillis);
            // Example: cached at 5000 with now at 5800 gives 800 ms, which is sent; now at 6200
            // gives 1200 ms, which is only logged.
            if (n <= 1000L) {
                processor.logger.log('D', "Processing cached static metadata as it is not older than %d milliseconds", 1000L);
                processor.sendCommand(5, processor.cachedMetadata);
            }
            else {
                processor.logger.log('D', "Unable to process cached static metadata as it is older than %d milliseconds", 1000L);
            }
            processor.cacheValid = false;
        }
    }

    /**
     * Returns null when context or preferences are missing, when nothing is stored, or when
     * decoding fails. A failure inside the loop returns the entries read so far.
     */
    public static ArrayList<PingDetails> readPingDetails() {
        ArrayList<PingDetails> list = null;
        if (AppLaunchMeasurementManager.context == null) {
            return null;
        }
        final SharedPreferences sharedPreferences = AppLaunchMeasurementManager.context.getSharedPreferences("AppLaunchParamsPrefs", 0);
        AppLaunchMeasurementManager.prefs = sharedPreferences;
        if (sharedPreferences == null) {
            Logger4.log('E', "AppLaunchMeasurementManager :: readPingDetails:: Error in reading ping details. Unable to get shared preference object.");
            return null;
        }
        try {
            final String string = AppLaunchMeasurementManager.prefs.getString("LaunchParams", (String)null);
            if (string != null && string.length() != 0) {
                final MetadataArray metadataArray = new MetadataArray(AppManager.decode(string));
                list = new ArrayList<PingDetails>();
                for (int i = 0; i < metadataArray.size(); ++i) {
                    final PingDetails pingDetails = new PingDetails();
                    final MetadataRecord record = metadataArray.getRecord(i);
                    pingDetails.totalDuration = record.getLong("totalduration");
                    pingDetails.crashFlag = record.getBoolean("crashflag");
                    pingDetails.timestamp = record.getLong("timestamp");
                    list.add(pingDetails);
                }
            }
            Logger4.log('D', "Ping Details from Storage ----> " + list);
        }
        catch (Exception obj) {
            Logger4.log('E', PersonPositions.appendExceptionMessage(obj, PersonPositions.newBuilderWith("AppLaunchMeasurementManager :: readPingDetails:: Exception occured")));
        }
        return list;
    }

    /**
     * Marks each processor found as out of foreground and sends command 2, choosing the
     * media-playing variant when mediaPlaying is set. sessionStarted is cleared only when the
     * command reports success.
     */
    public static void sendBackgroundEvent() {
        if (AppManager.loggers == null) {
            Logger4.log('W', "AppLaunchMeasurementManager :: sendBackgroundEventToSDK:: Please initialise nielsen sdk before calling appInbackground() / appinForeground()");
            return;
        }
        final Iterator<Logger2> iterator = AppManager.loggers.values().iterator();
        while (iterator.hasNext()) {
            final Logger2 logger2 = iterator.next();
            if (logger2 == null) {
                continue;
            }
            final ProcessorManager processor = logger2.processor;
            if (processor == null) {
                continue;
            }
            processor.foregroundActive = false;
            boolean b;
            if (processor.mediaPlaying) {
                b = processor.sendCommand(2, "CMD_BACKGROUND_MEDIA_PLAYING");
            }
            else {
                b = processor.sendCommand(2, "CMD_BACKGROUND");
            }
            processor.logger.log('I', "SESSION STOP ON BACKGROUND %s ", b ? "SUCCEEDED" : "FAILED");
            if (!b) {
                continue;
            }
            processor.sessionStarted = false;
        }
    }
}
