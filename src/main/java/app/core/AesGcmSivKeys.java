/*
 * Groups the bindings for one key type and maps an OutputPrefixType to an AesGcmSivSettings
 * variant. keyTemplate and keyTypeRegistration share the same type URL, while keyManager and
 * primitiveWrapper bind by class.
 */
package app.core;

import java.security.GeneralSecurityException;

/**
 * Constants and helpers for the AES-GCM-SIV key type.
 */
public final class AesGcmSivKeys {
    private static final ImmutableBytes TYPE_URL =
            AsciiBytes.fromPrintable("type.googleapis.com/google.crypto.tink.AesGcmSivKey");

    public static final SettingsClassBinding keyManager =
            new SettingsClassBinding(AesGcmSivSettings.class);

    public static final SettingsUrlBinding keyTemplate =
            new SettingsUrlBinding(TYPE_URL);

    /**
     * Returns the variant for the given output prefix type.
     */
    public static AesGcmSivSettings.Variant outputPrefixFor(OutputPrefixType type) {
        // LEGACY and CRUNCHY both map to the CRUNCHY variant. Any other value ends in a
        // GeneralSecurityException, which is thrown even though the method has no throws clause.
        switch (type) {
            case TINK:
                return AesGcmSivSettings.Variant.TINK;
            case LEGACY:
            case CRUNCHY:
                return AesGcmSivSettings.Variant.CRUNCHY;
            case RAW:
                return AesGcmSivSettings.Variant.RAW;
            default:
                throw sneakyThrow(new GeneralSecurityException("Unable to parse OutputPrefixType: " + type.getNumber()));
        }
    }

    public static final KeyClassBinding primitiveWrapper =
            new KeyClassBinding(AesGcmSivKeyMaterial.class);

    public static final KeyUrlBinding keyTypeRegistration =
            new KeyUrlBinding(new DispatchFunction(14), TYPE_URL);

    // Throws a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at run time, so the checked exception leaves unwrapped. The
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
