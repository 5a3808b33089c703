package app.core

import android.database.Cursor

/** Room's CursorUtil as the generated loaders call it: a column's index by name, -1 when missing. */
object CursorUtil {
    @JvmStatic
    fun getColumnIndex(cursor: Cursor, name: String): Int = androidx.room.util.getColumnIndex(cursor, name)
}
