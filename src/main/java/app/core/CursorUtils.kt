package app.core

import android.database.Cursor
import androidx.room.util.getColumnIndexOrThrow

/** A column index of a DAO's cursor by name (Room's CursorUtil); a missing column throws. */
object CursorUtils {
    @JvmStatic
    fun columnIndex(cursor: Cursor, name: String): Int = getColumnIndexOrThrow(cursor, name)
}
