/*
 * Base for serializers that turn a SerializedForm into a ParsedKey through createSerializer. It
 * keeps the KeyTransformer passed to the constructor and a class object for the serialized form.
 */
package app.core;

public abstract class AbstractSerializer<SerializationT extends SerializedForm> {
    public final KeyTransformer transformer;
    public final Class<SerializationT> serializationClass;

    public interface SerializerFactory<SerializationT extends SerializedForm> {
        ParsedKey serialize(SerializedForm form);
    }

    public abstract ParsedKey createSerializer(SerializedForm form);

    public AbstractSerializer(KeyTransformer keyTransformer) {
        this.transformer = keyTransformer;
        // This constructor always records ProtoSerialization.class, whatever type argument
        // SerializationT is given.
        this.serializationClass = (Class<SerializationT>) (Class) ProtoSerialization.class;
    }

    public AbstractSerializer() {
        throw null;
    }
}
