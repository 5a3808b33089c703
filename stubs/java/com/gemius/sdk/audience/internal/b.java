// Stand-in for the Gemius audience SDK's event manager (minified com.gemius.sdk.audience.internal.b), which no registry serves.
// Only what its network listener reads: the executor j, the network flag q and i, the SDK's send step when the network returns.
package com.gemius.sdk.audience.internal;

import android.content.Context;

import java.util.concurrent.Executor;

public abstract class b {
    public final Executor j;
    public boolean q;

    protected b(Executor executor) {
        this.j = executor;
    }

    public abstract void i(Context context);
}
