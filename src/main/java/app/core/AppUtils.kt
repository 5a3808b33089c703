/*
 * Gathers independent top-level helpers: list builders, animator padding, guarded dialog display,
 * structural type equality, a packed Long duration encoding, coroutine start wrappers, byte
 * escaping, HKDF derivation, a lock-free segment chain walk, theme color resolution and JVM
 * erasure of reflected types. A few of them work together: areClassTypesEqual and areTypesEqual
 * call each other through type arguments, toErasedClass and erasedClassOf call each other through
 * upper bounds, and findSegment stops on the AppUtils.CLOSED marker. The AppUtils class filters
 * log output under one fixed tag by level and acts as a factory that returns fresh objects. Its
 * companion holds shared instances and markers.
 */
package app.core

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.pm.PackageManager
import android.content.res.Resources
import android.graphics.Color
import android.util.Log
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.IdRes
import androidx.fragment.app.FragmentManager
import com.google.android.gms.internal.cast.zzsl
import com.google.android.gms.internal.play_billing.zzcc
import java.io.Closeable
import java.security.GeneralSecurityException
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayList
import java.util.Comparator
import java.util.LinkedHashSet
import java.util.SortedSet
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import javax.crypto.spec.SecretKeySpec
import kotlin.coroutines.Continuation

/**
 * Range limits for toDuration: values whose nanosecond form stays within ±MAX_NANOS are stored as
 * nanoseconds, and the rest as milliseconds clamped to ±MAX_MILLIS.
 */
private const val MAX_NANOS = 4611686018426999999L
private const val MAX_MILLIS = 4611686018427387903L

/**
 * Walks from this target up through parent links, so the result is true when this target itself or
 * any ancestor carries the id; descendants are never inspected.
 */
fun ActionTarget.hasChildWithId(@IdRes id: Int): Boolean {
    return generateSequence(this) { it.parent }.any { it.id == id }
}

fun <T> T.toSingletonList(): List<T> {
    return java.util.Collections.singletonList(this)
}

/**
 * An empty vararg returns the shared empty list; otherwise the result is a fixed-size list view
 * over the vararg array.
 */
fun <T> varargsToList(vararg element: T): List<T> {
    return if (element.isNotEmpty()) element.asList() else emptyList()
}

fun <T : Any> T?.singletonOrEmptyList(): List<T> {
    return if (this != null) {
        toSingletonList()
    } else {
        emptyList<T>()
    }
}

fun <T> newArrayList(vararg element: T): ArrayList<T> =
    if (element.isEmpty()) arrayListOf() else ArrayList(ArrayCollection(element, true))

fun <T> newMutableList(vararg element: T): ArrayList<T> =
    if (element.isEmpty()) arrayListOf() else ArrayList(ArrayCollection(element, true))

/**
 * Sizes 0 and 1 are replaced by fresh immutable lists, with the single element copied into a
 * singleton, while larger lists are returned as the same instance.
 */
fun <T> List<T>.collapseSingleton(): List<T> {
    return when (size) {
        0 -> emptyList()
        1 -> this[0].toSingletonList()
        else -> this
    }
}

/**
 * Inserts a do-nothing animator whose duration equals the latest end time among the inputs, so the
 * set runs at least that long. For inputs with (delay 100, duration 300) and (0, 250), the padding
 * lasts 400 ms. The passed list is modified.
 */
fun AnimatorSet.playTogetherWithPadding(animators: ArrayList<Animator>) {
    var maxDuration = 0L
    for (animator in animators) {
        maxDuration = maxOf(maxDuration, animator.startDelay + animator.duration)
    }

    // A 0-to-0 int animation changes no value; only its duration matters.
    val padding = ValueAnimator.ofInt(0, 0).apply { duration = maxDuration }
    // Index 0 puts the padding first in the list handed to playTogether.
    animators.add(0, padding)
    playTogether(animators)
}

fun createDataStore(
    name: String,
    corruptionHandler: CorruptionHandler?
): PreferenceDataStoreDelegate {
    val produceMigrations = { _: Context -> emptyList<Nothing>() }
    // The scope combines the io dispatcher with a supervisor job from JobFactory, and the
    // migration producer always yields an empty list.
    val scope = ScopeFactory.create(AppDispatchers.io.plus(JobFactory.supervisorJob()))
    return PreferenceDataStoreDelegate(name, corruptionHandler, produceMigrations, scope)
}

