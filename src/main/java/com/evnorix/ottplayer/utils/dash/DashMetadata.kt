/*
 * Holds a reduced view of a DASH manifest as Parcelable values: periods hold adaptation sets, and
 * each set has a content type, its content protections and its representations. Each list is
 * written as a count followed by its items, and each creator reads them back in the same order, so
 * writeToParcel and createFromParcel must change together. Periods and adaptation sets are written
 * inline, while protections and representations go through writeParcelable so their concrete
 * subclass survives the trip.
 */
package com.evnorix.ottplayer.utils.dash

import android.os.Parcel
import android.os.Parcelable
import app.core.CommonEncoderFactory
import app.core.ConversionUtils
import app.core.EnumOrdinals

class DashMetadata(periods: ArrayList<Period>) : Parcelable {
	@JvmField
	val periods: List<Period> = periods

	override fun toString(): String {
		return "DashMetadata(periods=" + periods + ')'
	}

	/**
	 * The layout is the period count, then each Period's own fields back to back with no class
	 * name. That works because DashMetadataCreator always rebuilds them as Period.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeInt(periods.size)
		for (period in periods) {
			period.writeToParcel(dest, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is DashMetadata) return false
		if (periods != other.periods) return false
		return true
	}

	override fun hashCode(): Int {
		return periods.hashCode()
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<DashMetadata> = DashMetadataCreator()
	}

	class DashMetadataCreator : Parcelable.Creator<DashMetadata> {
		override fun createFromParcel(source: Parcel): DashMetadata {
			// The size read here bounds the loop, and each pass consumes one Period exactly as
			// Period.writeToParcel laid it out.
			val size = source.readInt()
			val periods = ArrayList<Period>(size)
			var i = 0
			while (i != size) {
				periods.add(Period.CREATOR.createFromParcel(source))
				i++
			}
			return DashMetadata(periods)
		}

		override fun newArray(size: Int): Array<DashMetadata?> {
			return arrayOfNulls(size)
		}
	}

	/**
	 * One DASH Period; as built by DashParser, it holds only the audio and video adaptation sets,
	 * in document order.
	 */
	class Period(adaptations: ArrayList<AdaptationItem>) : Parcelable {
		@JvmField
		val adaptations: List<AdaptationItem> = adaptations

		override fun toString(): String {
			return "Period(adaptations=" + adaptations + ')'
		}

		/**
		 * Same count-then-items layout as DashMetadata, with each AdaptationItem written inline.
		 */
		override fun writeToParcel(dest: Parcel, flags: Int) {
			dest.writeInt(adaptations.size)
			for (adaptation in adaptations) {
				adaptation.writeToParcel(dest, flags)
			}
		}

		override fun describeContents(): Int {
			return 0
		}

		override fun equals(other: Any?): Boolean {
			if (this === other) return true
			if (other !is Period) return false
			if (adaptations != other.adaptations) return false
			return true
		}

		override fun hashCode(): Int {
			return adaptations.hashCode()
		}

		companion object {
			@JvmField
			val CREATOR: Parcelable.Creator<Period> = PeriodCreator()
		}

		class PeriodCreator : Parcelable.Creator<Period> {
			override fun createFromParcel(source: Parcel): Period {
				val size = source.readInt()
				val adaptations = ArrayList<AdaptationItem>(size)
				var i = 0
				while (i != size) {
					adaptations.add(AdaptationItem.CREATOR.createFromParcel(source))
					i++
				}
				return Period(adaptations)
			}

			override fun newArray(size: Int): Array<Period?> {
				return arrayOfNulls(size)
			}
		}

