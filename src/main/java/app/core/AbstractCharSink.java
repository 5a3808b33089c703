/*
 * Abstract zzbe base whose writeChar throws a NullPointerException by throwing null.
 */
package app.core;

import com.google.android.gms.internal.play_billing.zzbe;

public abstract class AbstractCharSink implements zzbe {
    public void writeChar(char c) {
        throw null;
    }
}
