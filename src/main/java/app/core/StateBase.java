/*
 * Two-state model. The single shared DoneState is done and has rank -1. Each PendingState is not
 * done and reports the rank it was built with. Use isDone to tell the states apart, because a
 * PendingState can also be built with -1.
 */
package app.core;

public abstract class StateBase {

    public static final class DoneState extends StateBase {
        public static final DoneState INSTANCE = new DoneState();

        @Override
        public final int getRank() {
            return -1;
        }

        @Override
        public final boolean isDone() {
            return true;
        }
    }

    public static final class PendingState extends StateBase {
        public final int value;

        public PendingState(int i) {
            this.value = i;
        }

        @Override
        public final int getRank() {
            return this.value;
        }

        @Override
        public final boolean isDone() {
            return false;
        }
    }

    public abstract int getRank();

    public abstract boolean isDone();
}
