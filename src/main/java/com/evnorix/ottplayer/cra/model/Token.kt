package com.evnorix.ottplayer.cra.model

import android.os.Parcel
import android.os.Parcelable
import app.core.ParcelUtils
import java.io.Serializable
import java.util.Date
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Access token data.
 *
 * @param accessToken
 * Token for API access.
 *
 * @param refreshToken
 * Token for refreshing the access token.
 *
 * @param expiresIn
 * The token expiration time.
 */
@JsonClass(generateAdapter = true)
data class Token(
    @Json(name = "access_token")
    val accessToken: String,

    @Json(name = "refresh_token")
    val refreshToken: String?,

    @Json(name = "expires_in")
    val expiresIn: Long = 3600L,

    /**
     * The date and time when this token instance was initially created.
     */
    val createTime: Date = Date(),
) : Parcelable, Serializable {
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<Token> =
            object : Parcelable.Creator<Token> {
                // Values are read in writeToParcel order. Parcelling createTime keeps the token's
                // original creation time instead of the default Date() at unparcel time.
                override fun createFromParcel(source: Parcel): Token = Token(
                    source.readString()!!,
                    source.readString(),
                    source.readLong(),
                    ParcelUtils.readDate(source)!!,
                )
                override fun newArray(size: Int): Array<Token?> = arrayOfNulls(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(accessToken)
        dest.writeString(refreshToken)
        dest.writeLong(expiresIn)
        ParcelUtils.writeDate(dest, createTime)
    }
}
