/*
 * Navigation action that carries the proceed_to_detail id and packs a notification and its group
 * into a Bundle. Each value's declared type decides how it is packed: Parcelable is tried first,
 * then Serializable.
 */
package app.core

import android.os.Bundle
import android.os.Parcelable
import cz.obvano.domain.model.Notification
import cz.obvano.domain.model.NotificationGroupType
import java.io.Serializable

data class ProceedToDetailAction(
    val notificationGroup: NotificationGroupType,
    val notification: Notification?,
) : BundleConvertible {

    override val actionId: Int = R.id.proceed_to_detail

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // A notification type with neither interface is left out of the bundle without error.
            // A group type with neither interface throws UnsupportedOperationException.
            if (Parcelable::class.java.isAssignableFrom(Notification::class.java)) {
                // A null notification is stored as a null entry under its key.
                result.putParcelable("notification", this.notification as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(Notification::class.java)) {
                result.putSerializable("notification", this.notification as Serializable?)
            }
            if (Parcelable::class.java.isAssignableFrom(NotificationGroupType::class.java)) {
                result.putParcelable("notificationGroup", this.notificationGroup as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(NotificationGroupType::class.java)) {
                result.putSerializable("notificationGroup", this.notificationGroup as Serializable)
            } else {
                throw UnsupportedOperationException(
                    MessageBuilders.classMessage(
                        NotificationGroupType::class.java, StringBuilder(),
                        " must implement Parcelable or Serializable or must be an Enum."
                    )
                )
            }
            return result
        }

    /**
     * Overridden so the text reads ProceedToDetail rather than the class name.
     */
    override fun toString(): String =
        "ProceedToDetail(notificationGroup=$notificationGroup, notification=$notification)"
}
