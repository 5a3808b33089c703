/*
 * Feeds characters into a MessageDigest and then produces the final hash, truncated to a set
 * length, wrapped in a ByteArrayHash. Each writeChar pushes two bytes into the digest. zzc
 * finishes the hash and marks the hasher done, so any later write or second zzc throws
 * IllegalStateException.
 */
package app.core;

import com.google.android.gms.internal.play_billing.zzbc;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.security.MessageDigest;
import java.util.Arrays;

public final class ChecksumHasher extends AbstractCharSink {
    /**
     * Eight-byte little-endian scratch buffer; only its first two bytes are used per char, so 'A'
     * (0x0041) goes to the digest as 0x41 then 0x00.
     */
    public final ByteBuffer buffer;
    public boolean done;
    public final MessageDigest digest;
    public final int outputBytes;

    public ChecksumHasher(MessageDigest messageDigest, int i) {
        this.buffer = ByteBuffer.allocate(8).order(ByteOrder.LITTLE_ENDIAN);
        this.digest = messageDigest;
        this.outputBytes = i;
    }

    @Override
    public final void writeChar(char c) {
        this.buffer.putChar(c);
        try {
            byte[] bArrArray = this.buffer.array();
            if (this.done) {
                throw new IllegalStateException("Cannot re-use a Hasher after calling hash() on it");
            }
            // The finally clears the buffer even when the done check throws, so the next putChar
            // starts at position 0 again.
            this.digest.update(bArrArray, 0, 2);
        } finally {
            this.buffer.clear();
        }
    }

    @Override
    public final zzbc zzc() {
        int length;
        if (this.done) {
            throw new IllegalStateException("Cannot re-use a Hasher after calling hash() on it");
        }
        this.done = true;
        int i = this.outputBytes;
        MessageDigest messageDigest = this.digest;
        length = messageDigest.getDigestLength();
        if (i == length) {
            byte[] bArrDigest = messageDigest.digest();
            char[] cArr = zzbc.c;
            return new ByteArrayHash(bArrDigest);
        }
        // A shorter requested length keeps the leading bytes: a 32-byte SHA-256 digest with
        // outputBytes 16 yields the first 16 bytes. A longer one pads with zero bytes.
        byte[] bArrCopyOf = Arrays.copyOf(messageDigest.digest(), i);
        char[] cArr2 = zzbc.c;
        return new ByteArrayHash(bArrCopyOf);
    }
}
