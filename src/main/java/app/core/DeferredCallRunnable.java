/*
 * Deferred setter call on a FrameCoordinator. run() passes the stored value to setPrimary when
 * mode is 0 and to setSecondary for any other mode, so each run repeats the same fixed call.
 */
package app.core;

public final class DeferredCallRunnable implements FrameCoordinator.Task {

    public final int mode;
    public final FrameCoordinator coordinator;
    public final int value;

    public DeferredCallRunnable(FrameCoordinator coordinator, int value, int mode) {
        this.mode = mode;
        this.coordinator = coordinator;
        this.value = value;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                this.coordinator.setPrimary(this.value);
                return;
            default:
                this.coordinator.setSecondary(this.value);
                return;
        }
    }
}
