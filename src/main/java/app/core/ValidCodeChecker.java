/*
 * Shared singleton predicate that accepts exactly the codes 0 through 3 and rejects every other
 * integer, negatives included.
 */
package app.core;

import com.google.android.gms.internal.ads.zzgsh;

public final class ValidCodeChecker implements zzgsh {
    public static final ValidCodeChecker INSTANCE = new ValidCodeChecker();

    @Override
    public final boolean zza(int i) {
        return i == 0
                || i == 1
                || i == 2
                || i == 3;
    }
}
