package app.core;

import org.json.JSONException;

/**
 * A JSON text or value that a MetadataRecord, MetadataArray or core.MetadataParser cannot take. Unchecked: the
 * AdScript client's setters store values without a try, while its readers catch it.
 */
public class MetadataException extends RuntimeException {

    public MetadataException(String message) {
        super(message);
    }

    static MetadataException of(JSONException cause) {
        MetadataException e = new MetadataException(cause.getMessage());
        e.initCause(cause);
        return e;
    }
}
