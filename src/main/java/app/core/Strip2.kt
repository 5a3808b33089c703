/*
 * Describes one strip entry; thumbnail, imageUrl, subtitle and description are its only nullable
 * members.
 */
package app.core

import android.graphics.Bitmap
import cz.obvano.domain.model.StripType

interface Strip2 {
    val id: String
    val thumbnail: Bitmap?
    val imageUrl: String?
    val title: String
    val subtitle: String?
    val description: String?
    val type: StripType
    val position: Int
}
