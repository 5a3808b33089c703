/*
 * Merges rows from older database files into the helper's writable database. First the helper's
 * file manager copies the files for databaseName. Then each matching file in
 * AppManager.DATABASE_DIRECTORY is attached, rows from two tables are appended, and the file is
 * deleted. It runs as a Callable that always returns null, so results show only in the logs and
 * the database. The outer finally closes the writable database whenever one was obtained.
 */
package app.core;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import java.io.File;
import java.util.concurrent.Callable;

/**<p>copy the old cached data table file  to the new database</p>
 */
public final class DatabaseCopyTask implements Callable {
    public final String databaseName;
    public final DatabaseHelper helper;

    public DatabaseCopyTask(DatabaseHelper databaseHelper, String str) {
        this.helper = databaseHelper;
        this.databaseName = str;
    }

    @Override
    public final Object call() {
        // The database is obtained before the try so the outer finally can close it; a null handle
        // logs a warning and returns.
        SQLiteDatabase writableDatabase = this.helper.getWritableDatabase();
        try {
            if (writableDatabase == null) {
                this.helper.logger.log('W', "Copying databases failed due to un availability of writable database !");
                return null;
            }
            // If copying fails, no file is merged.
            if (!this.helper.fileManager.copyDatabaseFiles(this.databaseName)) {
                this.helper.logger.logWithCode(13, 'E', "Copying database files failed");
                return null;
            }
            File databaseFile = new File(AppManager.DATABASE_DIRECTORY);
            File[] databaseFileList = databaseFile.listFiles();
            // listFiles returns null when the path is not a readable directory; a null result and
            // an empty array both log at debug level and return.
            if (databaseFileList == null || databaseFileList.length == 0) {
                this.helper.logger.log('D', "The DB directory(%s) is empty", databaseFile.getAbsolutePath());
                return null;
            }
            for (File file : databaseFileList) {
                // only files named "<databaseName>_..." are merged
                if (!file.isFile() || !file.getName().contains(this.databaseName + "_")) {
                    continue;
                }
                boolean actionNeedsToBePerformed = false;
                try {
                    // Opening read-only (flag 1) and closing at once checks that the file is a
                    // readable database; an SQLiteException here skips the file before anything is
                    // attached.
                    SQLiteDatabase
                            .openDatabase(file.getAbsolutePath(), null, 1)
                            .close();
                    writableDatabase.execSQL("ATTACH DATABASE ? AS New_DB", new Object[]{file.getPath()} );
                    // Set only after ATTACH succeeds, so the finally block never detaches an alias
                    // that was not made.
                    actionNeedsToBePerformed = true;
                    // Only the six listed columns are copied, from tables 1 and 2 of
                    // DatabaseHelper.tableNames; other target columns take their defaults.
                    writableDatabase.execSQL(
                            "INSERT INTO "
                                    + DatabaseHelper.tableNames[1]
                                    + " (DATA,MESSAGE,TIMESTAMP,PROCESSOR,REQUEST,USER_AGENT)"
                                    + " SELECT DATA,MESSAGE,TIMESTAMP,PROCESSOR,REQUEST,USER_AGENT"
                                    + " FROM New_DB."
                                    + DatabaseHelper.tableNames[1]
                    );
                    writableDatabase.execSQL(
                            "INSERT INTO "
                                    + DatabaseHelper.tableNames[2]
                                    + " (DATA,MESSAGE,TIMESTAMP,PROCESSOR,REQUEST,USER_AGENT)"
                                    + " SELECT DATA,MESSAGE,TIMESTAMP,PROCESSOR,REQUEST,USER_AGENT"
                                    + " FROM New_DB."
                                    + DatabaseHelper.tableNames[2]
                    );
                    // The file is deleted only after both inserts succeed; a file whose merge
                    // throws stays on disk.
                    this.helper.context.deleteDatabase(file.getAbsolutePath());
                } catch (SQLiteException unused) {
                    this.helper.logger.logWithCode(13, 'E', "Database doesn't exist yet or is corrupted");
                } finally {
                    if (actionNeedsToBePerformed)
                        writableDatabase.execSQL("DETACH DATABASE New_DB");
                }
            }
            return null;
        } finally {
            if (writableDatabase != null) {
                writableDatabase.close();
            }
        }
    }
}
