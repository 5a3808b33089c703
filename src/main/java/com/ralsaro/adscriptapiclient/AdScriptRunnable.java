/*
 * Sends queued analytics events as HEAD requests to collector hosts. On a setup run with an
 * activity, it first gathers the device and app facts those requests carry. The shared
 * AdScriptCollector holds all state: the load methods write screen size, ids, timezone, device
 * type and hardware flags into it and then call its init(). Later runs read those fields, build
 * one path-style query per queued event, try each host in turn until one answers 204, and then
 * remove the event. Whether a run sets up or sends depends only on the collector's isInitialized
 * flag, so one setup run with an activity must come before events go out.
 */
package com.ralsaro.adscriptapiclient;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.provider.Settings;
import android.util.DisplayMetrics;

import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.SocketTimeoutException;
import java.net.URL;
import java.net.URLConnection;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.Iterator;
import java.util.Locale;
import java.util.UUID;

import javax.net.ssl.HttpsURLConnection;

import app.core.MetadataException;
import app.core.MetadataRecord;

/**
 * One instance does a single pass, either a setup pass or one drain of the queue. It must run off
 * the main thread: Android rejects network calls there, and the advertising id lookup blocks.
 */
public class AdScriptRunnable implements Runnable {

    /**
     * Sent as the v98 parameter on every request.
     */
    public static final String VERSION = "1.0.10";

    /**
     * One of these four labels is stored in the collector's estimatedDeviceType and sent
     * URL-encoded as v39.
     */
    public static final String DEVICE_TYPE_SMARTPHONE = "smartphone";
    public static final String DEVICE_TYPE_TABLET = "tablet";
    public static final String DEVICE_TYPE_TELEVISION = "television";
    public static final String DEVICE_TYPE_UNRECOGNIZED = "unrecognized";

    private AdScriptLogger logger;
    /**
     * Stays null with the one-argument constructor, in which case run() does nothing on an
     * uninitialized collector.
     */
    private Activity currentActivity;
    /**
     * Holds the event queue and every value this class loads and sends; this class reads and
     * writes its fields directly.
     */
    private final AdScriptCollector collector;

    /**
     * For sending runs, once the collector is initialized; without an activity no setup can
     * happen.
     */
    public AdScriptRunnable(AdScriptCollector collector) {
        this.collector = collector;
        logger = new AdScriptLogger();
    }

    /**
     * For the setup run; the activity supplies the context, window manager and content resolver
     * that the load methods read.
     */
    public AdScriptRunnable(AdScriptCollector collector, Activity activity) {
        this.collector = collector;
        this.currentActivity = activity;
        logger = new AdScriptLogger();
    }

