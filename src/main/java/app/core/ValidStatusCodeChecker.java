/*
 * Provides a shared, stateless check that accepts exactly the codes 0 through 4; for example, 4
 * passes, while 5 or -1 fails.
 */
package app.core;

import com.google.android.gms.internal.pal.zzadd;

public final class ValidStatusCodeChecker implements zzadd {
    public static final ValidStatusCodeChecker INSTANCE = new ValidStatusCodeChecker();

    @Override
    public final boolean zza(int i) {
        if (i != 0 && i != 1 && i != 2 && i != 3 && i != 4) {
            return false;
        }
        return true;
    }
}
