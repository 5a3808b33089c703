/*
 * An AbstractCallback whose onEvent does nothing when called.
 */
package app.core;

public final class NoOpCallback extends AbstractCallback {
    @Override // app.core.AbstractCallback
    public final void onEvent() {
    }
}
