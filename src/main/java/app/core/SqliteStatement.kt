package app.core

import android.database.sqlite.SQLiteProgram

/**
 * Passes each call through unchanged. Binding indexes are 1-based, as in SQLite.
 */
open class SqliteStatement(private val delegate: SQLiteProgram) : SqlStatement {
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

    /**
     * Closing this also closes the wrapped program.
     */
    override fun close() {
        delegate.close()
    }
}
