/*
 * Holds the navigation arguments for a notification detail screen and rebuilds them from a Bundle.
 * fromBundle requires notificationGroup to be present and non-null, and it leaves notification,
 * messageId and deeplink null when their keys are absent. The four fields are set once in the
 * constructor. equals, hashCode and toString all cover those same four fields, so two instances
 * built from the same values compare equal and hash alike.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import cz.obvano.domain.model.Notification
import cz.obvano.domain.model.NotificationGroupType
import cz.obvano.domain.model.deeplink.Deeplink
import java.io.Serializable

class NotificationDetailFragmentArgs(
    notification: Notification?,
    notificationGroup: NotificationGroupType,
    deeplink: Deeplink?,
    messageId: String?
) : NavArgs {

    @JvmField
    val notificationGroup: NotificationGroupType = notificationGroup

    @JvmField
    val notification: Notification? = notification

    @JvmField
    val messageId: String? = messageId

    @JvmField
    val deeplink: Deeplink? = deeplink

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NotificationDetailFragmentArgs {
            val deeplink: Deeplink?
            val notificationGroupType: NotificationGroupType?
            var notification: Notification? = null
            // When this check reports no notification entry, notification stays null and parsing
            // goes on; the argument is optional.
            if (MediaHelpers.bundleContainsKey(bundle, "bundle", NotificationDetailFragmentArgs::class.java, "notification")) {
                // The type test runs on the class, not on the stored value, so it gives the same
                // outcome on every call and throws only if Notification implements neither
                // interface.
                if (Parcelable::class.java.isAssignableFrom(Notification::class.java)
                        || Serializable::class.java.isAssignableFrom(Notification::class.java)) {
                    notification = bundle.get("notification") as Notification?
                } else {
                    throw UnsupportedOperationException(MediaHelpers.appendClassName(Notification::class.java,
                            StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."))
                }
            }
            var messageId: String? = null
            // notificationGroup is the only required argument: a missing key skips to the
            // IllegalArgumentException at the end, and a key holding null throws just below. The
            // optional keys are read only after this check passes.
            if (bundle.containsKey("notificationGroup")) {
                if (!Parcelable::class.java.isAssignableFrom(NotificationGroupType::class.java)
                        && !Serializable::class.java.isAssignableFrom(NotificationGroupType::class.java)) {
                    throw UnsupportedOperationException(MediaHelpers.appendClassName(NotificationGroupType::class.java,
                            StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."))
                }
                notificationGroupType = bundle.get("notificationGroup") as NotificationGroupType?
                if (notificationGroupType == null) {
                    throw IllegalArgumentException(
                            "Argument \"notificationGroup\" is marked as non-null but was passed a null value.")
                }
                // messageId stays null when its key is absent, and also when the key is present
                // but holds null.
                if (bundle.containsKey("messageId")) {
                    messageId = bundle.getString("messageId")
                }
                // An absent deeplink key gives a null deeplink rather than an error.
                if (!bundle.containsKey("deeplink")) {
                    deeplink = null
                } else {
                    if (!Parcelable::class.java.isAssignableFrom(Deeplink::class.java)
                            && !Serializable::class.java.isAssignableFrom(Deeplink::class.java)) {
                        throw UnsupportedOperationException(MediaHelpers.appendClassName(Deeplink::class.java,
                                StringBuilder(), " must implement Parcelable or Serializable or must be an Enum."))
                    }
                    deeplink = bundle.get("deeplink") as Deeplink?
                }
                return NotificationDetailFragmentArgs(notification, notificationGroupType, deeplink, messageId)
            }
            throw IllegalArgumentException(
                    "Required argument \"notificationGroup\" is missing and does not have an android:defaultValue")
        }
    }

    override fun toString(): String {
        // Writes the fields in the order notificationGroup, notification, messageId, deeplink; a
        // null field appears as null in the text.
        val builder = PersonPositions.newBuilderWith("NotificationDetailFragmentArgs(notificationGroup=")
                .append(this.notificationGroup).append(", notification=").append(this.notification)
                .append(", messageId=").append(this.messageId).append(", deeplink=").append(this.deeplink)
                .append(")")
        return builder.toString()
    }

    /**
     * All four fields are compared with ==, so two null nullable fields count as equal; a single
     * differing field gives false.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is NotificationDetailFragmentArgs) {
            return false
        }
        if (this.notificationGroup != other.notificationGroup) {
            return false
        }
        if (this.notification != other.notification) {
            return false
        }
        if (this.messageId != other.messageId) {
            return false
        }
        if (this.deeplink != other.deeplink) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        val result = this.notificationGroup.hashCode()
        var deeplinkHash = 0
        // Chains the field hashes with the multiplier 31 and counts null as 0. For example, a
        // group hash of 1 with the other three fields null gives ((1*31+0)*31+0)*31+0 = 29791.
        val i = (result * 31 + (this.notification?.hashCode() ?: 0)) * 31 + (this.messageId?.hashCode() ?: 0)
        val deeplink = this.deeplink
        if (deeplink != null) {
            deeplinkHash = deeplink.hashCode()
        }

        return i * 31 + deeplinkHash
    }
}