fun BaseDialogFragment.showDialogSafely(fragmentManager: FragmentManager) {
    if (!fragmentManager.N() && !fragmentManager.I) {
        // The fragment tag is the dialog's runtime class name, so each dialog subclass gets its
        // own tag.
        show(fragmentManager, this::class.java.name)
    }
}

fun TypeComparisonContext.areClassTypesEqual(
    first: SimpleTypeBase, second: SimpleTypeBase
): Boolean {
    // Argument count, nullability mark and definitely-not-null wrapping are compared first; any
    // mismatch rejects the pair before type constructors are looked at.
    if (argumentsCount(first) != argumentsCount(second) || isMarkedNullable(first) != isMarkedNullable(second)) return false
    if ((asDefinitelyNotNull(first) == null) != (asDefinitelyNotNull(second) == null)) return false

    val firstTypeConstructor = typeConstructor(first)
    val secondTypeConstructor = typeConstructor(second)

    if (!areEqualTypeConstructors(firstTypeConstructor, secondTypeConstructor)) return false

    // identicalArguments is only a shortcut; when it fails, each argument pair is still compared
    // one by one below.
    if (identicalArguments(first, second)) return true

    val numberOfParameters = argumentsCount(first)

    for (paramIndex in 0 until numberOfParameters) {
        val firstParam = getArgument(first, paramIndex)
        val secondParam = getArgument(second, paramIndex)

        // A star projection matches only another star projection, and two stars count as equal
        // without checking variance or type.
        if (isStarProjection(firstParam) != isStarProjection(secondParam)) return false
        if (isStarProjection(firstParam)) continue

        if (getVariance(firstParam) != getVariance(secondParam)) return false
        // Argument types are compared through areTypesEqual, which comes back here for nested
        // class types.
        if (!areTypesEqual(getType(firstParam), getType(secondParam))) return false
    }
    return true
}

fun TypeComparisonContext.areTypesEqual(
    first: TypeSourceBase, second: TypeSourceBase
): Boolean {
    // The same instance is equal without any unwrapping.
    if (first === second) return true

    val firstDefinatelyNotNullClassType = asSimpleType(first)
    val secondDefinatelyNotNullClassType = asSimpleType(second)

    return if (firstDefinatelyNotNullClassType != null && secondDefinatelyNotNullClassType != null) {
        areClassTypesEqual(firstDefinatelyNotNullClassType, secondDefinatelyNotNullClassType)
    } else {
        val firstFlexibleType = asFlexibleType(first)
        val secondFlexibleType = asFlexibleType(second)

        // Two flexible types are equal only if both their lower and upper bounds match. A simple
        // type paired with a flexible one, or two types that convert to neither, gives false.
        if (firstFlexibleType != null && secondFlexibleType != null)
            areClassTypesEqual(lowerBound(firstFlexibleType), lowerBound(secondFlexibleType)) &&
                    areClassTypesEqual(
                        upperBound(firstFlexibleType), upperBound(secondFlexibleType)
                    )
        else false
    }
}

fun throwIndexOverflow() {
    throw ArithmeticException("Index overflow has happened.")
}

/**
 * Units up to SECONDS skip the range check, because even Int.MAX_VALUE seconds is about 2.1e18 ns,
 * inside MAX_NANOS. The nanosecond form is then shifted left, leaving a 0 low bit. Larger units go
 * through the Long overload.
 */
fun Int.toDuration(unit: DurationUnitType): Long =
    if (unit <= DurationUnitType.SECONDS)
        DurationConversions.convert(toLong(), unit, DurationUnitType.NANOSECONDS) shl 1
    else
        toLong().toDuration(unit)

/**
 * Encodes the duration into one Long whose low bit tags the scale. Inside the range, the value is
 * nanoseconds shl 1 with bit 0 clear; outside it, milliseconds clamped to ±MAX_MILLIS, shl 1, plus
 * 1. Example: 3 SECONDS is 3,000,000,000 ns, encoded as 6,000,000,000.
 */
fun Long.toDuration(unit: DurationUnitType): Long {
    val nanoseconds = DurationUnitType.NANOSECONDS
    val maxDurationInUnit = DurationConversions.convert(MAX_NANOS, nanoseconds, unit)
    // The limit is MAX_NANOS converted into the caller's unit, so values that would not fit as
    // nanoseconds are caught before converting.
    val rangeInUnit = -maxDurationInUnit..maxDurationInUnit

    return if (this in rangeInUnit)
        DurationConversions.convert(this, unit, nanoseconds) shl 1
    else
        (DurationUnitType.MILLISECONDS.timeUnit().convert(this, unit.timeUnit())
            .coerceIn(-MAX_MILLIS, MAX_MILLIS) shl 1) + 1L
}

