/*
 * Keeps player state as one MetadataRecord and defines key constants for its fields. getInt falls
 * back to -1, and set writes straight into the record.
 */
package com.ralsaro.adscriptapiclient;

import app.core.MetadataException;
import core.MetadataParser;
import app.core.MetadataRecord;

public final class AdScriptPlayerState {
    public static final String FIELD_fullscreen = "fullscreen";
    public static final String FIELD_height = "height";
    public static final String FIELD_muted = "muted";
    public static final String FIELD_normalSpeed = "normalSpeed";
    public static final String FIELD_triggeredByUser = "triggeredByUser";
    public static final String FIELD_visibility = "visibility";
    public static final String FIELD_volume = "volume";
    public static final String FIELD_width = "width";
    public MetadataRecord data;

    public AdScriptPlayerState() {
        data = new MetadataRecord();
    }

    public MetadataRecord getData() {
        return data;
    }

    /**
     * Returns -1 both for a missing key and on MetadataException.
     */
    public int getInt(String key) {
        int result = -1;

        try {
            if (data.containsKey(key)) {
                result = data.getInt(key);
            }
        }
        catch(MetadataException e) {}

        return result;
    }

    /**
     * Unlike AdScriptDataObject.set(String, int), the int is stored as a number, passed value
     * first and key second.
     */
    public void set(String key, int value) {
        data.put(value, key);
    }

    @Override // java.lang.Object
    public String toString() {
        return this.data.toString();
    }

    /**
     * The parsed result is cast to MetadataRecord, so input whose top level parses to any other
     * type throws ClassCastException.
     */
    public AdScriptPlayerState(String jsonObj) {
        MetadataParser parser = new MetadataParser(jsonObj);
        data = (MetadataRecord) parser.parse();
    }

    public AdScriptPlayerState(MetadataRecord record) {
        this.data = record;
    }
}
