package app.core

import java.util.concurrent.atomic.AtomicBoolean

public abstract class SharedStatementHolder(database: Database) {
    public val shared: Database = database

    public val stmtInUse: AtomicBoolean = AtomicBoolean(false)

    /**
     * Compiled once, on first use; the thread checks run only then.
     */
    public val stmt: SqlStatement by lazy {
        val sql = createQuery()
        shared.assertNotMainThread()
        shared.assertNotSuspendingTransaction()
        SqlStatement.of(shared.openHelper.writableDatabase.compileStatement(sql))
    }

    // Hands out the cached statement while it is free, otherwise compiles a new one.
    public fun run(): SqlStatement {
        shared.assertNotMainThread()
        return if (stmtInUse.compareAndSet(false, true)) {
            stmt
        } else {
            val sql = createQuery()
            shared.assertNotMainThread()
            shared.assertNotSuspendingTransaction()
            SqlStatement.of(shared.openHelper.writableDatabase.compileStatement(sql))
        }
    }

    /** The shared statement, as Room's SharedSQLiteStatement hands it out (see [run]). */
    public fun acquire(): SqlStatement = run()

    /**
     * Only the cached statement frees the slot; other compiled ones are ignored, so callers must
     * pass back exactly what run returned.
     */
    public fun release(statement: SqlStatement) {
        if (statement === stmt) {
            stmtInUse.set(false)
        }
    }

    public abstract fun createQuery(): String
}
