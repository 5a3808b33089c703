package app.core

/**
 * A statement the DAOs compile once and share (see [SharedStatementHolder]); subclasses give its
 * SQL in createQuery.
 */
abstract class SharedStatement(database: Database) : SharedStatementHolder(database)
