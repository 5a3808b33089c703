/*
 * Navigation arguments of the content detail destinations, rebuilt from a Bundle by fromBundle:
 * each absent key falls back to the constructor's default, so an empty bundle gives null URLs,
 * MOVIE, false and no properties.
 */
package app.core

import android.os.Bundle
import androidx.navigation.NavArgs
import cz.obvano.domain.model.StripType

/**
 * Arguments of the content detail destinations (video, show, bonus).
 */
data class ContentDetailArgs(
    val videoUrl: String? = null,
    val showUrl: String? = null,
    val bonusUrl: String? = null,
    val stripType: StripType = StripType.MOVIE,
    val fromBottomNav: Boolean = false,
    val properties: HashMap<String, String>? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentDetailArgs {
            // Parcelable arguments unmarshal with the app class loader.
            bundle.setClassLoader(ContentDetailArgs::class.java.classLoader)
            val __videoUrl: String? = if (bundle.containsKey("videoUrl")) bundle.getString("videoUrl") else null
            val __showUrl: String? = if (bundle.containsKey("showUrl")) bundle.getString("showUrl") else null
            val __bonusUrl: String? = if (bundle.containsKey("bonusUrl")) bundle.getString("bonusUrl") else null
            // A stripType key that is present but holds null throws instead of defaulting, because
            // the field is non-null; only a missing key yields MOVIE.
            val __stripType: StripType = if (bundle.containsKey("stripType")) (bundle.get("stripType") as StripType?)
                    ?: throw IllegalArgumentException("Argument \"stripType\" is marked as non-null but was passed a null value.") else StripType.MOVIE
            val __fromBottomNav: Boolean = if (bundle.containsKey("fromBottomNav")) bundle.getBoolean("fromBottomNav") else false
            // Only the HashMap type is checked here, not its key and value types, so a wrong
            // element type shows up later, when an entry is used.
            val __properties: HashMap<String, String>? = if (bundle.containsKey("properties")) bundle.get("properties") as HashMap<String, String>? else null
            return ContentDetailArgs(__videoUrl, __showUrl, __bonusUrl, __stripType, __fromBottomNav, __properties)
        }
    }
}
