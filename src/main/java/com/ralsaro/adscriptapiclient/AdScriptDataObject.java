/*
 * Wraps one MetadataRecord of event or content fields and defines string constants for common
 * keys, type values and attribute codes. The getters return fallback values instead of throwing,
 * and the setters write straight into the record.
 */
package com.ralsaro.adscriptapiclient;

import app.core.MetadataException;
import core.MetadataParser;
import app.core.MetadataRecord;

public final class AdScriptDataObject {
    public static final String FIELD_asmea = "asmea";
    public static final String FIELD_assetId = "assetId";
    public static final String FIELD_attribute = "attribute";
    /**
     * Numeric codes for the attribute field, 1 through 5. set(String, int) stores them as strings,
     * so ATTRIBUTE_Jingle becomes "4".
     */
    public static final int ATTRIBUTE_Commercial = 2;
    public static final int ATTRIBUTE_Jingle = 4;
    public static final int ATTRIBUTE_Other = 5;
    public static final int ATTRIBUTE_RegularProgram = 1;
    public static final int ATTRIBUTE_SelfPromo = 3;
    public static final String FIELD_channelId = "channelId";
    public static final String FIELD_crossId = "crossId";
    public static final String FIELD_length = "length";
    public static final String FIELD_livestream = "livestream";
    public static final String FIELD_program = "program";
    public static final String FIELD_ref = "ref";
    public static final String FIELD_sec1 = "sec1";
    public static final String FIELD_sec2 = "sec2";
    public static final String FIELD_sec3 = "sec3";
    public static final String FIELD_sec4 = "sec4";
    public static final String FIELD_title = "title";
    public static final String FIELD_type = "type";
    public static final String OBJ_TYPE_content = "content";
    public static final String OBJ_TYPE_midroll = "midroll";
    public static final String OBJ_TYPE_postroll = "postroll";
    public static final String OBJ_TYPE_preroll = "preroll";
    public static final String OBJ_TYPE_static = "static";
    public MetadataRecord data;

    public AdScriptDataObject() {
        data = new MetadataRecord();
    }

    public MetadataRecord getData() {
        return data;
    }

    /**
     * Returns -1 when the key is absent or the record raises MetadataException, so a stored -1
     * looks the same as a missing key.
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
     * Returns "" when the key is absent or unreadable, and AdScriptDataObjectValidator treats ""
     * as missing.
     */
    public String getString(String key) {
        String result = "";

        try {
            if (data.containsKey(key)) {
                result = data.getString(key);
            }
        }
        catch(MetadataException e) {}

        return result;
    }

    /**
     * Every put in this class passes the value first and the key second. Ints are stored as
     * decimal strings.
     */
    public void set(String key, int value) {
        data.put(String.valueOf(value), key);
    }

    @Override // java.lang.Object
    public String toString() {
        return this.data.toString();
    }

    public void set(String key, long value) throws MetadataException {
        data.put(String.valueOf(value), key);
    }

    public AdScriptDataObject(String jsonObj) {
        MetadataParser parser = new MetadataParser(jsonObj);
        data = (MetadataRecord) parser.parse();
    }

    public void set(String key, String value) {
        data.put(value, key);
    }

    /**
     * Stores "1" for true and "0" for false; a null value throws NullPointerException on unboxing.
     */
    public void set(String key, Boolean value) {
        data.put((value ? "1" : "0"), key);
    }

    /**
     * Keeps the given record itself, so later changes through either reference are shared.
     */
    public AdScriptDataObject(MetadataRecord record) {
        this.data = record;
    }
}
