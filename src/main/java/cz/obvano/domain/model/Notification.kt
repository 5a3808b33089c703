/*
 * Carries one in-app notification, with its texts, links, lifecycle timestamps and button data,
 * and moves it between components as a Parcelable. writeToParcel and CREATOR.createFromParcel walk
 * the fields in the same fixed order. Strings and timestamps go in directly because Parcel and
 * Java serialization carry null themselves. The Int codes are converted to names, and the nullable
 * drupalId and groupType use 0/1 presence markers. equals and hashCode cover every constructor
 * value, and the companion keeps a SAMPLE instance.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import java.time.ZonedDateTime
import app.core.enumHashCode
import app.core.parseButtonType
import app.core.parseNotificationType
import app.core.toButtonTypeLabel
import app.core.toButtonTypeName
import app.core.toNotificationTypeLabel
import app.core.toNotificationTypeName

/**
 * id, title, publicationDate and expirationDate are the non-nullable values, and createFromParcel
 * rejects a parcel that lacks any of them.
 */
class Notification(
    val id: String,
    val title: String,
    val perex: String?,
    val text: String?,
    val markdownText: String?,
    val imageUrl: String?,
    val iconUrl: String?,
    val type: Int,
    val groupId: String?,
    val link: String?,
    val note: String?,
    val createdAt: ZonedDateTime?,
    val displayedAt: ZonedDateTime?,
    val viewedAt: ZonedDateTime?,
    val readAt: ZonedDateTime?,
    val publicationDate: ZonedDateTime,
    val expirationDate: ZonedDateTime,
    val buttonText: String?,
    // 0 stands for no button type
    val buttonType: Int,
    val vdmId: String?,
    val drupalId: Int?,
    val deeplink: String?,
    val playId: String?,
    val groupType: NotificationGroupType?
) : Parcelable {

    /**
     * No file descriptors are parcelled, so this stays 0.
     */
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(title)
        dest.writeString(perex)
        dest.writeString(text)
        dest.writeString(markdownText)
        dest.writeString(imageUrl)
        dest.writeString(iconUrl)
        // type is always written, as the name given by toNotificationTypeName, with no presence
        // marker. The reader therefore always expects a string at this position.
        dest.writeString(type.toNotificationTypeName())
        dest.writeString(groupId)
        dest.writeString(link)
        dest.writeString(note)
        // The six timestamps go through writeSerializable in this order, and the reader casts each
        // back to ZonedDateTime. A null timestamp is written as a null Serializable and read back
        // as null.
        dest.writeSerializable(createdAt)
        dest.writeSerializable(displayedAt)
        dest.writeSerializable(viewedAt)
        dest.writeSerializable(readAt)
        dest.writeSerializable(publicationDate)
        dest.writeSerializable(expirationDate)
        dest.writeString(buttonText)
        // buttonType 0 means no button type, so only the marker 0 is written. Otherwise 1 is
        // followed by the name from toButtonTypeName.
        if (buttonType == 0) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeString(buttonType.toButtonTypeName())
        }
        dest.writeString(vdmId)
        // drupalId is an Int?, so it needs the same marker: 42 would be written as 1 then 42, and
        // null as a lone 0.
        if (drupalId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(drupalId)
        }
        dest.writeString(deeplink)
        dest.writeString(playId)
        if (groupType == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The group type is written by enum name and restored with
            // NotificationGroupType.valueOf, so renaming a constant breaks parcels written with
            // the old name.
            dest.writeString(groupType.name)
        }
    }

    /**
     * Compares all 24 constructor values. Timestamps use ZonedDateTime equality, which also checks
     * the zone, so the same instant in two zones counts as unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Notification) return false
        if (id != other.id) return false
        if (title != other.title) return false
        if (perex != other.perex) return false
        if (text != other.text) return false
        if (markdownText != other.markdownText) return false
        if (imageUrl != other.imageUrl) return false
        if (iconUrl != other.iconUrl) return false
        if (type != other.type) return false
        if (groupId != other.groupId) return false
        if (link != other.link) return false
        if (note != other.note) return false
        if (createdAt != other.createdAt) return false
        if (displayedAt != other.displayedAt) return false
        if (viewedAt != other.viewedAt) return false
        if (readAt != other.readAt) return false
        if (publicationDate != other.publicationDate) return false
        if (expirationDate != other.expirationDate) return false
        if (buttonText != other.buttonText) return false
        if (buttonType != other.buttonType) return false
        if (vdmId != other.vdmId) return false
        if (drupalId != other.drupalId) return false
        if (deeplink != other.deeplink) return false
        if (playId != other.playId) return false
        if (groupType != other.groupType) return false
        return true
    }

    /**
     * Folds the same 24 values with the multiply-by-31 pattern, with null contributing 0. The Int
     * codes are hashed through enumHashCode, with buttonType 0 mapped to 0 first.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = result * 31 + title.hashCode()
        result = result * 31 + (perex?.hashCode() ?: 0)
        result = result * 31 + (text?.hashCode() ?: 0)
        result = result * 31 + (markdownText?.hashCode() ?: 0)
        result = result * 31 + (imageUrl?.hashCode() ?: 0)
        result = result * 31 + (iconUrl?.hashCode() ?: 0)
        result = result * 31 + type.enumHashCode()
        result = result * 31 + (groupId?.hashCode() ?: 0)
        result = result * 31 + (link?.hashCode() ?: 0)
        result = result * 31 + (note?.hashCode() ?: 0)
        result = result * 31 + (createdAt?.hashCode() ?: 0)
        result = result * 31 + (displayedAt?.hashCode() ?: 0)
        result = result * 31 + (viewedAt?.hashCode() ?: 0)
        result = result * 31 + (readAt?.hashCode() ?: 0)
        result = result * 31 + publicationDate.hashCode()
        result = result * 31 + expirationDate.hashCode()
        result = result * 31 + (buttonText?.hashCode() ?: 0)
        result = result * 31 + (if (buttonType == 0) 0 else buttonType.enumHashCode())
        result = result * 31 + (vdmId?.hashCode() ?: 0)
        result = result * 31 + (drupalId?.hashCode() ?: 0)
        result = result * 31 + (deeplink?.hashCode() ?: 0)
        result = result * 31 + (playId?.hashCode() ?: 0)
        result = result * 31 + (groupType?.hashCode() ?: 0)
        return result
    }

    /**
     * The Int codes are printed through their label helpers rather than as numbers.
     */
    override fun toString(): String = "Notification(id=$id, title=$title, perex=$perex, text=$text, markdownText=$markdownText, imageUrl=$imageUrl, iconUrl=$iconUrl, type=${type.toNotificationTypeLabel()}, groupId=$groupId, link=$link, note=$note, createdAt=$createdAt, displayedAt=$displayedAt, viewedAt=$viewedAt, readAt=$readAt, publicationDate=$publicationDate, expirationDate=$expirationDate, buttonText=$buttonText, buttonType=${buttonType.toButtonTypeLabel()}, vdmId=$vdmId, drupalId=$drupalId, deeplink=$deeplink, playId=$playId, groupType=$groupType)"

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Notification> = object : Parcelable.Creator<Notification> {
            override fun createFromParcel(source: Parcel): Notification {
                // id is read first but is checked with requireNotNull only when the object is
                // built, after the whole parcel has been consumed.
                val id = source.readString()
                val title = requireNotNull(source.readString())
                val perex = source.readString()
                val text = source.readString()
                val markdownText = source.readString()
                val imageUrl = source.readString()
                val iconUrl = source.readString()
                // No marker precedes the type string, matching the unconditional write.
                val type = source.readString().parseNotificationType()
                val groupId = source.readString()
                val link = source.readString()
                val note = source.readString()
                // A null Serializable reads back as null, which the nullable cast allows for these
                // four timestamps.
                val createdAt = source.readSerializable() as ZonedDateTime?
                val displayedAt = source.readSerializable() as ZonedDateTime?
                val viewedAt = source.readSerializable() as ZonedDateTime?
                val readAt = source.readSerializable() as ZonedDateTime?
                val publicationDate = requireNotNull(source.readSerializable() as ZonedDateTime)
                val expirationDate = requireNotNull(source.readSerializable() as ZonedDateTime)
                val buttonText = source.readString()
                // Reads the marker written for buttonType. A marker of 0 restores the
                // no-button-type value without reading a string.
                val buttonType = if (source.readInt() == 0) 0 else source.readString().parseButtonType()
                val vdmId = source.readString()
                val drupalId = if (source.readInt() == 0) null else source.readInt()
                val deeplink = source.readString()
                val playId = source.readString()
                // A marker of 1 followed by a missing string fails on !!, and an unknown name
                // fails in valueOf.
                val groupType = if (source.readInt() == 0) null else NotificationGroupType.valueOf(source.readString()!!)
                return Notification(
                    id = requireNotNull(id),
                    title,
                    perex,
                    text,
                    markdownText,
                    imageUrl,
                    iconUrl,
                    type,
                    groupId,
                    link,
                    note,
                    createdAt,
                    displayedAt,
                    viewedAt,
                    readAt,
                    publicationDate,
                    expirationDate,
                    buttonText,
                    buttonType,
                    vdmId,
                    drupalId,
                    deeplink,
                    playId,
                    groupType
                )
            }

            override fun newArray(size: Int): Array<Notification?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * A sample instance with fixed placeholder texts. Its six timestamps each come from
         * ZonedDateTime.now() when the companion object is initialised, so they sit close to that
         * moment rather than to each use.
         */
        @JvmField
        val SAMPLE = Notification(
            "1",
            "title",
            "perex",
            "text",
            "markdownText",
            "imageUrl",
            "iconUrl",
            1,
            "groupId",
            "link",
            "note",
            ZonedDateTime.now(),
            ZonedDateTime.now(),
            ZonedDateTime.now(),
            ZonedDateTime.now(),
            ZonedDateTime.now(),
            ZonedDateTime.now(),
            "buttonText",
            1,
            "vdmId",
            1,
            "deeplink",
            "playId",
            NotificationGroupType.UPSELL
        )
    }
}
