package app.core

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

/** Column indexes of a DAO's cursor by name (Room's CursorUtil); a missing column throws. */
object CursorColumns {
    @JvmStatic
    fun indexOrThrow(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)

    @JvmStatic
    fun getIndexOrThrow(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
