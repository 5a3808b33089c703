/*
 * Holds one WorkManager WorkDatabase reference, fixed when the object is constructed.
 */
package app.core;

import androidx.work.impl.WorkDatabase;

public final class WorkDatabaseHolder {
    public final WorkDatabase workDatabase;

    public WorkDatabaseHolder(WorkDatabase workDatabase) {
        this.workDatabase = workDatabase;
    }
}
