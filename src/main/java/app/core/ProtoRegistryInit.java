/*
 * The static initializer runs registerAll once, when the class is first loaded. That adds the core
 * schemas, a message schema and four rules (primary, secondary, tertiary, fallback) to shared
 * registries. It then adds the unknown-field and extension set only when ProtoFlags.isEnabled() is
 * false. A GeneralSecurityException is wrapped in ExceptionInInitializerError, which makes the
 * class fail to load.
 */
package app.core;

import java.security.GeneralSecurityException;

public final class ProtoRegistryInit {
    /**
     * Each rule slot is filled in the order primary, secondary, tertiary and fallback, and the
     * builder registers each schema only after its rules are added.
     */
    public static void registerAll() {
        ProtoRegistry.addSchema(ProtoSchemas.schema);
        ProtoRegistry.addSchema(ProtoFallbacks.instance);
        ProtoRegistry.addMessage(new MessageSchemas(), true);
        ProtoValueType protoValueType = ProtoSettings.primaryRule;
        ProtoRuleBuilder protoRuleBuilder = ProtoRuleBuilder.instance;
        protoRuleBuilder.addPrimary(ProtoSettings.primaryRule);
        protoRuleBuilder.addSecondary(ProtoSettings.secondaryRule);
        protoRuleBuilder.addTertiary(ProtoSettings.tertiaryRule);
        protoRuleBuilder.addFallback(ProtoSettings.fallbackRule);
        ProtoRegistryBuilder.instance.register(MessageSchemas.schema);
        // When the flag is enabled, registration stops after the core set.
        if (ProtoFlags.isEnabled()) {
            return;
        }
        ProtoRegistry.addMessage(new UnknownFieldSchemas(), true);
        protoRuleBuilder.addPrimary(ExtensionSchemas.primaryRule);
        protoRuleBuilder.addSecondary(ExtensionSchemas.secondaryRule);
        protoRuleBuilder.addTertiary(ExtensionSchemas.tertiaryRule);
        protoRuleBuilder.addFallback(ExtensionSchemas.fallbackRule);
        ProtoRegistryBuilder.instance.register(UnknownFieldSchemas.schema);
    }

    static {
        new MessageSchemas();
        int i = ConfigProto.CONFIG_NAME_FIELD_NUMBER;
        try {
            // keeps the checked catch below legal
            if (false) {
                throw (GeneralSecurityException) null;
            }
            registerAll();
        } catch (GeneralSecurityException e) {
            // After a failed initialization, the JVM reports later uses of this class with
            // NoClassDefFoundError.
            throw new ExceptionInInitializerError(e);
        }
    }
}
