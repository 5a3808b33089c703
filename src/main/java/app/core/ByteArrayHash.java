/*
 * Wraps a byte array as a hash value: equality compares the bytes, zza reads the first four bytes
 * as a little-endian int, and zzb gives the size in bits. The array passed in is kept as is and
 * returned by b(), so later changes to it change the hash.
 */
package app.core;

import com.google.android.gms.internal.play_billing.zzab;
import com.google.android.gms.internal.play_billing.zzbc;

import java.io.Serializable;
import java.util.Objects;

public final class ByteArrayHash extends zzbc implements Serializable {
    public final byte[] bytes;

    public ByteArrayHash(byte[] bytes) {
        Objects.requireNonNull(bytes);
        this.bytes = bytes;
    }

    @Override
    public final boolean a(zzbc other) {
        byte[] b = other.b();
        // Only the length check can return early; once lengths match, the comparison always runs
        // to the end.
        if (this.bytes.length != b.length) {
            return false;
        }
        // Compares every byte so the time taken does not depend on where they differ
        boolean z = true;
        for (int i = 0; i < this.bytes.length; i++) {
            z &= this.bytes[i] == b[i];
        }
        return z;
    }

    @Override
    public final int zza() {
        byte[] data = this.bytes;
        int length = data.length;
        if (length < 4) {
            throw new IllegalStateException(zzab.zza("HashCode#asInt() requires >= 4 bytes (it only has %s bytes).", Integer.valueOf(length)));
        }
        // Masking with 255 keeps negative bytes from sign-extending; bytes 01 02 03 04 give
        // 0x04030201.
        return (data[0] & 255) | ((data[1] & 255) << 8) | ((data[2] & 255) << 16) | ((data[3] & 255) << 24);
    }

    @Override
    public final byte[] b() {
        return this.bytes;
    }

    @Override
    public final int zzb() {
        return this.bytes.length * 8;
    }
}
