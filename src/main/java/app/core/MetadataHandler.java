/*
 * Turns a metadata event into one ping and sends it. The event data is parsed and resolved into
 * the shared dictionary, and any metadata listeners run. An OCR tag is then checked as a URI and
 * has its "uoo=" query parameters removed. Device, session and opt-out fields are filled in before
 * the ping is built, sent and flushed. The dictionary must be present from the first check onward.
 * Of the other callbacks, only the flush request does any work; the rest are empty.
 */
package app.core;

import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;

public final class MetadataHandler extends BaseProcessor {
    public MetadataHandler(int i2, Config2 dictionary, Logger2 logger) {
        super(i2, 4, 0, dictionary, logger);
    }

    /**
     * Session, page, ad, seek, heartbeat, error and reset callbacks are deliberately empty for
     * this handler.
     */
    @Override // app.core.BaseProcessor
    public final void onSessionStart(Event2 event2) {
    }

    @Override // app.core.BaseProcessor
    public final void onSessionEnd(Event2 event2) {
    }

    @Override // app.core.BaseProcessor
    public final void onPageView(Event2 event2) {
    }

    @Override // app.core.BaseProcessor
    public final void onAdBreakStart(Event2 event2) {
    }

    @Override // app.core.BaseProcessor
    public final void onAdBreakEnd(Event2 event2) {
    }

    @Override // app.core.BaseProcessor
    public final void onSeek(Event2 event2) {
    }

    @Override // app.core.BaseProcessor
    public final void onHeartbeat(Event2 event2) {
    }

    @Override // app.core.BaseProcessor
    public final void onError(Event2 event2) {
    }

