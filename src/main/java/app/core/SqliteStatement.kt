/*
 * Adapts an Android SQLiteProgram to SqlStatement. Binding, clearing and closing go straight to
 * the program, while the execute and simple query calls first cast it to SQLiteStatement.
 */
package app.core

import android.database.sqlite.SQLiteProgram
import android.database.sqlite.SQLiteStatement

open class SqliteStatement(private val delegate: SQLiteProgram) : SqlStatement {
    /**
     * Bind indexes are 1-based, as in SQLite's own binding API.
     */
    override fun bindBlob(index: Int, value: ByteArray) {
        delegate.bindBlob(index, value)
    }

    override fun bindDouble(index: Int, value: Double) {
        delegate.bindDouble(index, value)
    }

    override fun bindLong(index: Int, value: Long) {
        delegate.bindLong(index, value)
    }

    override fun bindNull(index: Int) {
        delegate.bindNull(index)
    }

    override fun bindString(index: Int, value: String) {
        delegate.bindString(index, value)
    }

    override fun close() {
        delegate.close()
    }

    override fun clearBindings() {
        delegate.clearBindings()
    }

    // The statement calls run the wrapped program when it is a compiled statement (SQLiteStatement);
    // a query program is only bound, never run through here.
    override fun execute() {
        (delegate as SQLiteStatement).execute()
    }

    /**
     * Each cast throws ClassCastException if the wrapped program is not an SQLiteStatement. The
     * update count and the insert row id (-1 on failure) come straight from Android.
     */
    override fun executeUpdateDelete(): Int = (delegate as SQLiteStatement).executeUpdateDelete()

    override fun executeInsert(): Long = (delegate as SQLiteStatement).executeInsert()

    override fun simpleQueryForLong(): Long = (delegate as SQLiteStatement).simpleQueryForLong()

    override fun simpleQueryForString(): String? = (delegate as SQLiteStatement).simpleQueryForString()
}
