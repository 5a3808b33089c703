/*
 * Sorts objects with an int mode fixed at construction. Mode 0 defers to the first object's
 * compareTo. Every other mode casts both arguments to ActivityTransition, rejects nulls through
 * Preconditions, and uses transition type only to break ties on activity type.
 */
package app.core;

import com.google.android.gms.common.internal.Preconditions;
import com.google.android.gms.location.ActivityTransition;

import java.util.Comparator;

// Mode 0 uses natural ordering; any other mode orders ActivityTransitions by activity type, then by transition type.
public final class ActivityTransitionComparator implements Comparator {
    public final int mode;

    public ActivityTransitionComparator(int i) {
        this.mode = i;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // If obj is null this throws NullPointerException, and a non-Comparable argument
                // throws ClassCastException, because this mode does no null checks of its own.
                return ((Comparable) obj).compareTo((Comparable) obj2);
            default:
                ActivityTransition activityTransition = (ActivityTransition) obj;
                ActivityTransition activityTransition2 = (ActivityTransition) obj2;
                Preconditions.checkNotNull(activityTransition);
                Preconditions.checkNotNull(activityTransition2);
                int activityType = activityTransition.getActivityType();
                int activityType2 = activityTransition2.getActivityType();
                // Explicit branches are used instead of subtraction, so extreme ints cannot
                // overflow into the wrong sign. For example, types 3 and 7 give -1, and equal
                // types fall through to the transition types.
                if (activityType != activityType2) {
                    if (activityType < activityType2) {
                        return -1;
                    }
                    return 1;
                } else {
                    int transitionType = activityTransition.getTransitionType();
                    int transitionType2 = activityTransition2.getTransitionType();
                    if (transitionType != transitionType2) {
                        return transitionType < transitionType2 ? -1 : 1;
                    }
                }
                // This is reached only when both type pairs match, so such transitions compare as
                // equal.
                return 0;
        }
    }
}
