package app.core;

/** The context a protobuf barcode encoder writes its fields to, message within message; see EncoderContext. */
public interface ProtoEncoderStackContext extends EncoderContext {
}
