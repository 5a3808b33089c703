/*
 * Allows an instance only when the BoringCrypto-requiring compatibility check passes; otherwise
 * the constructor throws GeneralSecurityException.
 */
package app.core;

import java.security.GeneralSecurityException;

public final class HmacFipsGuard implements MacPrimitive {
    public static final FipsSupport.Compatibility hmacAlgorithm = FipsSupport.Compatibility.ALGORITHM_REQUIRES_BORINGCRYPTO;

    public HmacFipsGuard() throws GeneralSecurityException {
        if (!(hmacAlgorithm.isCompatible())) {
            throw new GeneralSecurityException("Can not use HMAC in FIPS-mode, as BoringCrypto module is not available.");
        }
    }
}
