package app.core;

public final class ExtensionSchemas {
	public static final LiteExtensionSchema liteSchema = new LiteExtensionSchema();
	public static final ExtensionSchema fullSchema;

	static {
		// The full runtime schema is only available when the full protobuf runtime is bundled.
		ExtensionSchema schema = null;
		try {
			schema = (ExtensionSchema) Class.forName("com.google.protobuf.ExtensionSchemaFull").getDeclaredConstructor().newInstance();
		} catch (Exception ignore) {}
		// Stays null when the class is absent or cannot be instantiated; any exception here is
		// swallowed.
		fullSchema = schema;
	}
}
