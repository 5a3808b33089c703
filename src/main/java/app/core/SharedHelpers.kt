/*
 * Companion helpers check and compare byte ranges, wrap PagedContent event flows, probe WebView
 * features, sniff ISO media headers, mix hashes and decode multi-byte UTF-8. They share no state
 * except cryptoPrimitive, which initConfig fills at most once. The class has no instance fields;
 * its instances act as the factory, remote-call, profile-loading and class-hook callbacks, and
 * four shared instances are kept in the companion.
 */
package app.core

import android.net.Uri
import android.os.Parcelable
import com.facebook.Profile
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.common.api.internal.RemoteCall
import com.google.android.gms.internal.ads.zzaov
import com.google.android.gms.internal.ads.zzarl
import com.google.android.gms.internal.ads.zzbbf
import com.google.android.gms.internal.ads.zzfww
import com.google.android.gms.internal.ads.zzfxt
import com.google.android.gms.internal.ads.zzgcy
import com.google.android.gms.internal.ads.zzgda
import com.google.android.gms.internal.ads.zzgsp
import com.google.android.gms.internal.cast.zzsl
import com.google.android.gms.internal.location.zzaz
import com.google.android.gms.tasks.TaskCompletionSource
import java.lang.reflect.InvocationTargetException
import java.security.GeneralSecurityException
import java.util.Collections

class SharedHelpers : ServiceRegistrar.Factory, LifecycleListener, ComponentMarker, zzsl, RemoteCall<zzaz, TaskCompletionSource<Void>> {

