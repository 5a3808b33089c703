/*
 * A value type holding the rollout assignments of a crash report event, whose equality is defined
 * against any Rollouts implementation by comparing the assignment lists.
 */
package app.core;

import java.util.List;

public final class RolloutsState extends CrashReport.Session.Event.Rollouts {
    public final List<CrashReport.Session.Event.RolloutAssignment> rolloutAssignments;

    public RolloutsState(List<CrashReport.Session.Event.RolloutAssignment> list) {
        this.rolloutAssignments = list;
    }

    @Override // app.CrashReport.Session.Event.Rollouts
    public final List<CrashReport.Session.Event.RolloutAssignment> getRolloutAssignments() {
        // Returns the stored list itself, so a caller's changes to it are visible through this
        // object.
        return this.rolloutAssignments;
    }

    @Override // app.CrashReport.Session.Event.Rollouts
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // A null argument fails the instanceof check and gives false.
        if (!(obj instanceof CrashReport.Session.Event.Rollouts)) {
            return false;
        }
        // Any Rollouts implementation can be equal to this one, not only RolloutsState; the lists
        // are compared element by element, in order.
        return this.rolloutAssignments.equals(((CrashReport.Session.Event.Rollouts) obj).getRolloutAssignments());
    }

    @Override // app.CrashReport.Session.Event.Rollouts
    public final int hashCode() {
        // XORs the constant 1000003 with the list's hash, so equal lists give equal hashes, in
        // line with equals.
        return 1000003 ^ this.rolloutAssignments.hashCode();
    }

    @Override
    public final String toString() {
        StringBuilder g = StringBuilderFactory.create("RolloutsState{rolloutAssignments=");
        g.append(this.rolloutAssignments);
        g.append("}");
        return g.toString();
    }

    public RolloutsState() {
        throw null;
    }
}