    @Override // app.core.BaseProcessor
    public final void processMetadata(Event2 event2) {
        String eventData = event2.data;
        long timestamp = event2.timestamp;
        // Null or empty data stops processing before the dictionary is touched.
        if (eventData == null || eventData.isEmpty()) {
            this.logger.log('E', "Received empty data on load metadata");
            return;
        }
        if (this.dictionary == null) {
            this.logger.log('E', Concat.concat("Failed to process metadata (", eventData, "). Missing data dictionary object"));
            return;
        }
        // A null result from the parser counts as invalid metadata, which is logged and dropped.
        MetadataRecord metadata = parseMetadata(eventData);
        if (metadata == null) {
            this.logger.log('E', "Received invalid metadata (%s) ", eventData);
            return;
        }
        prepareRecord(metadata);
        String vidType = this.dictionary.get("nol_vidtype");
        // The category comes from resolving the current nol_vidtype against the parsed record.
        int category = BaseProcessor.getCategory(this.appManager.resolve(vidType, metadata));
        ArrayList arrayList = new ArrayList();
        // Only category 6 puts the current nol_vidtype into the list that is handed to
        // addVidTypes.
        if (this.dictionary != null && category == 6) {
            arrayList.add(this.dictionary.get("nol_vidtype"));
        }
        addVidTypes(event2, arrayList);
        // Parameter resolution is optional and runs only when the logger carries a resolver.
        NolParamResolver resolver = this.logger.nolParamResolver;
        if (resolver != null) {
            resolver.resolveAllParams(metadata, this.dictionary, this.params);
        }
        // nol_vidtype is read again after resolution, so this second category check sees the
        // dictionary as it stands now.
        String vidType2 = this.dictionary.get("nol_vidtype");
        if (this.dictionary != null) {
            if (BaseProcessor.getCategory(this.appManager.resolve(vidType2, metadata)) == 6) {
                this.dictionary.applyMetadata(metadata);
            }
        }
        // The event timestamp is stored as a decimal string.
        this.dictionary.put("nol_pingStartTimeUTC", String.valueOf(timestamp));
        // onCmsDetected listeners take priority, and onLoadMetadata is used only when that lookup
        // returns null.
        List<ListenerEntry> listeners = this.dictionary.getListeners("onCmsDetected");
        if (listeners == null) {
            listeners = this.dictionary.getListeners("onLoadMetadata");
        }
        boolean disabled = false;
        if (listeners != null) {
            this.dictionary.invokeListeners(null, listeners);
            // nol_disabled is checked only after listeners have run, so with no listeners it
            // cannot stop processing here.
            if (this.dictionary.getBoolean("nol_disabled")) {
                this.logger.log('I', "(%s) product is disabled on metadata processing", this.productName);
                disabled = true;
            }
        }
        if (disabled) {
            return;
        }
        // Without an OCR tag no ping is built or sent.
        String ocrTagValue = this.dictionary.getParam("nol_ocrtag");
        if (ocrTagValue == null || ocrTagValue.isEmpty()) {
            return;
        }
        AppManager appManagerLocalRef = this.appManager;
        // URI validation runs only when an app manager exists; an unparsable tag logs an error and
        // ends processing.
        if (appManagerLocalRef != null) {
            boolean s = ocrTagValue != null && !ocrTagValue.isEmpty();
            if (s) {
                try {
                    new URI(ocrTagValue);
                } catch (URISyntaxException e2) {
                    appManagerLocalRef.logger.logException(e2, 'W', "URISyntaxException occured while validating a given url");
                    s = false;
                } catch (Exception e3) {
                    appManagerLocalRef.logger.logException(e3, 'W', "Exception occured while validating a given url");
                    s = false;
                }
            }
            if (!s) {
                this.logger.log(5, 'E', "Incorrect ocrTag provided");
                return;
            }
        }
        // Strip any "uoo=" parameters from the OCR tag query
        try {
            URI uri = new URI(ocrTagValue);
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            String query = uri.getRawQuery();
            if (query != null && query.contains("uoo=")) {
                String[] params = query.split("&");
                StringBuilder tagUrl = new StringBuilder();
                for (String queryParseLocalRef : params) {
                    if (!queryParseLocalRef.contains("uoo=")) {
                        if (tagUrl.toString().isEmpty()) {
                            tagUrl.append(scheme + "://" + host + path + "?" + queryParseLocalRef);
                        } else {
                            tagUrl.append("&");
                            tagUrl.append(queryParseLocalRef);
                        }
                    }
                }
                String updatedTag = tagUrl.toString();
                // If every parameter was dropped, the builder stays empty and the original tag is
                // kept.
                if (!updatedTag.isEmpty()) {
                    ocrTagValue = updatedTag;
                }
            }
        } catch (URISyntaxException e4) {
            this.logger.logException(e4, 'W', "Failed to update the OCR tag string. URISyntaxException occurred while updating the OCR tag string.");
        } catch (Exception e5) {
            this.logger.logException(e5, 'W', "Failed to update the OCR tag string. Exception occurred while updating the OCR tag string.");
        }
        this.dictionary.put("nol_ocrtag", ocrTagValue);
        this.dictionary.put("nol_createTime", Long.toString(timestamp));
        AppManager appManagerLocalRef2 = this.appManager;
        // Device fields need an app manager, and the nuid is written under both nol_nuid and
        // nol_deviceId.
        if (appManagerLocalRef2 != null) {
            int limitAd = appManagerLocalRef2.getLimitAdFlag();
            this.dictionary.put("nol_limitad", String.valueOf(limitAd));
            String nuid = this.appManager.getNuid();
            this.dictionary.put("nol_nuid", nuid);
            this.dictionary.put("nol_deviceId", nuid);
            this.dictionary.put("nol_bldv", this.appManager.getBuildVersion());
            String veid = this.appManager.getVeid();
            this.dictionary.put("nol_veid", veid);
        }
        UserSession userSession = this.userSession;
        if (userSession != null) {
            this.dictionary.put("nol_userSessionId", userSession.sessionId);
        }
        // The opt-out flag is stored as "true" or as an empty string.
        this.dictionary.put("nol_useroptout", this.logger.isOptedOut() ? "true" : "");
        String str = "";
        if (this.dictionary == null) {
            this.logger.log('E', "(%s) Cannot prepare ping without accessing dictionary object", this.productName);
        } else {
            boolean isDisabled = !isUploadEnabled();
            boolean appdisableFlag = this.dictionary.getBoolean("nol_appdisable");
            if (appdisableFlag) {
                this.logger.log('W', "(%s) Upload ping disabled by App SDK disabled", this.productName);
            }
            // A ping is built only when isUploadEnabled() returns true and nol_appdisable is not
            // set.
            if (!isDisabled && !appdisableFlag) {
                // Configuration is applied to the dictionary before the ping is built from it.
                AppManager.applyConfig(this.logger, this.dictionary);
                str = this.dictionary.buildPing(this.pingKey);
                // An empty ping, or a missing app manager, resets the result to empty so nothing
                // is sent. The session ping count grows only for a generated ping.
                if (!str.isEmpty() && this.appManager != null) {
                    this.logger.log('I', "(%s) PING generated", this.productName);
                    UserSession sessionLocalRef = this.userSession;
                    if (sessionLocalRef != null) {
                        sessionLocalRef.incrementPingCount();
                    }
                } else {
                    str = "";
                }
            }
        }
        if (str.isEmpty()) {
            return;
        }
        // The send key is derived from the dictionary using pingField.
        String pingKey = BaseProcessor.buildKey(this.dictionary, this.pingField);
        this.sender.send(this.pingType, 5, timestamp, str, pingKey);
        // After sending, both OCR tag keys are cleared to empty strings.
        this.dictionary.put("nol_ocrtag", "");
        this.dictionary.put("ocrtag", "");
        FlushCallback callback = this.flushCallback;
        // Pending data is flushed right after a ping is sent.
        if (callback != null) {
            callback.flush();
        }
    }

    @Override // app.core.BaseProcessor
    public final void onReset() {
    }

    @Override // app.core.BaseProcessor
    public final void flushPending(Event2 event2) {
        // This does nothing when no flush callback is set.
        FlushCallback callback = this.flushCallback;
        if (callback != null) {
            callback.flush();
        }
    }
}
