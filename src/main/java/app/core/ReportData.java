package app.core;

/** The report's rollout assignment variant: a rollout id and the variant id assigned in it. */
public abstract class ReportData {
    public abstract static class Session {
        public abstract static class Event {
            public abstract static class RolloutAssignment {
                public abstract static class Variant {
                    public abstract String getRolloutId();

                    public abstract String getVariantId();
                }
            }
        }
    }
}
