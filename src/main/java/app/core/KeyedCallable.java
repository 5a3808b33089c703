/*
 * Callable that, when called, sets the flag stored under its key in the given FlagStore to false
 * and returns null.
 */
package app.core;

import java.util.concurrent.Callable;

public final class KeyedCallable implements Callable {

    public final FlagStore store;
    public final String key;

    public KeyedCallable(FlagStore store, String key) {
        this.store = store;
        this.key = key;
    }

    @Override
    public final Object call() {
        FlagStore.setFlag(this.store, this.key, Boolean.FALSE);
        return null;
    }
}
