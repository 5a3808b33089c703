/*
 * Declares, without implementing, operations on a field set attached to message objects. These
 * cover size computation, access returning zzfn, merging two sets, adding a numbered long field,
 * freezing a message, storing fields back into a message and writing fields to a ProtoWriter.
 */
package app.core;

import com.google.android.gms.internal.play_billing.zzfn;

public abstract class UnknownFieldSchema {
    public abstract int getSerializedSize(Object message);

    public abstract int getSerializedSizeAsMessageSet(Object message);

    public abstract zzfn getFromMessage(Object message);

    public abstract zzfn getBuilderFromMessage(Object message);

    /**
     * Returns an Object, so each implementation decides what the merged result is.
     */
    public abstract Object merge(Object target, Object source);

    public abstract void addField(long value, int fieldNumber, Object builder);

    public abstract void makeImmutable(Object message);

    public abstract void setToMessage(Object message, Object fields);

    public abstract void writeTo(Object fields, ProtoWriter writer);
}
