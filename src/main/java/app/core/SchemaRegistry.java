/*
 * Process-wide registry that builds one Schema per message class and caches it. schemaFor first
 * consults a ConcurrentHashMap cache. On a miss it validates the class, asks the message-info
 * factory for its info, and combines lite or full list, unknown-field and extension schemas,
 * depending on whether the class extends zzxv. Message-set info gets a GtmMessageSetSchema, and
 * all other info gets a schema from GtmMessageSchema.newSchema. The first schema stored for a
 * class is the one every later call returns.
 */
package app.core;

import com.google.android.gms.internal.gtm.zzxv;
import com.google.android.gms.internal.gtm.zzye;
import com.google.android.gms.internal.gtm.zzzg;

import java.util.concurrent.ConcurrentHashMap;

import java.nio.charset.Charset;

public final class SchemaRegistry {
	public static final SchemaRegistry INSTANCE = new SchemaRegistry();

	public final MessageInfoFactory3 messageInfoFactory;
	public final ConcurrentHashMap schemaCache = new ConcurrentHashMap<>();

	public SchemaRegistry() {
		this.messageInfoFactory = new MessageInfoFactory3();
	}

	public static SchemaRegistry getInstance() {
		return INSTANCE;
	}

	/**
	 * A null class throws NullPointerException. A class extending neither zzxv nor the generated
	 * message base class throws IllegalArgumentException, but that check is skipped when the base
	 * class is unavailable.
	 */
	public final Schema schemaFor(Class cls) {
		Charset charset = zzye.a;
		if (cls == null) {
			throw new NullPointerException("messageType");
		}
		Schema schema = (Schema) this.schemaCache.get(cls);
		if (schema == null) {
			MessageInfoFactory3 factory = this.messageInfoFactory;
			Class generatedMessageClass = SchemaSupport.generatedMessageClass;
			if (!zzxv.class.isAssignableFrom(cls)) {
				Class generatedClass = SchemaSupport.generatedMessageClass;
				if (generatedClass != null && !generatedClass.isAssignableFrom(cls)) {
					throw new IllegalArgumentException("Message classes must extend GeneratedMessage or GeneratedMessageLite");
				}
			}
			GtmMessageInfo messageInfo = factory.infoFactory.zzb(cls);
			// zzxv subclasses get the lite unknown-field and extension schemas; others get the
			// full ones, which throw IllegalStateException when the full extension schema is not
			// loaded.
			if (messageInfo.zzb()) {
				// Message set wire format
				if (zzxv.class.isAssignableFrom(cls)) {
					LiteUnknownFieldSchema unknownFieldSchema = SchemaSupport.liteUnknownFieldSchema;
					GtmLiteExtensionSchema extensionSchema = GtmExtensionSchemas.lite;
					zzzg defaultInstance = messageInfo.zza();
					schema = new GtmMessageSetSchema(unknownFieldSchema, extensionSchema, defaultInstance);
				} else {
					FullUnknownFieldSchema unknownFieldSchema = SchemaSupport.fullUnknownFieldSchema;
					GtmExtensionSchema extensionSchema = GtmExtensionSchemas.full;
					if (extensionSchema == null) {
						throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
					}
					zzzg defaultInstance = messageInfo.zza();
					schema = new GtmMessageSetSchema(unknownFieldSchema, extensionSchema, defaultInstance);
				}
			} else if (zzxv.class.isAssignableFrom(cls)) {
				// For zzxv subclasses, info whose zzc value is 2 gets no extension schema and any
				// other value gets the lite one. The full branch below applies the same rule with
				// the full schemas.
				if (messageInfo.zzc() - 1 != 1) {
					int instanceMarker = NewInstanceSchemas.marker;
					LiteListFieldSchema listFieldSchema = ListFieldSchemas.lite;
					LiteUnknownFieldSchema unknownFieldSchema = SchemaSupport.liteUnknownFieldSchema;
					GtmLiteExtensionSchema extensionSchema = GtmExtensionSchemas.lite;
					int mapMarker = MapFieldSchemas.marker;
					schema = GtmMessageSchema.newSchema(messageInfo, listFieldSchema, unknownFieldSchema, extensionSchema);
				} else {
					int instanceMarker = NewInstanceSchemas.marker;
					LiteListFieldSchema listFieldSchema = ListFieldSchemas.lite;
					LiteUnknownFieldSchema unknownFieldSchema = SchemaSupport.liteUnknownFieldSchema;
					int mapMarker = MapFieldSchemas.marker;
					schema = GtmMessageSchema.newSchema(messageInfo, listFieldSchema, unknownFieldSchema, null);
				}
			} else if (messageInfo.zzc() - 1 != 1) {
				int instanceMarker = NewInstanceSchemas.marker;
				FullListFieldSchema listFieldSchema = ListFieldSchemas.full;
				FullUnknownFieldSchema unknownFieldSchema = SchemaSupport.fullUnknownFieldSchema;
				GtmExtensionSchema extensionSchema = GtmExtensionSchemas.full;
				if (extensionSchema == null) {
					throw new IllegalStateException("Protobuf runtime is not correctly loaded.");
				}
				int mapMarker = MapFieldSchemas.marker;
				schema = GtmMessageSchema.newSchema(messageInfo, listFieldSchema, unknownFieldSchema, extensionSchema);
			} else {
				int instanceMarker = NewInstanceSchemas.marker;
				FullListFieldSchema listFieldSchema = ListFieldSchemas.full;
				FullUnknownFieldSchema unknownFieldSchema = SchemaSupport.fullUnknownFieldSchema;
				int mapMarker = MapFieldSchemas.marker;
				schema = GtmMessageSchema.newSchema(messageInfo, listFieldSchema, unknownFieldSchema, null);
			}
			// If another thread cached a schema for this class first, that schema is returned and
			// the one built here is dropped, so callers share one instance per class.
			Schema putIfAbsent = (Schema) this.schemaCache.putIfAbsent(cls, schema);
			if (putIfAbsent != null) {
				return putIfAbsent;
			}
		}
		return schema;
	}
}
