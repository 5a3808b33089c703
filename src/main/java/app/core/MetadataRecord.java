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

    public MetadataRecord(String json) throws MetadataException {
        this(parse(json));
    }

    private MetadataRecord(JSONObject source) throws MetadataException {
        for (Iterator<String> it = source.keys(); it.hasNext(); ) {
            String key = it.next();
            put(source.opt(key), key);
        }
    }

    private static JSONObject parse(String json) throws MetadataException {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            throw MetadataException.of(e);
        }
    }

    /** The object itself when it is a record already, else a record holding its members; null stays null. */
    static MetadataRecord of(JSONObject source) throws MetadataException {
        if (source == null || source instanceof MetadataRecord) {
            return (MetadataRecord) source;
        }
        return new MetadataRecord(source);
    }

    public MetadataRecord put(Object value, String key) throws MetadataException {
        try {
            super.put(key, value);
        } catch (JSONException e) {
            throw MetadataException.of(e);
        }
        return this;
    }

    /** A boolean member, key first (the AdScript debugger's form). */
    public MetadataRecord putBoolean(String key, boolean value) throws MetadataException {
        return put((Object) value, key);
    }

    public MetadataRecord put(String value, String key) throws MetadataException {
        return put((Object) value, key);
    }

    public MetadataRecord add(Object value, String key) throws MetadataException {
        return put(value, key);
    }

    /** The string under key; throws MetadataException when it is missing. */
    @Override
    public String getString(String key) throws MetadataException {
        try {
            return super.getString(key);
        } catch (JSONException e) {
            throw MetadataException.of(e);
        }
    }

    /** The int under key; throws MetadataException when it is missing or not a number. */
    @Override
    public int getInt(String key) throws MetadataException {
        try {
            return super.getInt(key);
        } catch (JSONException e) {
            throw MetadataException.of(e);
        }
    }

    public boolean containsKey(String key) {
        return has(key);
    }

    public int size() {
        return length();
    }

    /** The member under key as a record; throws when it is missing or not an object. */
    public MetadataRecord getObject(String key) throws MetadataException {
        try {
            return of(getJSONObject(key));
        } catch (MetadataException e) {
            throw e;
        } catch (JSONException e) {
            throw MetadataException.of(e);
        }
    }

    /** The member under key as a record, or null when it is missing or not an object. */
    public MetadataRecord optObject(String key) {
        try {
            return of(optJSONObject(key));
        } catch (MetadataException e) {
            return null;
        }
    }

    /** The array under key, or null when it is missing or not an array. */
    public MetadataArray getArray(String key) {
        return MetadataArray.of(optJSONArray(key));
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
