package app.core;

import com.google.firebase.encoders.ObjectEncoder;

/** Writes a value of type T field by field: a Firebase object encoder. */
public interface FieldEncoder<T> extends ObjectEncoder<T> {
}
