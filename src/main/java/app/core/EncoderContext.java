package app.core;

/** Where an encoder writes a value's fields; the JSON context is the one that writes them out. */
public interface EncoderContext {
    EncoderContext addObject(FieldDescriptor name, Object obj);

    EncoderContext addDouble(FieldDescriptor name, double value);

    EncoderContext addInt(FieldDescriptor name, int value);

    EncoderContext addLong(FieldDescriptor name, long value);

    EncoderContext addBoolean(FieldDescriptor name, boolean value);
}
