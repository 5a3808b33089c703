/*
 * Orders pending ping rows by the retry count parsed from each row's URL, in ascending order, so
 * rows retried the fewest times come first.
 */
package app.core;

import java.util.Comparator;

public final class PingIdComparator implements Comparator {

    @Override
    public final int compare(Object o1, Object o2) {
        DatabaseHelper.Event2 cfChange1 = (DatabaseHelper.Event2) o1;
        DatabaseHelper.Event2 cfChange2 = (DatabaseHelper.Event2) o2;

        int retryCount1 = CommonUtils.parseRetryCount(cfChange1.url);
        int retryCount2 = CommonUtils.parseRetryCount(cfChange2.url);

        return retryCount1 - retryCount2;
    }

}