fun ((Any?, Any?) -> Any?).startUninterceptedOrReturn(
    receiver: Any?, completion: Continuation<Any?>
): Any? {
    val context = completion.context
    // A completion whose context is EmptyExecutionContext.INSTANCE is wrapped in
    // RestrictedWrapper; any other context goes to ContextualWrapper. The lambda is then invoked
    // directly, and its return value is passed straight back.
    val wrapper: SuspendLambdaBase =
        if (context === EmptyExecutionContext.INSTANCE) RestrictedWrapper(completion)
        else ContextualWrapper(completion, context)
    return invoke(receiver, wrapper)
}

/** Murmur3-style smearing of a hash code. */
fun smear(hashCode: Int): Int =
    (Integer.rotateLeft((hashCode * -862048943L).toInt(), 15) * 461845907L).toInt()

/**
 * Escapes each byte for display. Quotes, backslash and the listed control bytes get backslash
 * escapes, printable ASCII 0x20–0x7E is copied as is, and every other byte becomes a backslash and
 * three octal digits. The builder is presized to the byte count.
 */
fun zzcc.escapeByteString(): String {
    val builder = StringBuilder(zzd())
    for (i in 0 until zzd()) {
        val b = zza(i)
        when (b) {
            '"'.code.toByte() -> builder.append("\\\"")
            '\''.code.toByte() -> builder.append("\\'")
            '\\'.code.toByte() -> builder.append("\\\\")
            7.toByte() -> builder.append("\\a")
            8.toByte() -> builder.append("\\b")
            0xc.toByte() -> builder.append("\\f")
            0xa.toByte() -> builder.append("\\n")
            0xd.toByte() -> builder.append("\\r")
            9.toByte() -> builder.append("\\t")
            0xb.toByte() -> builder.append("\\v")
            else -> {
                // Bytes are signed, so 0x80–0xFF are negative here, fail this test and fall to the
                // octal branch.
                if (b >= 0x20 && b <= 0x7e) {
                    builder.append(b.toInt().toChar())
                } else {
                    builder.append('\\')
                    // The masks keep only the low eight bits of the sign-extended value. Byte 0xFF
                    // (-1) yields digits 3, 7, 7, written as \377; byte 0x01 is written as \001.
                    builder.append('0' + ((b.toInt() ushr 6) and 3))
                    builder.append('0' + ((b.toInt() ushr 3) and 7))
                    builder.append('0' + (b.toInt() and 7))
                }
            }
        }
    }
    return builder.toString()
}

/**
 * Freezes the builder. A builder with a backing reference throws IllegalStateException, and
 * checkIsMutable runs before the read-only flag is set. An empty result is swapped for the shared
 * ListAccumulator.EMPTY instead of returning the builder.
 */
fun buildReadOnly(builder: ListAccumulator): ListAccumulator {
    if (builder.backing != null) {
        throw IllegalStateException()
    }
    builder.checkIsMutable()
    builder.isReadOnly = true
    return if (builder.length <= 0) ListAccumulator.EMPTY else builder
}

/**
 * Closes a possibly null resource. With no pending cause, an exception from close propagates. With
 * a cause, a close failure is attached to it as suppressed, so the original exception stays the
 * one reported.
 */
fun Closeable?.closeFinally(cause: Throwable?) {
    if (this != null) {
        if (cause == null) {
            close()
        } else {
            try {
                close()
            } catch (closeException: Throwable) {
                ExceptionSupport.addSuppressed(cause, closeException)
            }
        }
    }
}

@ColorInt
fun @receiver:ColorInt Int.withAlpha(alpha: Int): Int {
    // The given alpha scales the color's existing alpha using integer math. Existing alpha 128
    // with alpha 128 gives 128 * 128 / 255 = 64; alpha 255 keeps 128.
    return ColorMath.setAlpha(this, alpha * android.graphics.Color.alpha(this) / 255)
}

