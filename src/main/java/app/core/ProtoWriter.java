package app.core;

/** The sink an unknown-field set is written to. */
public interface ProtoWriter {
}
