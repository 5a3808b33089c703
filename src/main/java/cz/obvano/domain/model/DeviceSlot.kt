/*
 * Describes one registered device slot and moves it across Android Parcels in a fixed field order
 * that writeToParcel and CREATOR share. type travels as the text from HashUtils.typeToString and
 * is turned back by HashUtils.typeFromString, while the two dates are written as Serializable
 * values. equals compares all six properties, and hashCode folds type in through
 * HashUtils.typeCode.
 */
package cz.obvano.domain.model

import android.os.Parcel
import android.os.Parcelable
import app.core.HashUtils
import java.time.ZonedDateTime

class DeviceSlot(

    val id: String,

    val name: String,

    val registeredOn: ZonedDateTime,

    val lastUsedOn: ZonedDateTime?,

    val type: Int,

    val thisDevice: Boolean,

    ) : Parcelable {

    companion object {
        // Sample instance; the result is discarded
        init {
            DeviceSlot(
                id = "1",
                name = "Slot 1",
                registeredOn = ZonedDateTime.now(),
                lastUsedOn = ZonedDateTime.now(),
                type = 1,
                thisDevice = true
            )
        }

        @JvmField
        val CREATOR = object : Parcelable.Creator<DeviceSlot> {
            // id and name use !!, and registeredOn is cast to a non-null ZonedDateTime, so a
            // parcel with null in any of these throws instead of building a slot. Only lastUsedOn
            // may come back null.
            override fun createFromParcel(source: Parcel) = DeviceSlot(
                id = source.readString()!!,
                name = source.readString()!!,
                registeredOn = source.readSerializable() as ZonedDateTime,
                lastUsedOn = source.readSerializable() as ZonedDateTime?,
                type = HashUtils.typeFromString(source.readString()),
                thisDevice = source.readInt() != 0
            )

            override fun newArray(size: Int) = arrayOfNulls<DeviceSlot>(size)
        }
    }

    override fun describeContents() = 0

    /**
     * thisDevice is stored as Int 1 or 0 and read back as true for any value other than 0.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(id)
        dest.writeString(name)
        dest.writeSerializable(registeredOn)
        dest.writeSerializable(lastUsedOn)
        dest.writeString(HashUtils.typeToString(type))
        dest.writeInt(if (thisDevice) 1 else 0)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DeviceSlot) return false

        if (id != other.id) return false
        if (name != other.name) return false
        if (registeredOn != other.registeredOn) return false
        if (lastUsedOn != other.lastUsedOn) return false
        if (type != other.type) return false
        if (thisDevice != other.thisDevice) return false

        return true
    }

    /**
     * type enters through HashUtils.typeCode rather than as its own Int value. equals compares
     * type directly, so equal slots still get equal hashes.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + name.hashCode()
        result = 31 * result + registeredOn.hashCode()
        result = 31 * result + (lastUsedOn?.hashCode() ?: 0)
        result = 31 * result + HashUtils.typeCode(type)
        result = 31 * result + (if (thisDevice) 1 else 0)
        return result
    }

    /**
     * type is printed through HashUtils.typeName rather than as the raw Int.
     */
    override fun toString(): String {
        return "DeviceSlot(id=$id, name=$name, registeredOn=$registeredOn, lastUsedOn=$lastUsedOn, type=${HashUtils.typeName(type)}, thisDevice=$thisDevice)"
    }
}