    @Override
    public void run() {
        // Called before the branch, so it happens on both kinds of run.
        this.collector.checkDebugMode();
        // Initialized means drain the queue; otherwise load device facts, but only if an activity
        // was given.
        if (this.collector.isInitialized) {
            try {
                AdScriptEventData data;
                // Peek-then-remove: the head is read here and removed only at the end of the body,
                // after sending has been tried. The loop ends when the queue yields null.
                do {
                    data = this.collector.firstFromQueue();
                    if (data != null) {
                        logger.printLogMessage("Request will be send: " + data.getEventName() + " : " + data.getData().toString());

                        // Tried in this order; the second host is reached only if the first does
                        // not return 204.
                        String[] hosts = {
                            "https://cm2.collector.example/c",
                            "https://cm1.collector.example/c"
                        };

                        //nastavi id requestu
                        UUID requestId = UUID.randomUUID();

                        // Each parameter is a path segment '/name=value'. URLEncoder encodes
                        // spaces as '+', which in a path is a literal plus, so most text values
                        // swap it for %20; e.g. an activity name 'Main Screen' becomes
                        // 'Main%20Screen'. v3 is always empty. v104 carries the device id only
                        // when doNotTrack is false.
                        StringBuilder query = null;
                        try {
                            query = new StringBuilder("/v1=")
                                    .append(this.collector.sessionId)
                                    .append("/v2=")
                                    .append(requestId)
                                    .append("/")
                                    .append("v3=")
                                    .append("/v4=")
                                    .append(URLEncoder.encode(this.collector.implementationId != null ? this.collector.implementationId : "", "UTF-8"))
                                    .append("/v6=")
                                    .append(this.collector.availableHeight)
                                    .append("/v7=")
                                    .append(this.collector.availableWidth)
                                    .append("/v8=")
                                    .append(this.collector.pixelRatio)
                                    .append("/v9=")
                                    .append(this.collector.doNotTrack.booleanValue() ? 1 : 0)
                                    .append("/v10=")
                                    .append(this.collector.timezoneOffset)
                                    .append("/v11=")
                                    .append(URLEncoder.encode(this.collector.clientUserId != null ? this.collector.clientUserId : "", "UTF-8").replace("+", "%20"))
                                    .append("/v21=")
                                    .append(URLEncoder.encode(this.collector.activityName != null ? this.collector.activityName : "", "UTF-8").replace("+", "%20"))
                                    .append("/v39=")
                                    .append(URLEncoder.encode(this.collector.estimatedDeviceType, "UTF-8").replace("+", "%20"))
                                    .append("/v98=")
                                    .append(VERSION)
                                    .append("/v104=")
                                    .append(URLEncoder.encode(this.collector.deviceId != null && !this.collector.doNotTrack.booleanValue() ? this.collector.deviceId : "", "UTF-8"))
                                    .append("/v105=")
                                    .append(URLEncoder.encode(this.collector.appName != null ? this.collector.appName : "", "UTF-8").replace("+", "%20"))
                                    .append("/v106=")
                                    .append(URLEncoder.encode(this.collector.appVersion != null ? this.collector.appVersion : "", "UTF-8").replace("+", "%20"))
                                    .append("/v107=")
                                    .append(this.collector.screenHeight)
                                    .append("/v108=")
                                    .append(this.collector.screenWidth)
                                    .append("/v112=")
                                    .append(URLEncoder.encode(this.collector.aid != null ? this.collector.aid : "", "UTF-8").replace("+", "%20"))
                                    .append("/v113=")
                                    .append(hardwareFeaturesToString());
                        } catch (UnsupportedEncodingException e) {
                            // A null query skips both the optional parameters and sending, but the
                            // event is still removed below.
                            query = null;
                            logger.printLogMessage(e.toString());
                        }
                        if (query != null) {
                            // on failure here the request is still sent with the parameters appended so far
                            try {
                                // Player values are written as ints; v22 combines two of them,
                                // e.g. width 640 and height 360 give '/v22=640,360'.
                                if (this.collector.playerState != null) {
                                    query.append("/v22=")
                                            .append(this.collector.playerState.getInt("width"))
                                            .append(",")
                                            .append(this.collector.playerState.getInt("height"))
                                            .append("/v25=")
                                            .append(this.collector.playerState.getInt("normalSpeed"))
                                            .append("/v27=")
                                            .append(this.collector.playerState.getInt("muted"))
                                            .append("/v28=")
                                            .append(this.collector.playerState.getInt("volume"))
                                            .append("/v30=")
                                            .append(this.collector.playerState.getInt("fullscreen"))
                                            .append("/v35=")
                                            .append(this.collector.playerState.getInt("triggeredByUser"))
                                            .append("/v36=")
                                            .append(this.collector.playerState.getInt("visibility"));
                                }
                                if (this.collector.i12n != null) {
                                    query.append("/v55=")
                                            .append(URLEncoder.encode(this.collector.i12n.toString(), "UTF-8").replace("+", "%20"));
                                }
                                AdScriptDataObject contentMetadata = this.collector.contentMetadata;
                                if (contentMetadata != null) {
                                    String assetId = contentMetadata.getString("assetId");
                                    String eventAssetId = data.getData().getString("assetId");
                                    // Content metadata is added only when it has a non-empty
                                    // assetId that differs from the event's own assetId. E.g.
                                    // collector 'a1' with event 'a2' sends v111, while 'a1' with
                                    // 'a1' does not.
                                    if (!assetId.equals("") && !assetId.equals(eventAssetId)) {
                                        query.append("/v111=")
                                                .append(URLEncoder.encode(this.collector.contentMetadata.toString(), "UTF-8").replace("+", "%20"));
                                    }
                                }
                                // Every key of the event's own data becomes its own segment.
                                // Locale.ROOT keeps the lowercasing independent of the device
                                // language, where for example Turkish rules would turn 'I' into a
                                // dotless i.
                                MetadataRecord cmData = data.getData().getData();
                                for (Iterator<String> it = cmData.keys(); it.hasNext();) {
                                    String key = it.next();
                                    query.append("/")
                                            .append(key.toLowerCase(Locale.ROOT))
                                            .append("=")
                                            .append(URLEncoder.encode(cmData.getString(key), "UTF-8").replace("+", "%20"));
                                }
                                // The event name is mapped through the collector before encoding
                                // and goes last, after all other segments.
                                query.append("/e=")
                                    .append(URLEncoder.encode(this.collector.getEventName(data.getEventName()), "UTF-8"));
                            } catch (UnsupportedEncodingException | MetadataException e) {
                                logger.printLogMessage(e.toString());
                            }
                        }
                        if (query != null) {
                            int i = 0;
                            URL url = null;
                            //Cyklus zkusi poslat request do dvou mist
                            for (; i < 2; i++) {
                                try {
                                    // The query is appended directly to the host string, so the
                                    // path starts with the '/v1=' segment.
                                    url = new URL(hosts[i] + query);
                                } catch (MalformedURLException e) {
                                    logger.printLogMessage(e.toString());
                                }
                                if (url != null) {
                                    try {
                                        // Firebase Performance wraps the connection for
                                        // monitoring; the cast needs an https URL, which both
                                        // hosts are.
                                        HttpsURLConnection httpsURLConnection = (HttpsURLConnection) FirebasePerfUrlConnection.instrument((URLConnection) url.openConnection());
                                        // HEAD is enough because only the status code is used; no
                                        // body is read.
                                        httpsURLConnection.setRequestMethod("HEAD");
                                        // Timeouts are in milliseconds: 5 s to connect, 10 s to
                                        // read. A timeout counts as a failure for that host, and
                                        // the loop moves on.
                                        httpsURLConnection.setConnectTimeout(5000);
                                        httpsURLConnection.setReadTimeout(10000);
                                        httpsURLConnection.connect();
                                        int rc = httpsURLConnection.getResponseCode();
                                        logger.printLogMessage("Request sent: " + data.getEventName() + ", response: " + rc);
                                        // Only 204 No Content counts as delivered; any other
                                        // status, e.g. 200 or 500, falls through to the next host.
                                        if (rc == HttpURLConnection.HTTP_NO_CONTENT) {
                                            logger.printLogMessage("Request successful: " + url.toString());
                                            // The debugger gets the full URL, itself URL-encoded a
                                            // second time.
                                            this.collector.getDebugger().pushMessage("ping", URLEncoder.encode(url.toString(), "UTF-8"));
                                            break;
                                        }
                                    } catch (SocketTimeoutException e) {
                                        logger.printLogMessage(e.toString());
                                    } catch (IOException e) {
                                        logger.printLogMessage(e.toString());
                                    }
                                }
                            }
                        }
                        // Runs after any outcome, including failure on both hosts, so this code
                        // does not retry a failed event.
                        this.collector.removeFirstFromQueue();
                    }
                } while (data != null);
                // Reached only once the queue yields null; an exception skips it and goes to the
                // catch below.
                this.collector.isCollectionRunning = Boolean.FALSE;
            } catch (Exception e) {
                logger.printLogMessage(e.toString());
            }
        } else {
            // The order of the loads matters only in that every value must be set before init() is
            // called on the collector.
            if (currentActivity != null) {
                loadAdvertisingInfoId();
                loadApplicationInfo();
                loadScreenInfo();
                loadTimezoneOffset();
                loadEstimatedDeviceType();
                loadHardwareFeatures();
                loadAid();
                this.collector.init();
            }
        }
    }
    /**
     * Blocking Play services call; any of the three caught failures leaves adInfo null.
     */
    private void loadAdvertisingInfoId() {
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(currentActivity);
        } catch (IOException e) {
            logger.printLogMessage(e.toString());
        } catch (GooglePlayServicesNotAvailableException e) {
            logger.printLogMessage(e.toString());
        } catch (GooglePlayServicesRepairableException e) {
            logger.printLogMessage(e.toString());
        }

