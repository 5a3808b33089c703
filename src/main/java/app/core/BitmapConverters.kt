package app.core

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import java.io.ByteArrayOutputStream

/** Room's type converters of the downloads table: bitmaps are stored as PNG bytes. */
class BitmapConverters {
    fun fromBitmap(bitmap: Bitmap?): ByteArray? = bitmap?.let {
        val out = ByteArrayOutputStream()
        it.compress(Bitmap.CompressFormat.PNG, 100, out)
        out.toByteArray()
    }

    fun toBitmap(bytes: ByteArray?): Bitmap? = bytes?.let { BitmapFactory.decodeByteArray(it, 0, it.size) }
}
