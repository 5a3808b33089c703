package app.core;

import com.google.android.gms.internal.measurement.zzal;
import com.google.android.gms.internal.measurement.zzaq;
import com.google.android.gms.internal.measurement.zzh;

import java.util.List;

public final class SilentFunction extends zzal {
    public SilentFunction() {
        super("silent");
    }

    /**
     * Ignores scope and arguments and always returns itself.
     */
    @Override
    public final zzaq zza(zzh scope, List<zzaq> list) {
        return this;
    }
}