	companion object {
		/**
		 * Set only by initConfig and never cleared here; while it is null, each initConfig call
		 * tries again.
		 */
		@JvmField
		var cryptoPrimitive: zzfww? = null

		// Compatible ISO base media file format brands
		@JvmField
		val compatibleBrands = intArrayOf(1769172845, 1769172786, 1769172787, 1769172788, 1769172789, 1769172790, 1769172793, 1635148593, 1752589105, 1751479857, 1635135537, 1836069937, 1836069938, 862401121, 862401122, 862417462, 862417718, 862414134, 862414646, 1295275552, 1295270176, 1714714144, 1801741417, 1295275600, 1903435808, 1297305174, 1684175153, 1769172332, 1885955686)

		/**
		 * Without instance state, these four instances behave the same and differ only by
		 * identity.
		 */
		@JvmField
		val primary = SharedHelpers()

		@JvmField
		val secondary = SharedHelpers()

		@JvmField
		val tertiary = SharedHelpers()

		@JvmField
		val quaternary = SharedHelpers()

		/**
		 * Compares byteCount bytes of a from aOffset with b from bOffset and returns at the first
		 * mismatch. A byteCount of 0 or less gives true. Ranges are not checked first, so an index
		 * out of range throws ArrayIndexOutOfBoundsException from the array access.
		 */
		@JvmStatic
		fun regionMatches(a: ByteArray, aOffset: Int, b: ByteArray, bOffset: Int, byteCount: Int): Boolean {
			for (index in 0 until byteCount) {
				if (a[index + aOffset] != b[index + bOffset]) {
					return false
				}
			}
			return true
		}

		/**
		 * Throws unless offset..offset+byteCount lies within size. ORing offset with byteCount
		 * gives a negative value if either one is negative, and size - offset avoids overflowing
		 * offset + byteCount. Example: size 10, offset 4, byteCount 7 throws because 10 - 4 = 6 <
		 * 7.
		 */
		@JvmStatic
		fun checkOffsetAndCount(size: Long, offset: Long, byteCount: Long) {
			if ((offset or byteCount) < 0L || offset > size || size - offset < byteCount) {
				throw ArrayIndexOutOfBoundsException("size=$size offset=$offset byteCount=$byteCount")
			}
		}

		/**
		 * Returns a new PagedContent whose events pass through a SeparatorFlow driven by
		 * generator. The UI and hint receivers are carried over unchanged, so only the event
		 * stream differs.
		 */
		@JvmStatic
		fun get(pagingData: PagedContent, generator: Function3<Any?, Any?, Any?, Any?>): PagedContent {
			val events = pagingData.events
			val separatorCall = SeparatorGeneratorCall(generator, null)
			val separatorState = SeparatorState(1, separatorCall)
			val separatedEvents = SeparatorFlow(events, separatorState)
			return PagedContent(separatedEvents, pagingData.uiReceiver, pagingData.hintReceiver)
		}

		/**
		 * Collects every catalog feature named WEB_MESSAGE_LISTENER and returns true if any of
		 * them reports support. An empty match throws, so the name must exist in
		 * FeatureCatalog.allFeatures.
		 */
		@JvmStatic
		fun isWebMessageListenerSupported(): Boolean {
			val webMessageListener = WebViewFeatureFlags.webMessageListener
			val features = Collections.unmodifiableSet(FeatureCatalog.allFeatures) as Collection<WebFeature>
			val matching = HashSet<WebFeature>()
			for (feature in features) {
				if (feature.featureName() == "WEB_MESSAGE_LISTENER") {
					matching.add(feature)
				}
			}
			if (matching.isEmpty()) {
				throw RuntimeException("Unknown feature WEB_MESSAGE_LISTENER")
			}
			for (feature in matching) {
				if (feature.isSupported()) {
					return true
				}
			}
			return false
		}

		/**
		 * Same pattern as get, but the events are wrapped in a MappedPageFlow that uses transform.
		 */
		@JvmStatic
		fun mapPages(pagingData: PagedContent, transform: Function2<Any?, Any?, Any?>): PagedContent {
			val events = pagingData.events
			val mappedEvents = MappedPageFlow(transform, events)
			return PagedContent(mappedEvents, pagingData.uiReceiver, pagingData.hintReceiver)
		}

		/**
		 * Alternates characters, starting with first, which must be as long as second or one
		 * character longer. Example: "abc" and "de" give "adbec", while "ab" and "abc" throw.
		 */
		@JvmStatic
		fun interleave(first: String, second: String): String {
			val difference = first.length - second.length
			if (difference < 0 || difference > 1) {
				throw IllegalArgumentException("Invalid input received")
			}
			val builder = StringBuilder(first.length + second.length)
			for (index in 0 until first.length) {
				builder.append(first[index])
				if (second.length > index) {
					builder.append(second[index])
				}
			}
			return builder.toString()
		}

		// -1234567890 stands for an omitted size argument
		@JvmStatic
		fun resolveDefaultParameter(sequence: ByteSequence, value: Int): Int {
			// Any other value, including a negative one, is returned unchanged.
			if (value == -1234567890) {
				return sequence.size()
			}
			return value
		}

		/**
		 * Sniffs the start of an ISO media file by reading box headers through the input's peek
		 * methods, each header giving a size and a type. It scans up to a byte budget. It returns
		 * true only when a matching brand or a media data box was seen and the presence of moof or
		 * mvex equals the fragmented argument.
		 */
		@JvmStatic
		fun probeContainer(input: MediaInput, fragmented: Boolean, acceptHeic: Boolean): Boolean {
			val inputLength = input.getLength()
			// The budget is the input length when that is known and at most 4096, otherwise 4096.
			// Example: a 1000-byte input gives 1000, and an unknown length (-1) gives 4096.
			var bytesToSearch = (if (inputLength != -1L && inputLength <= 4096L) inputLength else 4096L).toInt()
			val buffer = ParsableBuffer(64)
			var bytesSearched = 0
			var foundGoodFileType = false
			var isFragmented = false
			while (bytesSearched < bytesToSearch) {
				buffer.reset(8)
				if (!input.peekFully(buffer.data, 0, 8, true)) {
					break
				}
				// The size is read unsigned into a Long, so sizes above Int.MAX_VALUE stay
				// positive.
				var atomSize = buffer.readUnsignedInt()
				val atomType = buffer.readInt()
				var headerSize = 16
				// Size 1 means a 64-bit size follows the type, so the header grows to 16 bytes.
				if (atomSize == 1L) {
					input.peekInto(8, buffer.data, 8)
					buffer.setLimit(16)
					atomSize = buffer.readUnsignedLongToLong()
				} else {
					// Size 0 means the box runs to the end of the input, and the +8 adds back the
					// header bytes already peeked. With an unknown length the size stays 0, and
					// the next check rejects the input.
					if (atomSize == 0L) {
						val endPosition = input.getLength()
						if (endPosition != -1L) {
							atomSize = endPosition - input.getPeekPosition() + 8
						}
					}
					headerSize = 8
				}
				// A box smaller than its own header can't be valid, so the probe ends with false.
				if (atomSize < headerSize) {
					return false
				}
				bytesSearched += headerSize
				// "moov": its children are searched as well
				if (atomType == 1836019574) {
					// The body is not skipped, so the next pass reads moov's first child. The
					// budget grows by the box size but never beyond a known input length.
					bytesToSearch += atomSize.toInt()
					if (inputLength != -1L && bytesToSearch > inputLength) {
						bytesToSearch = inputLength.toInt()
					}
					continue
				}
				// "moof" or "mvex"
				if (atomType == 1836019558 || atomType == 1836475768) {
					isFragmented = true
					break
				}
				// "mdat"
				if (atomType == 1835295092) {
					// Media data alone can make the result positive, but the scan goes on.
					foundGoodFileType = true
				}
				// Stops when this box's body reaches the budget. Example: budget 4096, 100 bytes
				// searched and a 5000-byte box give 100 + 5000 - 8 >= 4096.
				if (bytesSearched + atomSize - headerSize >= bytesToSearch) {
					break
				}
				val atomDataSize = (atomSize - headerSize).toInt()
				bytesSearched += atomDataSize
				// "ftyp"
				if (atomType == 1718909296) {
					// The body must hold at least the major brand and the minor version, 8 bytes.
					if (atomDataSize < 8) {
						return false
					}
					buffer.reset(atomDataSize)
					input.peekInto(0, buffer.data, atomDataSize)
					// The body is read in 4-byte words, and a trailing partial word is ignored;
					// e.g. 14 bytes give 3 entries.
					val brandCount = atomDataSize / 4
					var brandFound = false
					for (index in 0 until brandCount) {
						if (index == 1) {
							// minor version
							buffer.skipBytes(4)
						} else {
							val brand = buffer.readInt()
							// 3368816 is the "3gp" brand prefix, 1751476579 the "heic" brand
							if (brand ushr 8 == 3368816 || (brand == 1751476579 && acceptHeic) || compatibleBrands.contains(brand)) {
								brandFound = true
								break
							}
						}
					}
					// Without a matching brand, the file is rejected unless mdat was already seen.
					// A match, or an earlier mdat, marks the file type as good.
					if (!brandFound && !foundGoodFileType) {
						return false
					}
					foundGoodFileType = true
				} else if (atomDataSize != 0) {
					// Other boxes are skipped by moving the peek position past their body.
					input.advancePeekPosition(atomDataSize)
				}
			}
			// Example: fragmented true with no moof or mvex found gives false, even when the file
			// type is good.
			return foundGoodFileType && fragmented == isFragmented
		}

		@JvmStatic
		fun mixHash(value: Int): Int {
			// Multiplies by a constant, rotates left 15 bits and multiplies by a second constant.
			// Each Long product is truncated back to Int, which gives the 32-bit wrapped product,
			// so 0 maps to 0.
			val rotated = Integer.rotateLeft((value * -862048943L).toInt(), 15)
			return (rotated * 461845907L).toInt()
		}

		/**
		 * Decodes a four-byte UTF-8 sequence into two chars at chars[index] and chars[index + 1],
		 * so the array needs room for both. Throws zzgsp when a trailing byte fails
		 * isInvalidTrailByte or the lead and second bytes fail the combined shift check.
		 */
		@JvmStatic
		@Throws(zzgsp::class)
		fun decodeUtf8FourByte(byte1: Byte, byte2: Byte, byte3: Byte, byte4: Byte, chars: CharArray, index: Int) {
			if (!isInvalidTrailByte(byte2) && (byte2 + 112 + (byte1.toInt() shl 28)) shr 30 == 0 && !isInvalidTrailByte(byte3) && !isInvalidTrailByte(byte4)) {
				// The lead byte gives 3 bits and each trailing byte gives 6, which makes a 21-bit
				// code point.
				val codePoint = ((byte1.toInt() and 7) shl 18) or ((byte2.toInt() and 63) shl 12) or ((byte3.toInt() and 63) shl 6) or (byte4.toInt() and 63)
				chars[index] = ((codePoint ushr 10) + 55232).toChar()
				chars[index + 1] = ((codePoint and 1023) + 56320).toChar()
				return
			}
			throw zzgsp.b()
		}

		/**
		 * Builds cryptoPrimitive at most once. The config string comes from the zzbbf.zzcQ flag,
		 * or, when that is null or empty, from a method obtained through source and invoked with a
		 * null receiver. A missing config, a string that can't be converted or a
		 * GeneralSecurityException ends the call quietly and leaves the field null.
		 */
		@JvmStatic
		@Throws(IllegalAccessException::class, InvocationTargetException::class)
		fun initConfig(source: zzarl?) {
			if (cryptoPrimitive != null) return
			val flag = zzbbf.zzcQ
			val flagValue: Any? = zzba.zzc().zzb(flag)
			var config = flagValue as String?
			if (config == null || config.length == 0) {
				config = null
				if (source != null) {
					val method = source.zzj("hunjs8A/5DNYOOAMFalGgcT5i4IxfyPvlvtXNFOaD034Wz4GSxVvrwBSs7k+Xuhr", "SWC7heB+iJvjMtyDTDnMRbHSVyBQ/kwwuxCjVwpzEBg=")
					if (method != null) {
						config = method.invoke(null) as String?
					}
				}
				if (config == null) return
			}

			val bytes: ByteArray
			try {
				// If the string can't be turned into bytes, the call ends without setting the
				// field.
				bytes = zzaov.zzb(config, true)
			} catch (e: IllegalArgumentException) {
				return
			}
			try {
				val handle = zzfxt.zza(bytes)
				zzgcy.zza()
				zzgda.zzd()
				// Assigned only after every earlier step has succeeded.
				cryptoPrimitive = handle.zzd(zzfww::class.java) as zzfww
			} catch (e: GeneralSecurityException) {
				// the primitive stays unset
			}
		}

		/**
		 * Decodes a three-byte UTF-8 sequence into one char at chars[index]. Throws zzgsp when a
		 * trailing byte is invalid, when lead byte -32 has a second byte below -96, or when lead
		 * byte -19 has a second byte of -96 or more.
		 */
		@JvmStatic
		@Throws(zzgsp::class)
		fun decodeUtf8ThreeByte(byte1: Byte, byte2: Byte, byte3: Byte, chars: CharArray, index: Int) {
			if (isInvalidTrailByte(byte2)) {
				throw zzgsp.b()
			}
			if (byte1.toInt() == -32 && byte2 < -96) {
				throw zzgsp.b()
			} else if (byte1.toInt() == -19 && byte2 >= -96) {
				throw zzgsp.b()
			} else if (isInvalidTrailByte(byte3)) {
				throw zzgsp.b()
			} else {
				// 4 bits from the lead byte and 6 from each trailing byte make a 16-bit value that
				// fits in one char.
				chars[index] = (((byte1.toInt() and 15) shl 12) or ((byte2.toInt() and 63) shl 6) or (byte3.toInt() and 63)).toChar()
			}
		}

		/**
		 * All three predicates here run the same test: true for any byte above -65, which rules
		 * out the signed range -128..-65 that UTF-8 continuation bytes take.
		 */
		@JvmStatic
		fun isNotTrailingByte(value: Byte): Boolean = value > -65

		@JvmStatic
		fun isNonContinuationByte(value: Byte): Boolean = value > -65

		@JvmStatic
		fun isInvalidTrailByte(value: Byte): Boolean = value > -65
	}