		/**
		 * One adaptation set. contentType is the int DashParser assigns: 1 for video and 2 for
		 * audio.
		 */
		class AdaptationItem(
			@JvmField val contentType: Int,
			contentProtections: ArrayList<ContentProtection>,
			representations: ArrayList<Representation>) : Parcelable {
			@JvmField
			val contentProtections: List<ContentProtection> = contentProtections
			@JvmField
			val representations: List<Representation> = representations

			/**
			 * Combines the same three fields that equals compares, so equal items hash alike; the
			 * content type passes through EnumOrdinals.ordinal first.
			 */
			override fun hashCode(): Int {
				var result = EnumOrdinals.ordinal(contentType)
				result = result * 31 + contentProtections.hashCode()
				result = result * 31 + representations.hashCode()
				return result
			}

			override fun toString(): String {
				return ("AdaptationItem(contentType=" + CommonEncoderFactory.contentTypeToString(contentType) +
						", contentProtections=" + contentProtections +
						", representations=" + representations +
						')')
			}

			/**
			 * The content type goes out as the string from CommonEncoderFactory.contentTypeName
			 * and is turned back into an int with contentTypeOf on read. writeParcelable stores
			 * each element's class name ahead of its data, which lets readParcelable pick Senc,
			 * Audio or Video through that class's CREATOR.
			 */
			override fun writeToParcel(dest: Parcel, flags: Int) {
				dest.writeString(CommonEncoderFactory.contentTypeName(contentType))
				dest.writeInt(contentProtections.size)
				for (protection in contentProtections) {
					dest.writeParcelable(protection, flags)
				}
				dest.writeInt(representations.size)
				for (representation in representations) {
					dest.writeParcelable(representation, flags)
				}
			}

			override fun describeContents(): Int {
				return 0
			}

			override fun equals(other: Any?): Boolean {
				if (this === other) return true
				if (other !is AdaptationItem) return false
				if (contentType != other.contentType) return false
				if (contentProtections != other.contentProtections) return false
				if (representations != other.representations) return false
				return true
			}

			companion object {
				@JvmField
				val CREATOR: Parcelable.Creator<AdaptationItem> = AdaptationItemCreator()
			}

			class AdaptationItemCreator : Parcelable.Creator<AdaptationItem> {
				@Suppress("UNCHECKED_CAST")
				override fun createFromParcel(source: Parcel): AdaptationItem {
					// Fields are read in the order writeToParcel wrote them: type string,
					// protection count and items, then representation count and items. Reading in
					// any other order would misalign the parcel.
					val contentType = CommonEncoderFactory.contentTypeOf(source.readString())
					var size = source.readInt()
					val contentProtections = ArrayList<ContentProtection?>(size)
					run {
						var i = 0
						while (i < size) {
							// The AdaptationItem class loader is passed so readParcelable can find
							// the nested classes named in the parcel.
							contentProtections.add(source.readParcelable<ContentProtection>(AdaptationItem::class.java.classLoader))
							++i
						}
					}
					size = source.readInt()
					val representations = ArrayList<Representation?>(size)
					var i = 0
					while (i < size) {
						representations.add(source.readParcelable<Representation>(AdaptationItem::class.java.classLoader))
						++i
					}
					// The lists were built with nullable elements because readParcelable is
					// declared to return a nullable value; the unchecked casts hand them over as
					// non-null lists.
					return AdaptationItem(
						contentType,
						contentProtections as ArrayList<ContentProtection>,
						representations as ArrayList<Representation>
					)
				}

				override fun newArray(size: Int): Array<AdaptationItem?> {
					return arrayOfNulls(size)
				}
			}

			/**
			 * Content protection entries. Senc is the only kind, and it holds the default key ID
			 * as the raw bytes DashParser decodes.
			 */
			sealed interface ContentProtection : Parcelable {
				class Senc(@JvmField val defaultKid: ByteArray) : ContentProtection {
					override fun toString(): String {
						// Printed as hex rather than as the array's identity string.
						return "ContentProtection.Senc(defaultKid: " + ConversionUtils.toHexString(defaultKid) + ')'
					}

					override fun describeContents(): Int {
						return 0
					}

					override fun writeToParcel(dest: Parcel, flags: Int) {
						// writeByteArray stores the length with the bytes, so createByteArray on
						// read restores an array of the same size.
						dest.writeByteArray(defaultKid)
					}

					companion object {
						@JvmField
						val CREATOR: Parcelable.Creator<Senc> = SencCreator()
					}

					class SencCreator : Parcelable.Creator<Senc> {
						override fun createFromParcel(source: Parcel): Senc {
							return Senc(source.createByteArray()!!)
						}

						override fun newArray(size: Int): Array<Senc?> {
							return arrayOfNulls(size)
						}
					}
				}
			}

			/**
			 * Each representation carries the DASH Representation id; Video also carries the pixel
			 * width and height.
			 */
			sealed interface Representation : Parcelable {
				val id: String

				class Audio(override val id: String) : Representation {
					override fun equals(other: Any?): Boolean {
						if (this === other) return true
						if (other !is Audio) return false
						if (id != other.id) return false
						return true
					}

					override fun hashCode(): Int {
						return id.hashCode()
					}

					override fun toString(): String {
						return "Audio(id=$id)"
					}

					override fun describeContents(): Int {
						return 0
					}

					override fun writeToParcel(dest: Parcel, flags: Int) {
						dest.writeString(id)
					}

					companion object {
						@JvmField
						val CREATOR: Parcelable.Creator<Audio> = AudioCreator()
					}

					class AudioCreator : Parcelable.Creator<Audio> {
						override fun createFromParcel(source: Parcel): Audio {
							// The non-null assertion relies on writeToParcel having written the
							// non-null id property.
							return Audio(source.readString()!!)
						}

						override fun newArray(size: Int): Array<Audio?> {
							return arrayOfNulls(size)
						}
					}
				}

				class Video(
					override val id: String,
					@JvmField val width: Int,
					@JvmField val height: Int) : Representation {
					override fun equals(other: Any?): Boolean {
						if (this === other) return true
						if (other !is Video) return false
						if (id != other.id) return false
						if (width != other.width) return false
						if (height != other.height) return false
						return true
					}

					/**
					 * A 31-based hash over id, width and height, matching the fields equals
					 * compares. For example, width 1280 and height 720 give 31*(31*h + 1280) +
					 * 720, where h is the id's hash.
					 */
					override fun hashCode(): Int {
						var result = id.hashCode()
						result = 31 * result + width
						result = 31 * result + height
						return result
					}

					override fun toString(): String {
						return "Video(id=" + id + ", width=" + width + ", height=" + height + ')'
					}

					override fun describeContents(): Int {
						return 0
					}

					/**
					 * The order id, width, height must match the reads in VideoCreator.
					 */
					override fun writeToParcel(dest: Parcel, flags: Int) {
						dest.writeString(id)
						dest.writeInt(width)
						dest.writeInt(height)
					}

					companion object {
						@JvmField
						val CREATOR: Parcelable.Creator<Video> = VideoCreator()
					}

					class VideoCreator : Parcelable.Creator<Video> {
						override fun createFromParcel(source: Parcel): Video {
							// Kotlin evaluates arguments left to right, so the two readInt calls
							// return width and then height, matching writeToParcel.
							return Video(source.readString()!!, source.readInt(), source.readInt())
						}

						override fun newArray(size: Int): Array<Video?> {
							return arrayOfNulls(size)
						}
					}
				}
			}
		}
	}
}
