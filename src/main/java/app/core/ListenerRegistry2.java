/*
 * Process-wide holder with a single atomic listener slot, which starts empty, and a shared
 * listener constant whose onEvent does nothing.
 */
package app.core;

import java.util.concurrent.atomic.AtomicReference;

public final class ListenerRegistry2 {
    public static final ListenerRegistry2 INSTANCE = new ListenerRegistry2();
    public static final NoOpListener NO_OP = new NoOpListener();
    public final AtomicReference<RegistryListener> listener = new AtomicReference<>();

    public static final class NoOpListener implements RegistryListener {
        @Override
        public final void onEvent() {
        }
    }
}