/** HKDF extract-and-expand with the given HMAC algorithm. */
fun hkdf(
    length: Int, hash: String, key: ByteArray, salt: ByteArray, info: ByteArray
): ByteArray {
    // macLength is the HMAC output size, which sets the length cap, the default salt size and the
    // block size.
    val mac = CryptoEngines.MAC.getInstance(hash)
    // The counter is written as one byte, so at most 255 blocks fit; with 32-byte output the cap
    // is 8,160 bytes.
    if (length > mac.macLength * 255) {
        throw GeneralSecurityException("size too large")
    }
    // An empty salt is replaced by macLength zero bytes as the HMAC key.
    if (salt.isEmpty()) {
        mac.init(SecretKeySpec(ByteArray(mac.macLength), hash))
    } else {
        mac.init(SecretKeySpec(salt, hash))
    }
    // Extract step: the input key, keyed by the salt, gives the pseudorandom key that keys every
    // expand block.
    val prk = mac.doFinal(key)
    val output = ByteArray(length)
    mac.init(SecretKeySpec(prk, hash))
    var digest = ByteArray(0)
    var ctr = 1
    var pos = 0
    // Each block is HMAC(previous block || info || counter). The first block uses an empty
    // previous block and counter 1.
    while (true) {
        mac.update(digest)
        mac.update(info)
        mac.update(ctr.toByte())
        digest = mac.doFinal()
        // Full blocks are copied while they end before length, and the last block is cut. With
        // length 40 and 32-byte blocks, block 1 fills bytes 0–31 and 8 bytes of block 2 fill
        // 32–39. A length of 0 still computes one block but copies nothing.
        if (pos + digest.size < length) {
            System.arraycopy(digest, 0, output, pos, digest.size)
            pos += digest.size
            ctr++
        } else {
            System.arraycopy(digest, 0, output, pos, length - pos)
            break
        }
    }
    return output
}

/**
 * A lambda that is already a SuspendLambdaBase builds its continuation through create. Any other
 * lambda is wrapped with its receiver in a restricted or contextual start object, depending on
 * whether the completion's context is EmptyExecutionContext.INSTANCE.
 */
fun ((Any?, Any?) -> Any?).createUnintercepted(
    receiver: Any?, completion: Continuation<Any?>
): Continuation<*> {
    return if (this is SuspendLambdaBase) {
        this.create(receiver, completion)
    } else {
        val context = completion.context
        if (context === EmptyExecutionContext.INSTANCE) RestrictedLambdaStart(this, receiver, completion)
        else ContextualLambdaStart(completion, context, this, receiver)
    }
}

/**
 * Uses the system display density rather than a given context's, and truncates toward zero: 10 at
 * density 2.625 is 26.25, returned as 26.
 */
fun Int.dpToPx(): Int = (this * Resources.getSystem().displayMetrics.density).toInt()

/**
 * Same escaping as escapeByteString, reading bytes through size() and byteAt().
 */
fun ByteSequence.escapeBytes(): String {
    val builder = StringBuilder(size())
    for (i in 0 until size()) {
        val b = byteAt(i)
        when (b) {
            '"'.code.toByte() -> builder.append("\\\"")
            '\''.code.toByte() -> builder.append("\\'")
            '\\'.code.toByte() -> builder.append("\\\\")
            7.toByte() -> builder.append("\\a")
            8.toByte() -> builder.append("\\b")
            0xc.toByte() -> builder.append("\\f")
            0xa.toByte() -> builder.append("\\n")
            0xd.toByte() -> builder.append("\\r")
            9.toByte() -> builder.append("\\t")
            0xb.toByte() -> builder.append("\\v")
            else -> {
                if (b >= 0x20 && b <= 0x7e) {
                    builder.append(b.toInt().toChar())
                } else {
                    builder.append('\\')
                    builder.append('0' + ((b.toInt() ushr 6) and 3))
                    builder.append('0' + ((b.toInt() ushr 3) and 7))
                    builder.append('0' + (b.toInt() and 7))
                }
            }
        }
    }
    return builder.toString()
}

/**
 * Walks the segment chain from [start] to the segment with [id], appending new
 * segments where the chain ends. Returns [AppUtils.CLOSED] if the chain is closed.
 */