        // The limit-ad-tracking setting becomes doNotTrack, which sets v9 to 1 and blanks v104.
        // Without the info, deviceId is set to a fixed constant and doNotTrack to false.
        if (adInfo != null) {
            this.collector.deviceId = adInfo.getId();
            this.collector.doNotTrack = adInfo.isLimitAdTrackingEnabled();
            this.collector.getDebugger().pushMessage("loadAdvertisingId", this.collector.deviceId);
        } else {
            this.collector.deviceId = "00000000-0000-0000-0000-000000000000";
            this.collector.doNotTrack = Boolean.FALSE;
            this.collector.getDebugger().pushMessage("loadAdvertisingId", "not available");
        }
    }
    /**
     * The package name, not a display label, is stored as appName (v105), and versionName as
     * appVersion (v106). If the lookup fails, neither field is written here.
     */
    private void loadApplicationInfo() {
        PackageInfo pInfo = null;
        Context context = currentActivity.getBaseContext();
        try {
            pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }
        if (pInfo != null) {
            this.collector.appName = pInfo.packageName;
            this.collector.appVersion = pInfo.versionName;
            try {
                MetadataRecord record = new MetadataRecord();
                // put takes the value first and the key second.
                record.put(this.collector.appName, "appName");
                record.put(this.collector.appVersion, "appVersion");
                this.collector.getDebugger().pushMessage("loadApplicationInfo", record);
            } catch (MetadataException e) {
                logger.printLogMessage(e.toString());
            }
        }
    }
    /**
     * getMetrics reports the area apps can use, which excludes a navigation bar. availableHeight
     * and availableWidth keep that value, while screenHeight adds the bar back.
     */
    private void loadScreenInfo() {
        DisplayMetrics metrics = new DisplayMetrics();

        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int availableHeight = metrics.heightPixels;
        this.collector.availableHeight = availableHeight;
        this.collector.availableWidth = metrics.widthPixels;

        int screenHeight = availableHeight;
        // E.g. a usable height of 1794 px plus a 126 px bar gives a screenHeight of 1920. The
        // width is not adjusted.
        if (hasNavigationBar(currentActivity.getResources())) {
            screenHeight += getNavigationBarHeight();
        }
        this.collector.screenHeight = screenHeight;
        this.collector.screenWidth = metrics.widthPixels;

        this.collector.pixelRatio = metrics.density;
        try {
            MetadataRecord record = new MetadataRecord();
            record.put(this.collector.availableHeight, "availableHeight");
            record.put(this.collector.availableWidth, "availableWidth");
            record.put(this.collector.screenHeight, "screenHeight");
            record.put(this.collector.screenWidth, "screenWidth");
            // Cast because pixelRatio is a float and this put overload takes a double.
            record.put((double) this.collector.pixelRatio, "pixelRatio");
            this.collector.getDebugger().pushMessage("loadScreenInfo", record);
        } catch (MetadataException e) {
            logger.printLogMessage(e.toString());
        }
    }
    /**
     * Stores the local UTC offset in minutes with the sign flipped, so zones ahead of UTC give
     * negative values.
     */
    private void loadTimezoneOffset() {
        SimpleDateFormat sdf = new SimpleDateFormat("Z", Locale.getDefault());

        long ms = System.currentTimeMillis();
        String offset = sdf.format(ms); // offset in hrs:minutes +0100

        // Pattern "Z" yields a sign, two hour digits and two minute digits. '+0530' gives sign -1,
        // hours 5*60=300 and minutes 30, for a total of -330; '-0400' gives 240.
        int sign = offset.charAt(0) == '+' ? -1 : 1;
        int tzo = sign * Integer.parseInt(offset.substring(1,3))*60;
        tzo += sign * Integer.parseInt(offset.substring(3));
        this.collector.timezoneOffset = tzo;
        this.collector.getDebugger().pushMessage("loadTimezoneOffset", this.collector.timezoneOffset);
    }
    /**
     * Any exception during detection stores 'unrecognized' instead.
     */
    private void loadEstimatedDeviceType() {
        try {
            Context context = currentActivity.getBaseContext();
            if (isTelevision()) { // Android TV
                this.collector.estimatedDeviceType = DEVICE_TYPE_TELEVISION;
            } else {
                // The mask isolates the size class: LARGE and XLARGE count as tablet, SMALL and
                // NORMAL as smartphone.
                int screenSize = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
                this.collector.estimatedDeviceType = (screenSize >= Configuration.SCREENLAYOUT_SIZE_LARGE)?DEVICE_TYPE_TABLET:DEVICE_TYPE_SMARTPHONE;
            }
        } catch (Exception e) {
            this.collector.estimatedDeviceType = DEVICE_TYPE_UNRECOGNIZED;
        }
        this.collector.getDebugger().pushMessage("estimateDeviceType", this.collector.estimatedDeviceType);
    }
    /**
     * Writes eight flags into the collector's array in place, in a fixed index order that v113
     * sends as is. The array must hold at least eight elements.
     */
    private void loadHardwareFeatures() {
        PackageManager pm = currentActivity.getBaseContext().getPackageManager();
        boolean[] hardwareFeatures = this.collector.hardwareFeatures;
        hardwareFeatures[0] = pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN);
        hardwareFeatures[1] = pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY);
        hardwareFeatures[2] = pm.hasSystemFeature(PackageManager.FEATURE_FAKETOUCH);
        hardwareFeatures[3] = pm.hasSystemFeature("android.hardware.screen.portrait");
        hardwareFeatures[4] = pm.hasSystemFeature(PackageManager.FEATURE_NFC);
        hardwareFeatures[5] = pm.hasSystemFeature(PackageManager.FEATURE_LOCATION_GPS);
        hardwareFeatures[6] = pm.hasSystemFeature(PackageManager.FEATURE_MICROPHONE);
        hardwareFeatures[7] = pm.hasSystemFeature(PackageManager.FEATURE_SENSOR_GYROSCOPE);
    }

    /**
     * Leanback, or the absence of both touchscreen and telephony, counts as a TV. A tablet with a
     * touchscreen but no telephony is therefore not one.
     */
    private boolean isTelevision() {
        PackageManager pm = currentActivity.getBaseContext().getPackageManager();
        return (pm.hasSystemFeature(PackageManager.FEATURE_LEANBACK)
                || (!pm.hasSystemFeature(PackageManager.FEATURE_TOUCHSCREEN)
                && !pm.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)));
    }

    /**
     * Writes one '1' or '0' per array element in index order; e.g. only touchscreen (0) and
     * microphone (6) present gives '10000010'.
     */
    private String hardwareFeaturesToString() {

        StringBuilder stringBuilder = new StringBuilder();

        for (int i = 0; i < this.collector.hardwareFeatures.length; i++) {
            stringBuilder.append(this.collector.hardwareFeatures[i]?"1":"0");
        }
        return stringBuilder.toString();
    }
    /**
     * Full display height from getRealMetrics minus the usable height; the result is 0 when they
     * are equal and never negative.
     */
    private int getNavigationBarHeight() {
        DisplayMetrics metrics = new DisplayMetrics();
        currentActivity.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int usableHeight = metrics.heightPixels;

        currentActivity.getWindowManager().getDefaultDisplay().getRealMetrics(metrics);
        int realHeight = metrics.heightPixels;
        return realHeight > usableHeight ? realHeight - usableHeight : 0;
    }

    /**
     * Reads the framework's config_showNavigationBar boolean by name. getIdentifier returns 0 when
     * that resource does not exist, which counts as no bar.
     */
    private boolean hasNavigationBar(Resources resources) {
        int id = resources.getIdentifier("config_showNavigationBar", "bool", "android");
        return id > 0 && resources.getBoolean(id);
    }
    /**
     * ANDROID_ID is sent URL-encoded as v112. On any exception, aid is left unchanged and nothing
     * is pushed to the debugger.
     */
    private void loadAid() {
        try {
            this.collector.aid = Settings.Secure.getString(currentActivity.getBaseContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            this.collector.getDebugger().pushMessage("loadAndroidId", this.collector.aid);
        } catch(Exception e)
        {e.printStackTrace();
        }
    }
}
