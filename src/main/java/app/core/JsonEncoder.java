/*
 * Streams objects as JSON through an android.util.JsonWriter that wraps the given Writer. The add
 * methods that take a FieldDescriptor write one named field, and encodeValue dispatches on the
 * runtime type. Numbers, arrays, collections and maps are written directly; any other object goes
 * to a per-class object encoder, then a per-class value encoder, then enum handling, then the
 * fallback. Registered encoders call back into this same instance, so nested values share one
 * writer. Many writes call ensureActive first, and any throwable, checked or not, is rethrown
 * unwrapped through sneakyThrow.
 */
package app.core;

import android.util.Base64;
import android.util.JsonWriter;

import com.google.firebase.encoders.EncodingException;

import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class JsonEncoder implements EncoderContext, ValueEncoderContext {

    public final JsonWriter writer;
    public final Map<Class<?>, Encoder<?>> objectEncoders;
    public final Map<Class<?>, ValueEncoder<?>> valueEncoders;
    public final Encoder<Object> fallbackEncoder;
    /**
     * When true, a null named field is left out entirely, name included; when false it is written
     * as the name followed by null.
     */
    public final boolean skipNullValues;
    /**
     * Starts true; every ensureActive call throws once it is false.
     */
    public boolean active = true;

    public JsonEncoder(
        Writer writer,
        HashMap objectEncoders,
        HashMap valueEncoders,
        DefaultObjectEncoder fallbackEncoder,
        boolean skipNullValues
    ) {
        this.writer = new JsonWriter(writer);
        this.objectEncoders = objectEncoders;
        this.valueEncoders = valueEncoders;
        this.fallbackEncoder = fallbackEncoder;
        this.skipNullValues = skipNullValues;
    }

    /**
     * Delegates to encodeField, so null handling follows skipNullValues.
     */
    @Override
    public EncoderContext addObject(FieldDescriptor name, Object obj) {
        return encodeField(obj, name.name);
    }

    /**
     * Writes the name, then the value, checking active before each write. JsonWriter's
     * IOException, or its IllegalArgumentException for NaN or infinite values when not lenient,
     * propagates unchanged.
     */
    @Override
    public EncoderContext addDouble(
        FieldDescriptor name,
        double value
    ) {
        try {
            ensureActive();
            this.writer.name(name.name);
            ensureActive();
            this.writer.value(value);
            return this;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Uses the same two-step pattern as addDouble; the int widens to JsonWriter's long overload.
     */
    @Override
    public EncoderContext addInt(
        FieldDescriptor name,
        int value
    ) {
        try {
            ensureActive();
            this.writer.name(name.name);
            ensureActive();
            this.writer.value(value);
            return this;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public EncoderContext addLong(
        FieldDescriptor name,
        long value
    ) {
        try {
            ensureActive();
            this.writer.name(name.name);
            ensureActive();
            this.writer.value(value);
            return this;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public EncoderContext addBoolean(
        FieldDescriptor name,
        boolean value
    ) {
        try {
            ensureActive();
            this.writer.name(name.name);
            ensureActive();
            this.writer.value(value);
            return this;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * With skipNullValues set, a null returns before the name is written, so the writer is never
     * left with a name that has no value. For example, with skip true and a null obj nothing is
     * written, while with skip false the output is "x":null.
     */
    public JsonEncoder encodeField(
        Object obj,
        String name
    ) {
        try {
            if (this.skipNullValues) {
                if (obj == null) {
                    return this;
                }
                ensureActive();
                this.writer.name(name);
                return encodeValue(obj);
            }
            ensureActive();
            this.writer.name(name);
            if (obj == null) {
                this.writer.nullValue();
                return this;
            }
            return encodeValue(obj);
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * The type checks run in a fixed order. A Collection or Map is therefore written as an array
     * or object even if its class has a registered encoder, and registered encoders match only the
     * exact runtime class, not subclasses.
     */
    public JsonEncoder encodeValue(Object obj) {
        try {
            // An unnamed null, such as a list element, is always written as null; skipNullValues
            // applies only to named fields.
            if (obj == null) {
                this.writer.nullValue();
                return this;
            }
            // Every Number, boxed primitives included, goes through JsonWriter.value(Number).
            if (obj instanceof Number) {
                this.writer.value((Number) obj);
                return this;
            } else if (obj.getClass().isArray()) {
                // A byte array becomes a single Base64 string (flag 2) rather than an array of
                // numbers.
                if (obj instanceof byte[]) {
                    ensureActive();
                    this.writer.value(Base64.encodeToString((byte[]) obj, 2));
                    return this;
                }
                this.writer.beginArray();
                // Primitive arrays write their elements directly, while Number[] and other object
                // arrays recurse through encodeValue so that nested elements use the same
                // dispatch.
                if (obj instanceof int[]) {
                    for (int i : (int[]) obj) {
                        this.writer.value(i);
                    }
                } else if (obj instanceof long[]) {
                    for (long j : (long[]) obj) {
                        ensureActive();
                        this.writer.value(j);
                    }
                } else if (obj instanceof double[]) {
                    for (double d : (double[]) obj) {
                        this.writer.value(d);
                    }
                } else if (obj instanceof boolean[]) {
                    for (boolean z : (boolean[]) obj) {
                        this.writer.value(z);
                    }
                } else if (obj instanceof Number[]) {
                    for (Number number : (Number[]) obj) {
                        encodeValue(number);
                    }
                } else {
                    for (Object obj2 : (Object[]) obj) {
                        encodeValue(obj2);
                    }
                }
                this.writer.endArray();
                return this;
            } else if (obj instanceof Collection) {
                this.writer.beginArray();
                for (Object item : (Collection) obj) {
                    encodeValue(item);
                }
                this.writer.endArray();
                return this;
            } else if (obj instanceof Map) {
                // Each map value goes through encodeField, so skipNullValues also drops entries
                // with null values. A key that is not a String fails the cast and is reported as
                // an EncodingException naming the key and its class.
                Map map = (Map) obj;
                this.writer.beginObject();
                for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                    Object key = entry.getKey();
                    try {
                        encodeField(entry.getValue(), (String) key);
                    } catch (ClassCastException e) {
                        throw new EncodingException(String.format("Only String keys are currently supported in maps, got %s of type %s instead.", key, key.getClass()), e);
                    }
                }
                this.writer.endObject();
                return this;
            } else {
                // The object encoder is looked up first, so a class registered in both maps is
                // written as a JSON object rather than as a bare value.
                BaseEncoder encoder = this.objectEncoders.get(obj.getClass());
                if (encoder != null) {
                    this.writer.beginObject();
                    // The encoder writes its fields into this same context between beginObject and
                    // endObject.
                    encoder.encode(obj, this);
                    this.writer.endObject();
                    return this;
                }
                BaseEncoder valueEncoder = this.valueEncoders.get(obj.getClass());
                if (valueEncoder != null) {
                    // Value encoders write a bare value with no surrounding object, using the
                    // addString and addBoolean overloads that take no name.
                    valueEncoder.encode(obj, this);
                    return this;
                } else if (obj instanceof Enum) {
                    // An enum that implements IntEncodable is written as its number; any other
                    // enum is written as its constant name, so a constant RED becomes "RED".
                    if (obj instanceof IntEncodable) {
                        int number = ((IntEncodable) obj).getNumber();
                        ensureActive();
                        this.writer.value(number);
                    } else {
                        String name = ((Enum) obj).name();
                        ensureActive();
                        this.writer.value(name);
                    }
                    return this;
                } else {
                    // Anything left over is wrapped in an object, just as with registered object
                    // encoders.
                    BaseEncoder fallbackEncoder = this.fallbackEncoder;
                    this.writer.beginObject();
                    fallbackEncoder.encode(obj, this);
                    this.writer.endObject();
                    return this;
                }
            }
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * A value-context write: a bare string with no field name, for use inside value encoders.
     */
    @Override
    public ValueEncoderContext addString(String value) {
        try {
            ensureActive();
            this.writer.value(value);
            return this;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    @Override
    public ValueEncoderContext addBoolean(boolean value) {
        try {
            ensureActive();
            this.writer.value(value);
            return this;
        } catch (Throwable t) {
            throw sneakyThrow(t);
        }
    }

    /**
     * Throws if this context is no longer active.
     */
    public void ensureActive() {
        if (!this.active) {
            throw new IllegalStateException("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }

    /**
     * Rethrows any throwable without declaring it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as is; the
        // method never returns, and callers write throw sneakyThrow(t) only to satisfy Java's flow
        // rules.
        throw (T) thrown;
    }
}
