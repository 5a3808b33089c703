/*
 * Keeps a default instance, an info string and an object array, and decodes an int flags value
 * from the leading chars of info once, in the constructor. The SchemaInfo methods answer from
 * those flags or return the default instance.
 */
package app.core;

import com.google.android.gms.internal.play_billing.zzdd;
import com.google.android.gms.internal.play_billing.zzek;

public final class MessageInfo2 implements SchemaInfo {
    public final zzek defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfo2(zzdd defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // The flags are packed in 13-bit chunks at the start of info; chars from 0xD800 up continue the value.
        char first = info.charAt(0);
        // A first char below the threshold is the whole flags value, and no other char is read.
        if (first < 55296) {
            this.flags = first;
            return;
        }
        // The low 13 bits of each continuation char are kept, then shifted 13 more places for each
        // later char.
        int value = first & 8191;
        int index = 1;
        int shift = 13;
        while (true) {
            int nextIndex = index + 1;
            char next = info.charAt(index);
            if (next < 55296) {
                // For example, chars 0xD801 then 'A' (65) give value 1, shift 13, so flags = 1 |
                // 65 << 13 = 532481.
                this.flags = value | (next << shift);
                return;
            } else {
                value |= (next & 8191) << shift;
                // If info ends before a char below the threshold appears, charAt throws.
                shift += 13;
                index = nextIndex;
            }
        }
    }

    public final String getInfo() {
        return this.info;
    }

    public final Object[] getObjects() {
        return this.objects;
    }

    @Override // app.core.SchemaInfo
    public final boolean zzb() {
        // True only when bit 2 of flags is set.
        return (this.flags & 2) == 2;
    }

    @Override // app.core.SchemaInfo
    public final int zzc() {
        int i = this.flags;
        // Bit 1 wins over bit 4: flags 5 gives 1, flags 4 gives 3, and flags 0 gives 2.
        if ((i & 1) != 0) {
            return 1;
        }
        return (i & 4) == 4 ? 3 : 2;
    }

    @Override // app.core.SchemaInfo
    public final zzek zza() {
        return this.defaultInstance;
    }
}
