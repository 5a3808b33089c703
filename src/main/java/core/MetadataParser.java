/*
 * Parses a JSON text with JSONTokener and wraps its first value according to its kind.
 */
package core;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

import app.core.MetadataArray;
import app.core.MetadataException;
import app.core.MetadataRecord;

/** Reads one JSON value from a text: an object as a MetadataRecord, an array as a MetadataArray. */
public final class MetadataParser {
    private final String json;

    public MetadataParser(String json) {
        this.json = json;
    }

    /**
     * Only the first value is read. An empty or malformed text becomes a MetadataException. A
     * string, number, Boolean or JSONObject.NULL comes back unwrapped, while objects and arrays
     * are rebuilt from their own JSON text.
     */
    public Object parse() throws MetadataException {
        Object value;
        try {
            value = new JSONTokener(json).nextValue();
        } catch (JSONException e) {
            throw new MetadataException(e.getMessage());
        }
        if (value instanceof JSONObject) {
            return new MetadataRecord(value.toString());
        }
        if (value instanceof JSONArray) {
            return new MetadataArray(value.toString());
        }
        return value;
    }
}
