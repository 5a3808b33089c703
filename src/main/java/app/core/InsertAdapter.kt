package app.core

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement

/**
 * Room's insertion adapter for the Java DAOs: subclasses give the INSERT in createQuery and bind an
 * entity's columns to an [SqlStatement].
 */
abstract class InsertAdapter(database: Database) : EntityInsertionAdapter<Any>(database) {

    final override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        bind(SqlStatement.of(statement), entity)
    }

    abstract fun bind(statement: SqlStatement, entity: Any)
}
