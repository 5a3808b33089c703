package app.core;

import com.google.firebase.encoders.ObjectEncoderContext;

/** Minified name of Firebase's object encoder context. */
public interface s85 extends ObjectEncoderContext {
}
