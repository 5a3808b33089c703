package app.core;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * A JSON object (org.json) as the measurement, cast and ad code builds and reads it: put and add
 * take the value first and the key second, and a default comes before its key.
 */
public class MetadataRecord extends JSONObject {

    public MetadataRecord() {
    }

    public MetadataRecord(String json) throws JSONException {
        super(json);
    }

    private MetadataRecord(JSONObject source) throws JSONException {
        super(source, names(source));
    }

    private static String[] names(JSONObject source) {
        String[] names = new String[source.length()];
        int i = 0;
        for (Iterator<String> it = source.keys(); it.hasNext(); ) {
            names[i++] = it.next();
        }
        return names;
    }

    /** The object itself when it is a record already, else a record holding its members; null stays null. */
    static MetadataRecord of(JSONObject source) throws JSONException {
        if (source == null || source instanceof MetadataRecord) {
            return (MetadataRecord) source;
        }
        return new MetadataRecord(source);
    }

    public MetadataRecord put(Object value, String key) throws JSONException {
        super.put(key, value);
        return this;
    }

    public MetadataRecord put(String value, String key) throws JSONException {
        super.put(key, value);
        return this;
    }

    public MetadataRecord add(Object value, String key) throws JSONException {
        return put(value, key);
    }

    public boolean containsKey(String key) {
        return has(key);
    }

    public int size() {
        return length();
    }

    /** The member under key as a record; throws when it is missing or not an object. */
    public MetadataRecord getObject(String key) throws JSONException {
        return of(getJSONObject(key));
    }

    /** The member under key as a record, or null when it is missing or not an object. */
    public MetadataRecord optObject(String key) {
        try {
            return of(optJSONObject(key));
        } catch (JSONException e) {
            return null;
        }
    }

    /** The number under key as an int, or null when there is none. */
    public Integer getInteger(String key) {
        Object value = opt(key);
        return value instanceof Number ? ((Number) value).intValue() : null;
    }

    public int getInt(int defaultValue, String key) {
        return optInt(key, defaultValue);
    }
}
