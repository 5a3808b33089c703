/*
 * Comparator whose behaviour is picked by the mode given at construction; modes other than 0 and 1
 * order TimestampedItem objects by ascending timestamp.
 */
package app.core;

import java.util.Comparator;

public final class SortComparator
    implements Comparator
{

    public final int mode;

    public SortComparator(int mode)
    {
        this.mode = mode;
    }

    @Override
    public final int compare(Object first, Object second)
    {
        switch (mode)
        {
        case 0:
        {
            // Integer values always compare as equal
            Integer firstValue = (Integer)first;
            Integer secondValue = (Integer)second;
            Key<Integer> key = Settings.KEY;
            return 0;
        }

        case 1:
            return ((Settings.Entry)null).compare((Settings.Entry)first, (Settings.Entry)second);

        default:
            first = (TimestampedItem)first;
            second = (TimestampedItem)second;
            // Long.compare avoids the overflow that subtracting timestamps could cause when one is
            // large and positive and the other large and negative.
            return Long.compare(((TimestampedItem) (first)).timestamp, ((TimestampedItem) (second)).timestamp);
        }
    }
}
