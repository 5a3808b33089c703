package app.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Marks a field of an encoded message with its protobuf tag and integer encoding.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface ProtobufAnnotation {
}
