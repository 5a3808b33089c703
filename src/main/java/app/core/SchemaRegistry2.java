/*
 * Caches one protobuf schema per message class in a concurrent map, building it on first request.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzjk;
import com.google.android.gms.internal.measurement.zzjn;
import com.google.android.gms.internal.measurement.zzkq;

import java.util.concurrent.ConcurrentHashMap;

import java.nio.charset.Charset;

public final class SchemaRegistry2 {

    public static final SchemaRegistry2 DEFAULT = new SchemaRegistry2();

    public final ConcurrentHashMap messageTypes = new ConcurrentHashMap<>();

    public final SchemaFactory schemaFactory = new SchemaFactory();

    /**
     * A null class throws a NullPointerException named messageType. If the message info reports
     * zzc, the schema wraps its default instance. Otherwise a full schema is built, and it gets
     * the default extension schema unless the syntax is PROTO3.
     */
    public final <T> ProtoSchema<T> getSchema(Class<T> cls) {
        Charset charset = zzjn.a;
        if (cls == null) {
            throw new NullPointerException("messageType");
        }
        ProtoSchema schema = (ProtoSchema) messageTypes.get(cls);
        if (schema == null) {
            SchemaFactory factory = this.schemaFactory;
            factory.getClass();
            zzjk.class.isAssignableFrom(cls);
            ProtoMessageInfo info = factory.infoFactory.zza(cls);
            if (info.zzc()) {
                zzkq defaultInstance = info.zza();
                schema = new com.google.android.gms.internal.measurement.d1<>(defaultInstance);
            } else {
                boolean useExtensions = true;
                switch (info.zzb()) {
                    case PROTO3:
                        useExtensions = false;
                        break;
                    default:
                        break;
                }
                schema = ProtoMessageSchema.newSchema(info, useExtensions ? ExtensionSchemaHolder.defaultSchema : null);
            }
            // If another thread stored a schema first, that one is returned and the new one is
            // discarded, so every caller gets the same instance per class.
            ProtoSchema existing = (ProtoSchema) messageTypes.putIfAbsent(cls, schema);
            if (existing != null) {
                return existing;
            }
        }
        return schema;
    }
}
