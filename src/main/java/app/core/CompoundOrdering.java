/*
 * Combines two comparators into a single ordering. compare tries them in array order and returns
 * the first non-zero result, or 0 if both report equal. equals and hashCode are based on the array
 * contents, so compounds built from equal comparators in the same order are equal.
 */
package app.core;

import java.io.Serializable;
import java.util.Arrays;
import java.util.Comparator;

public final class CompoundOrdering<T> extends OrderingBase<T> implements Serializable {
    private static final long serialVersionUID = 0;
    /**
     * Order matters: the first entry decides, and the second is only consulted on a tie.
     */
    public final Comparator<? super T>[] comparators;

    public CompoundOrdering(KeyComparator first, KeyComparator second) {
        this.comparators = new Comparator[]{first, second};
    }

    @Override
    public final int compare(T t, T t2) {
        int i = 0;
        while (true) {
            Comparator<? super T>[] comparatorArr = this.comparators;
            // The array always has two entries here, so at most two comparisons run before 0 is
            // returned.
            if (i >= comparatorArr.length) {
                return 0;
            }
            // Example: the first comparator returns 0 and the second returns -3, so the loop goes
            // on to index 1 and returns -3.
            int compare = comparatorArr[i].compare(t, t2);
            if (compare != 0) {
                return compare;
            }
            i++;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (obj instanceof CompoundOrdering) {
            return Arrays.equals(this.comparators, ((CompoundOrdering) obj).comparators);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(this.comparators);
    }

    @Override
    public final String toString() {
        StringBuilder builder = StringBuilderFactory.create("Ordering.compound(");
        // Produces text of the form Ordering.compound([first, second]).
        return StringFormatter.finish(builder, Arrays.toString(this.comparators), ")");
    }
}