	/**
	 * Each call returns a new ProvidedComponent.
	 */
	override fun create(container: DependencyContainer): Any {
		container.get(RequiredComponent::class.java)
		return ProvidedComponent()
	}

	override fun accept(client: zzaz, source: TaskCompletionSource<Void>) {
		// The task is not completed here; source goes to the client wrapped in a
		// TaskCompletionCallback.
		client.zzK(TaskCompletionCallback(source))
	}

	/**
	 * Builds a Profile from the user info and makes it current. With no id, including a null
	 * userInfo, it only logs a warning and leaves the current profile as it was.
	 */
	override fun onUserInfoLoaded(userInfo: JsonData?) {
		val id = userInfo?.getStringOrNull("id")
		if (id == null) {
			val creator: Parcelable.Creator<Profile> = Profile.CREATOR
			LogUtil.warn("Profile", "No user ID returned on Me request")
			return
		}

		// link and profile_picture are parsed into Uris only when present; the name fields may
		// stay null.
		val link = userInfo.getStringOrNull("link")
		val picture = userInfo.optString("profile_picture", null)
		val profile = Profile(id, userInfo.getStringOrNull("first_name"), userInfo.getStringOrNull("middle_name"), userInfo.getStringOrNull("last_name"), userInfo.getStringOrNull("name"), if (link != null) Uri.parse(link) else null, if (picture != null) Uri.parse(picture) else null)
		ProfileStore.getInstance().setCurrentProfile(profile, true)
	}

	override fun onRequestFailed(error: SdkException) {
		val parcelable: Parcelable.Creator<Profile> = Profile.CREATOR
		// Only logs; the current profile is not touched.
		LogUtil.error("Profile", "Got unexpected exception: $error")
	}

	fun intersectTypes(types: LinkedHashSet<*>): TypeResult {
		// Always throws an AssertionError that lists the given types; it never returns a
		// TypeResult.
		throw AssertionError("There should be no intersection type in existing descriptors, but found: " + types.joinToString())
	}

	/**
	 * Both class hooks do nothing.
	 */
	override fun onClassCreated(descriptor: ClassInfo?) {
	}

	override fun onClassResolved(classDescriptor: ClassInfo) {
	}
}
