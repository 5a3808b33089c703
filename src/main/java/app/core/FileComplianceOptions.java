/*
 * Fixed-value zzck carrying a file owner and a zzcm purpose. Both flags report false, and zza and
 * zzb return null. equals, hashCode and toString are written against those fixed values, so the
 * object compares with any zzck through its accessors.
 */
package app.core;

import com.google.android.gms.internal.measurement.zzcb;
import com.google.android.gms.internal.measurement.zzcc;
import com.google.android.gms.internal.measurement.zzck;
import com.google.android.gms.internal.measurement.zzcm;

public final class FileComplianceOptions extends zzck {
    public final String fileOwner;
    public final zzcm filePurpose;

    /**
     * Neither argument is checked; a null owner makes equals and hashCode throw
     * NullPointerException.
     */
    public FileComplianceOptions(String fileOwner, zzcm filePurpose) {
        this.fileOwner = fileOwner;
        this.filePurpose = filePurpose;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof zzck) {
            zzck z = (zzck) o;
            // Matches any zzck, not only this class, whose owner and purpose are equal and whose
            // two flags are false and two nullable members are null.
            return this.fileOwner.equals(z.zzd()) && !z.zze() && !z.zzf() && z.zza() == null && z.zzb() == null && this.filePurpose.equals(z.zzc());
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Mixes fields with the 1000003 multiplier in accessor order. 1237 is
        // Boolean.hashCode(false) for the two false flags, and 0 takes the place of each null
        // member.
        return ((((((((((this.fileOwner.hashCode() ^ 1000003) * 1000003) ^ 1237) * 1000003) ^ 1237) * 1000003) ^ 0) * 1000003) ^ 0) * 1000003) ^ this.filePurpose.hashCode();
    }

    @Override
    public String toString() {
        String owner = this.fileOwner;
        String valueOf = String.valueOf(this.filePurpose);
        StringBuilder sb = new StringBuilder();
        sb.append("FileComplianceOptions{fileOwner=");
        sb.append(owner);
        sb.append(", hasDifferentDmaOwner=");
        sb.append(false);
        sb.append(", skipChecks=");
        sb.append(false);
        sb.append(", dataForwardingNotAllowedResolver=");
        sb.append("null");
        sb.append(", multipleProductIdGroupsResolver=");
        return StringBuilders.appendAndBuild(sb, "null", ", filePurpose=", valueOf, "}");
    }

    @Override
    public zzcm zzc() {
        return this.filePurpose;
    }

    @Override
    public String zzd() {
        return this.fileOwner;
    }

    @Override
    public zzcc zza() {
        return null;
    }

    @Override
    public zzcb zzb() {
        return null;
    }

    @Override
    public boolean zze() {
        return false;
    }

    @Override
    public boolean zzf() {
        return false;
    }
}