@Suppress("UNCHECKED_CAST")
fun findSegment(
    start: ChainSegment, id: Long, createSegment: (Long, ChainSegment) -> ChainSegment
): Any {
    var current = start
    // A segment is passed over when its id is below the target or it has been removed.
    while (current.id < id || current.isRemoved()) {
        val updater = ChainNode.NEXT_UPDATER as AtomicReferenceFieldUpdater<Any, Any?>
        val next = updater.get(current)
        // A CLOSED next link ends the walk; the marker is returned in place of a segment.
        if (next === AppUtils.CLOSED) {
            return AppUtils.CLOSED
        }
        var nextSegment = next as ChainSegment?
        if (nextSegment == null) {
            // At the end of the chain, a segment is created from current's id plus one and current
            // itself.
            nextSegment = createSegment(current.id + 1L, current)
            var attached = false
            while (true) {
                // The loop retries only while current's next link still reads null.
                if (updater.compareAndSet(current, null, nextSegment)) {
                    attached = true
                    break
                }
                // Another thread attached a segment first, so the new one is dropped and the outer
                // loop re-reads current's next link.
                if (updater.get(current) != null) {
                    break
                }
            }
            if (!attached) {
                continue
            }
            // If current was marked removed, remove() is called now that it has a successor.
            if (current.isRemoved()) {
                current.remove()
            }
        }
        current = nextSegment
    }
    return current
}

fun ItemContainer.itemCount(): Int = items().size

/**
 * Builds one SHA1 fingerprint per signing certificate, each Base64 encoded and joined with ':'.
 * Returns an empty string when the package info or the algorithm is unavailable.
 */
fun getSigningCertificateHash(context: Context): String {
    try {
        val packageManager = context.packageManager
        val packageInfo =
            packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        val signatures = packageInfo.signatures

        val stringBuilder = StringBuilder()
        val messageDigest = MessageDigest.getInstance("SHA1")

        for (signature in signatures) {
            messageDigest.update(signature.toByteArray())

            // digest() also resets the MessageDigest, so every signature is hashed on its own. The
            // DEFAULT flag ends each encoding with a line break, which lands before the ':'.
            val base64fingerprint = android.util.Base64.encodeToString(messageDigest.digest(), android.util.Base64.DEFAULT)
            stringBuilder.append(base64fingerprint)
            stringBuilder.append(":")
        }

        // Drops the trailing ':'; with no signatures the builder stays empty.
        if (stringBuilder.isNotEmpty()) {
            stringBuilder.setLength(stringBuilder.length - 1)
        }

        return stringBuilder.toString()
    } catch (e: PackageManager.NameNotFoundException) {
        return ""
    } catch (e: NoSuchAlgorithmException) {
        return ""
    }
}

/**
 * A resolved attribute that points to a resource is looked up as a color resource; otherwise its
 * raw data is taken as the color. An unresolved attribute returns defaultValue.
 */
fun resolveThemeColor(@AttrRes themeAttrId: Int, context: Context, @ColorInt defaultValue: Int): Int {
    val value = AttributeResolver.resolve(themeAttrId, context)
    return if (value != null) {
        if (value.resourceId != 0) {
            CompatColors.getColor(context, value.resourceId)
        } else {
            value.data
        }
    } else {
        defaultValue
    }
}

/**
 * Resolves a color attribute from the theme of the given view.
 */
@ColorInt
fun resolveViewColor(@AttrRes attrId: Int, view: View): Int {
    val ctx = view.context
    // resolveOrThrow is used, so there is no fallback color; the view's canonical class name is
    // passed along with the attribute.
    val value = AttributeResolver.resolveOrThrow(view.context, attrId, view.javaClass.canonicalName)
    val resourceId = value.resourceId
    return if (resourceId != 0) CompatColors.getColor(ctx, resourceId) else value.data
}

/**
 * An empty collection gives 0..-1, which contains no values.
 */
val <T> Collection<T>.indices: IntRange
    get() = IntRange(0, size - 1)

/**
 * Class values map to themselves, a type parameter erases to its chosen upper bound, and any other
 * value throws JvmErasureError.
 */
fun KTypeParameterValue.toErasedClass(): Class = when (this) {
    is Class -> this
    is KTypeParameterRef -> {
        val bounds = upperBounds
        // Prefers the first bound whose classifier has a ClassDescriptorRef descriptor with
        // kindOrdinal other than 2 and 5, falling back to the first bound.
        val representative = bounds.firstOrNull {
            val descriptor = (it as ReflectedType).type.typeConstructor().declarationDescriptor() as? ClassDescriptorRef
            descriptor != null && descriptor.kindOrdinal() != 2 && descriptor.kindOrdinal() != 5
        } ?: bounds.firstOrNull()
        // The chosen bound is erased recursively through erasedClassOf; a parameter with no bounds
        // erases to Any's class.
        representative?.erasedClassOf() ?: ReflectionFactory.classOf(Any::class.java)
    }

    else -> throw JvmErasureError("Cannot calculate JVM erasure for type: $this")
}

