package app.core;

/** The context a protobuf-bound vision encoder writes its fields to; see EncoderContext. */
public interface ProtobufEncoderContext extends EncoderContext {
}
