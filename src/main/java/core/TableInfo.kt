package core

import androidx.sqlite.db.SupportSQLiteDatabase
import androidx.room.util.TableInfo as RoomTableInfo

/**
 * Room's table description (androidx.room.util.TableInfo) as the generated PrimaDatabase_Impl
 * builds it: columns are given primary-key position first and the default value before the
 * NOT NULL flag. Comparison and text are Room's own.
 */
class TableInfo private constructor(private val info: RoomTableInfo) {

    constructor(
        name: String,
        columns: Map<String, Column>,
        foreignKeys: Set<RoomTableInfo.ForeignKey>,
        indices: Set<RoomTableInfo.Index>
    ) : this(RoomTableInfo(name, columns.mapValues { it.value.column }, foreignKeys, indices))

    class Column(
        primaryKeyPosition: Int,
        name: String,
        type: String,
        defaultValue: String?,
        notNull: Boolean,
        createdFrom: Int
    ) {
        val column = RoomTableInfo.Column(name, type, notNull, primaryKeyPosition, defaultValue, createdFrom)
    }

    override fun equals(other: Any?): Boolean = other is TableInfo && info == other.info

    override fun hashCode(): Int = info.hashCode()

    override fun toString(): String = info.toString()

    companion object {
        @JvmStatic
        fun read(database: SupportSQLiteDatabase, tableName: String): TableInfo =
            TableInfo(RoomTableInfo.read(database, tableName))
    }
}
