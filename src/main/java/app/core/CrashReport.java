package app.core;

import java.util.List;

/** The crash report's session event parts that the rollouts state reads. */
public abstract class CrashReport {
    public abstract static class Session {
        public abstract static class Event {
            public abstract static class Rollouts {
                public abstract List<RolloutAssignment> getRolloutAssignments();
            }

            public abstract static class RolloutAssignment {
            }
        }
    }
}
