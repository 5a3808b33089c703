package app.core;

import com.google.firebase.encoders.ObjectEncoder;

/** Writes an ML Kit payload of type T field by field: a Firebase object encoder. */
public interface PayloadEncoder<T> extends ObjectEncoder<T> {
}