/**
 * A null classifier throws; otherwise toErasedClass continues, and it may call back here for an
 * upper bound.
 */
fun PagedItems.erasedClassOf(): Class =
    classifier()?.toErasedClass() ?: throw JvmErasureError("Cannot calculate JVM erasure for type: $this")

/**
 * Gives -1 for an empty list.
 */
val <T> List<T>.lastIndex: Int
    get() = size - 1

/**
 * True only when other is sorted by a comparator equal to this one. A SortedSet without a
 * comparator counts as ordered by NaturalComparator.INSTANCE, an OrderedIterable supplies its own
 * comparator, and any other iterable gives false.
 */
fun <T> Comparator<T>.hasSameOrdering(other: Iterable<T>): Boolean {
    if (other is SortedSet<T>) {
        val comparator = other.comparator() ?: NaturalComparator.INSTANCE
        return this == comparator
    }
    if (other is OrderedIterable<T>) {
        return this == other.comparator()
    }

    return false
}

/** Returns the intercepted continuation, or this one if it cannot be intercepted. */
fun Continuation<Any?>.intercept(): Continuation<Any?> {
    if (this is ContinuationBase) {
        return (this.intercepted()) ?: this
    }
    return this
}

/**
 * Transparent is ruled out before luminance is checked; a luminance of exactly 0.5 counts as not
 * light.
 */
fun Int.isLightColor() = this != Color.TRANSPARENT && ColorMath.luminance(this) > 0.5

/**
 * Null gives default; NaN and values outside 0.0..1.0 (inclusive) give false.
 */
fun Double?.isFractionOrDefault(default: Boolean) =
    this?.let { !it.isNaN() && it >= 0.0 && it <= 1.0 } ?: default

/**
 * Scales the background's alpha by fraction with rounding, then composites this color over that
 * background. Background alpha 200 with fraction 0.5 gives alpha 100.
 */
fun Int.blendFractionWithAlpha(background: Int, fraction: Float): Int =
    ColorMath.composite(ColorMath.setAlpha(background, Math.round(Color.alpha(background) * fraction)), this)

class AppUtils : ContainerFactory, InstanceConstructor, SupportContract, zzsl {

    fun logVerbose(msg: String) {
        if (isLoggable(Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", msg, null)
        }
    }

    // Output goes through LogBridge.warn and is gated at WARN level.
    fun logError(msg: String, tr: Exception) {
        if (isLoggable(Log.WARN)) {
            LogBridge.warn("FirebaseCrashlytics", msg, tr)
        }
    }

    // Each call asks the container for ComponentDependency and returns a new ComponentInstance.
    override fun create(container: DependencyContainer): Any {
        container.get(ComponentDependency::class.java)
        return ComponentInstance()
    }

    // INFO and higher levels always pass; VERBOSE and DEBUG pass only when Log.isLoggable allows
    // them for the tag.
    fun isLoggable(level: Int): Boolean {
        return Log.INFO <= level || Log.isLoggable("FirebaseCrashlytics", level)
    }

    // Each call returns a new, empty, insertion-ordered set.
    override fun construct(): Any {
        return LinkedHashSet<Any?>()
    }

    fun logDebug(msg: String) {
        if (isLoggable(Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", msg, null)
        }
    }

    companion object {
        @JvmField
        val INSTANCE = AppUtils()

        /**
         * End-of-chain marker that findSegment looks for in a segment's next link and returns as
         * its result.
         */
        @JvmField
        val CLOSED = NamedSymbol("CLOSED", 2)

        @JvmField
        val DEFAULT = AppUtils()

        @JvmField
        val SHARED = AppUtils()

        @JvmField
        val SELECTOR = Selector(1)

        @JvmField
        val RESOLVER = Resolver(1)

        @JvmField
        val GLOBAL = AppUtils()

        @JvmField
        val MAIN = AppUtils()

        @JvmField
        val PRIMARY = AppUtils()

        @JvmField
        val STANDARD = AppUtils()

        @JvmField
        val COMMON = AppUtils()
    }
}
