/*
 * Defines a cipher that encrypts input under a key, a nonce and associated data.
 */
package app.core;

import java.security.GeneralSecurityException;

public interface SecretCipher {
    byte[] encrypt(byte[] key, byte[] nonce, byte[] input, byte[] associatedData) throws GeneralSecurityException;

    /**
     * Gives the key length the cipher expects.
     */
    int getKeyLength();

    byte[] getIdentifier() throws GeneralSecurityException;
}
