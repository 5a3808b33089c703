package app.core;

import org.json.JSONException;

/** A JSON text or value that a MetadataRecord, MetadataArray or core.MetadataParser cannot take. */
public class MetadataException extends JSONException {

    public MetadataException(String message) {
        super(message);
    }

    static MetadataException of(JSONException cause) {
        MetadataException e = new MetadataException(cause.getMessage());
        e.initCause(cause);
        return e;
    }
}
