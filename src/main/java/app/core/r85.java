package app.core;

import com.google.firebase.encoders.ObjectEncoder;

/** Minified name of Firebase's object encoder, as the vision event-batch encoder implements it. */
public interface r85<T> extends ObjectEncoder<T> {
}
