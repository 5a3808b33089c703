package app.core;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;

/** Writes a value of type T field by field: a Firebase object encoder. */
public interface Encoder<T> extends ObjectEncoder<T>, BaseEncoder<T, ObjectEncoderContext> {
}
