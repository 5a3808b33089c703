package app.core;

import com.google.firebase.encoders.EncodingException;
import com.google.firebase.encoders.ObjectEncoderContext;

/** The fallback of the JSON encoder: a class with no registered encoder cannot be written. */
public final class DefaultObjectEncoder implements Encoder<Object> {
    @Override
    public void encode(Object value, ObjectEncoderContext context) {
        throw new EncodingException("Couldn't find encoder for type " + value.getClass().getCanonicalName());
    }
}
