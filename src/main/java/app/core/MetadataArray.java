package app.core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** A JSON array (org.json) whose objects are MetadataRecords. */
public class MetadataArray extends JSONArray {

    public MetadataArray() {
    }

    public MetadataArray(String json) throws MetadataException {
        this(parse(json));
    }

    private MetadataArray(JSONArray source) throws MetadataException {
        for (int i = 0; i < source.length(); i++) {
            Object value = source.opt(i);
            put(value instanceof JSONObject ? MetadataRecord.of((JSONObject) value) : value);
        }
    }

    private static JSONArray parse(String json) throws MetadataException {
        try {
            return new JSONArray(json);
        } catch (JSONException e) {
            throw MetadataException.of(e);
        }
    }

    /** The array itself when it is a MetadataArray already, else one holding its values; null stays null. */
    static MetadataArray of(JSONArray source) {
        if (source == null || source instanceof MetadataArray) {
            return (MetadataArray) source;
        }
        try {
            return new MetadataArray(source);
        } catch (MetadataException e) {
            return null;
        }
    }

    public int size() {
        return length();
    }

    /** The record at index; throws when there is none or it is not an object. */
    public MetadataRecord getRecord(int index) throws MetadataException {
        try {
            return MetadataRecord.of(getJSONObject(index));
        } catch (MetadataException e) {
            throw e;
        } catch (JSONException e) {
            throw MetadataException.of(e);
        }
    }

    /** The record at index, or null when there is none or it is not an object. */
    public MetadataRecord optRecord(int index) {
        try {
            return MetadataRecord.of(optJSONObject(index));
        } catch (MetadataException e) {
            return null;
        }
    }

    public int getInt(int index, int defaultValue) {
        return optInt(index, defaultValue);
    }
}
