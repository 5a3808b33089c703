package app.core

import androidx.sqlite.db.SupportSQLiteStatement

typealias ExecutableStatement = SupportSQLiteStatement
