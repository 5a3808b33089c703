/*
 * Implements SecretCipher by passing a 32-byte key, the nonce, the data and the checksum to zzgcb
 * and returning what its zzd method produces; generateNonce returns a fixed static array.
 */
package app.core;

import com.google.android.gms.internal.ads.zzgcb;
import com.google.android.gms.internal.ads.zzgdt;

import java.security.GeneralSecurityException;
import java.security.InvalidAlgorithmParameterException;

/**
 * Cipher backed by {@link zzgcb}; requires a 32-byte key.
 */
public final class AeadKeyDeriver implements SecretCipher {
    @Override
    public int getNonceSize() {
        return 32;
    }

    @Override
    public byte[] encrypt(byte[] key, byte[] nonce, byte[] data, byte[] checksum) throws GeneralSecurityException {
        // Any other key length is rejected before zzgcb is built.
        if (key.length != 32) {
            throw new InvalidAlgorithmParameterException("Unexpected key length: " + 32);
        }
        return (new zzgcb(key).zzd(nonce, data, checksum));
    }

    @Override
    public byte[] generateNonce() {
        return zzgdt.zzk;
    }
}
