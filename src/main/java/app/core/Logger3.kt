/*
 * Gathers unrelated static helpers under one companion object. They cover hex encoding and
 * decoding, and index storage and bucket unlinking for a compact hash table. There is also
 * overflow-checked and floor arithmetic, and logging that sends each warning or error both to
 * Logcat and as a Sentry breadcrumb. Further helpers read streams, rebuild type parameters against
 * a new declaration while substituting their upper bounds, resume continuations and collect
 * failures from undelivered-element handlers. The helpers share no mutable state. The class itself
 * implements four interfaces with a clock, a scaling function and a no-op.
 */
package app.core

import android.os.Build
import android.os.SystemClock
import android.util.Log
import com.google.android.gms.internal.cast.zzsl
import io.sentry.HubAdapter
import java.io.BufferedReader
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.Reader
import java.util.Locale

/**
 * Each instance is stateless, so the six companion instances behave identically and differ only in
 * the name callers use.
 */
class Logger3 : v73, po3, i98, zzsl {
    override fun d(): Long {
        // Uptime milliseconds do not count deep sleep and do not jump when the wall clock is
        // changed.
        val uptime: Long = SystemClock.uptimeMillis()
        return uptime
    }

    override fun f(
        item: bs3,
        factor: Float
    ): Any {
        // The float product is returned boxed as `Any`.
        return factor * rs3.d(item)
    }

    override fun a(id: vp0) {
    }

    companion object {

        @JvmField
        val HEX_DIGITS = charArrayOf('0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f')

        @JvmField
        val CLOCK = Logger3()
        @JvmField
        val SCALER = Logger3()
        @JvmField
        val FACTORY = Logger3()
        @JvmField
        val LISTENER = Logger3()
        @JvmField
        val ADDER = Logger3()
        @JvmField
        val RESTORER = Logger3()

        @JvmStatic
        fun bytesToHex(bytes: ByteArray): String {
            // Two hex characters per byte, so the capacity is exact.
            val builder = StringBuilder(bytes.size * 2)
            for (b in bytes) {
                // Masking turns a negative byte into 0..255 so the lookup index is never negative;
                // for example, byte -1 becomes 255 and renders as "ff".
                val value = b.toInt() and 0xff
                builder.append("0123456789abcdef"[value / 16])
                builder.append("0123456789abcdef"[value % 16])
            }
            return builder.toString()
        }

        @JvmStatic
        fun hexToBytes(hex: String): ByteArray {
            // An odd length is rejected before any parsing. For example, "abc" throws here, while
            // "0f" decodes to the single byte 15.
            if (hex.length % 2 != 0) {
                throw IllegalArgumentException("Expected a string of even length")
            }
            val size = hex.length / 2
            val bytes = ByteArray(size)
            for (i in 0 until size) {
                val offset = i * 2
                val high = Character.digit(hex[offset], 16)
                val low = Character.digit(hex[offset + 1], 16)
                if (high == -1 || low == -1) {
                    throw IllegalArgumentException("input is not hexadecimal")
                }
                // The value is 0..255 before narrowing. For example, "ff" gives 255, which is
                // stored as the byte -1.
                bytes[i] = (high * 16 + low).toByte()
            }
            return bytes
        }

        /**
         * Accepts both letter cases. For example, 'b' gives 98 - 97 + 10 = 11 and 'F' gives 70 -
         * 65 + 10 = 15; any other character throws IllegalArgumentException.
         */
        @JvmStatic
        fun decodeHexDigit(c: Char): Int {
            if (c in '0'..'9') {
                return c.code - 48
            }
            val base = if (c in 'a'..'f') {
                97
            } else if (c in 'A'..'F') {
                65
            } else {
                throw IllegalArgumentException(a6.a("Unexpected hex digit: ", c))
            }
            return c.code - base + 10
        }

        /**
         * Two nulls are equal and a null never equals a non-null; otherwise the first argument's
         * `equals` decides.
         */
        @JvmStatic
        fun equalsNullable(first: Any?, second: Any?): Boolean {
            if (first == null) return second == null
            if (second == null) return false
            return first.equals(second)
        }

        /**
         * Allocates a bucket table whose size is a power of two from 2 to 2^30. Sizes up to 256
         * use bytes, up to 65536 use shorts, and larger sizes use ints, so each slot is as small
         * as the table allows.
         */
        @JvmStatic
        fun createHashTableStorage(size: Int): Any {
            if (size < 2 || size > 1073741824 || Integer.highestOneBit(size) != size) {
                throw IllegalArgumentException(q4.e("must be power of 2 between 2^1 and 2^30: ", size))
            }
            return if (size <= 256) ByteArray(size) else if (size <= 65536) ShortArray(size) else IntArray(size)
        }

        /**
         * Reads a slot as an unsigned value, so a byte table slot holding -1 reads back as 255;
         * this pairs with `setElement`, which narrows on write.
         */
        @JvmStatic
        fun getElement(i: Int, any: Any?): Int {
            return if (any is ByteArray) {
                ((any)[i].toInt().and(255))
            } else if (any is ShortArray) {
                ((any)[i].toInt().and(65535))
            } else (any as IntArray)[i]
        }

        @JvmStatic
        fun setElement(i: Int, i2: Int, any: Any?) {
            if (any is ByteArray) {
                (any)[i] = i2.toByte()
            } else if (any is ShortArray) {
                (any)[i] = i2.toShort()
            } else {
                (any as IntArray)[i] = i2
            }
        }

        /**
         * Wraps the name in backticks when it appears in `oy3.a` or contains any character other
         * than a letter, digit or underscore; for example "my-name" becomes "`my-name`" while
         * "my_name" is unchanged.
         */
        @JvmStatic
        fun escapeIdentifier(identifier: jy4): String {
            val asString = identifier.b()
            val needsEscaping = oy3.a.contains(asString) || asString.any { !Character.isLetterOrDigit(
                    it
                ) && it != '_' }
            return if (needsEscaping) {
                "`" + identifier.b() + '`'
            } else {
                identifier.b()
            }
        }

        /**
         * Joins each escaped segment with dots; an empty list gives an empty string.
         */
        @JvmStatic
        fun renderFqName(identifier: List<jy4>): String {
            val sb = StringBuilder()
            identifier.forEach {
                if (sb.isNotEmpty()) sb.append(".")
                sb.append(escapeIdentifier(it))
            }
            return sb.toString()
        }

        /**
         * Unlinks the matching entry from its bucket chain and returns its index, or -1 if absent.
         */
        @JvmStatic
        fun findEntryIndex(
            element: Any?,
            value: Any?,
            mask: Int,
            data: Any?,
            next: IntArray,
            keys: Array<Any?>,
            values: Array<Any?>?
        ): Int {
            // Layout: the `data` table maps a bucket to a 1-based entry slot, with 0 meaning
            // empty. Each `next` element packs the hash bits above `mask` together with the next
            // slot in the bits under `mask`.
            val hash: Int = kc0.Y0(element)
            val bucket = hash and mask
            var slot: Int = getElement(bucket, data)
            if (slot == 0) return -1
            // Example with mask 7: hash 0x2B falls in bucket 3 with prefix 0x28. Only entries
            // whose stored prefix is 0x28 go on to the key and value comparison.
            val prefixMask = mask.inv()
            val hashPrefix = hash and prefixMask
            var lastIndex = -1
            while (true) {
                val index = slot - 1
                val entry = next[index]
                // When `values` is null, only the key is compared.
                if (entry and prefixMask == hashPrefix && kc0.P(element, keys[index]) && (values == null || kc0.P(
                        value,
                        values[index]
                    ))
                ) {
                    val newNext = entry and mask
                    // A match at the head of the chain rewrites the bucket slot. A match further
                    // along rewrites only the low bits of the previous entry, keeping that entry's
                    // own hash prefix.
                    if (lastIndex == -1) setElement(bucket, newNext, data) else next[lastIndex] =
                        (newNext and mask) or (next[lastIndex] and prefixMask)
                    return index
                }
                // A next slot of 0 marks the end of the chain.
                slot = entry and mask
                if (slot == 0) return -1
                lastIndex = index
            }
        }

        /**
         * Maps 0..13 to 1..14, anything else to 0.
         */
        @JvmStatic
        fun incrementSmall(value: Int): Int {
            // Example: 0 gives 1, 13 gives 14, and both -1 and 14 give 0.
            return if (value < 0 || value > 13) {
                0
            } else {
                value + 1
            }
        }

        /**
         * Returns null unless `vc7.b1` accepts both rendered-and-prefix pairs. It then compares
         * what follows each prefix and builds the result with `fy.d` from `foldedPrefix` and the
         * lower suffix.
         */
        @JvmStatic
        fun commonFlexiblePrefix(
            lowerRendered: String,
            lowerPrefix: String,
            upperRendered: String,
            upperPrefix: String,
            foldedPrefix: String
        ): String? {
            if (vc7.b1(lowerRendered, lowerPrefix, false) && vc7.b1(upperRendered, upperPrefix,
                    false
                )
            ) {
                val lowerSuffix = lowerRendered.substring(lowerPrefix.length)
                val upperSuffix = upperRendered.substring(upperPrefix.length)
                val folded = fy.d(foldedPrefix, lowerSuffix)
                // Equal suffixes return that result as is; suffixes accepted by
                // `matchesNullableBound` get a trailing '!' appended.
                if (lowerSuffix == upperSuffix) return folded
                if (matchesNullableBound(lowerSuffix, upperSuffix)) {
                    return a6.a(folded, '!')
                }
            }
            return null
        }

        @JvmStatic
        fun addIntExact(x: Int, y: Int): Int {
            val result: Int = x + y

            // Example: Int.MAX_VALUE + 1 wraps to Int.MIN_VALUE, so x xor result is negative while
            // x xor y is not, and the call throws.
            if ((x xor result) < 0 && (x xor y) >= 0) { // Overflow iff both arguments have the opposite sign of the result
                throw ArithmeticException(qp.b("Addition overflows an int: ", x, " + ", y))
            }

            return result
        }

        @JvmStatic
        fun addLongExact(x: Long, y: Long): Long {
            val result = x + y
            // Same sign test as `addIntExact`, applied to 64-bit values.
            if ((x xor result) < 0L && (x xor y) >= 0L) {
                throw ArithmeticException(qp.c("Addition overflows a long: ", x, " + ").append(y).toString())
            }
            return result
        }

        @JvmStatic
        fun multiplyLongByInt(y: Int, x: Long): Long {
            // -1 is handled separately because Long.MIN_VALUE * -1 wraps back to Long.MIN_VALUE,
            // and dividing that by -1 gives Long.MIN_VALUE again, so the division check below
            // could not see the overflow.
            if (y == -1) {
                if (x == Long.MIN_VALUE) {
                    throw ArithmeticException("Multiplication overflows a long: $x * $y")
                }
                return -x
            }
            // Returning early for 0 also keeps the division check below from dividing by zero.
            if (y == 0) {
                return 0L
            } else if (y == 1) {
                return x
            } else {
                val result = x * y
                // If the product wrapped, dividing it by `y` does not give `x` back.
                if (result / y != x) {
                    throw ArithmeticException("Multiplication overflows a long: $x * $y")
                }
                return result
            }
        }

        @JvmStatic
        fun floorDiv(
            x: Long,
            y: Long
        ): Long {
            // Non-negative dividends use plain truncating division. For a negative one, x = -7 and
            // y = 2 give (-6) / 2 - 1 = -4, and x = -6 and y = 2 give (-5) / 2 - 1 = -3.
            if (x >= 0) {
                return x / y
            }
            // Rounds toward negative infinity for negative dividends
            val t = (x + 1) / y - 1
            return t
        }

        @JvmStatic
        fun compareLongs(first: Long, second: Long): Int {
            if (first < second) {
                return -1
            }
            if (first > second) {
                return 1
            }
            return 0
        }

        /**
         * True under any of three tests. The first is that `lower` equals `upper` after `vc7.Y0`
         * with "?" and "". The second is that `vc7.S0` accepts `upper` with "?" and `upper` is
         * exactly `lower` plus '?'. The third is that `upper` is `lower` in parentheses followed
         * by '?', for example "A -> B" and "(A -> B)?".
         */
        @JvmStatic
        fun matchesNullableBound(
            lower: String,
            upper: String
        ): Boolean =
            (lower == vc7.Y0(upper, "?", "")
                    || vc7.S0(upper, "?", false)
                    && lower + '?' == upper
                    || "($lower)?" == upper)

        /**
         * Reads the declared field `adsLoader` of `cb` by reflection and makes it accessible
         * first. It throws NoSuchFieldException if the field does not exist, and
         * ClassCastException if the value is not a `y93`.
         */
        @JvmStatic
        fun getAdsLoader(adsWrapper: cb): y93 {
            val adsLoaderField = cb::class.java.getDeclaredField("adsLoader")
            adsLoaderField.apply {
                isAccessible = true
            }
            return adsLoaderField[adsWrapper] as y93
        }

        /**
         * Each logging helper records a breadcrumb first and then writes to Logcat, returning what
         * `Log` returns.
         */
        @JvmStatic
        fun warn(tag: String?, msg: String): Int {
            logToDebugger(tag, mu6.WARNING, msg, null)
            return Log.w(tag, msg)
        }

        @JvmStatic
        fun warnWithThrowable(tag: String?, msg: String, throwable: Throwable?): Int {
            logToDebugger(tag, mu6.WARNING, msg, throwable)
            return Log.w(tag, msg, throwable)
        }

        @JvmStatic
        fun wtfWithThrowable(tag: String?, msg: String, throwable: Throwable?) {
            logToDebugger(tag, mu6.ERROR, msg, throwable)
            Log.wtf(tag, msg, throwable)
        }

        @JvmStatic
        fun error(tag: String?, msg: String): Int {
            logToDebugger(tag, mu6.ERROR, msg, null)
            return Log.e(tag, msg)
        }

        @JvmStatic
        fun errorWithThrowable(tag: String?, msg: String, throwable: Throwable?): Int {
            logToDebugger(tag, mu6.ERROR, msg, throwable)
            return Log.e(tag, msg, throwable)
        }

        /**
         * Builds a `u50` entry with "Logcat" in `g`, the message in `d` and the level in `h`. The
         * tag and the throwable's message are attached only when present, and the stack trace is
         * never attached.
         */
        @JvmStatic
        fun logToDebugger(
            tag: String?, level: mu6, msg: String?, throwable: Throwable?
        ) {
            val entry = u50()
            entry.g = "Logcat"
            entry.d = msg
            entry.h = level
            if (tag != null) {
                entry.b(tag, "tag")
            }
            if (throwable != null && throwable.message != null) {
                entry.b(throwable.message, "throwable")
            }
            // The entry goes to the Sentry hub even when the Logcat call that follows is filtered
            // by level.
            HubAdapter.getInstance().addBreadcrumb(entry)
        }

        /**
         * Each pattern is tried first as a plain substring and then as a regular expression that
         * must match the whole text. For example, "a.c" matches "abc" only through the regex test.
         * An empty list returns false.
         */
        @JvmStatic
        fun containsAnyPattern(text: String, patterns: List<String>): Boolean {
            if (patterns.isEmpty()) {
                return false
            }
            for (pattern in patterns) {
                if (text.contains(pattern)) {
                    return true
                }
                try {
                    if (text.matches(pattern.toRegex())) {
                        return true
                    }
                } catch (ex: Exception) {
                    // An invalid pattern counts as no match
                }
            }
            return false
        }

        @JvmStatic
        @Throws(IOException::class)
        fun copyStream(input: InputStream, output: ByteArrayOutputStream) {
            val buffer = ByteArray(8192)
            var bytesRead: Int
            while (true) {
                // `read` returns -1 at end of stream. Neither stream is closed here, so the caller
                // owns both.
                bytesRead = input.read(buffer)
                if (bytesRead < 0) {
                    break
                }
                output.write(buffer, 0, bytesRead)
            }
        }

        @JvmStatic
        fun readAllBytes(input: InputStream): ByteArray {
            // `available()` is only an estimate, so it sets the starting capacity, never less than
            // 8192, and the buffer still grows as needed.
            val output = ByteArrayOutputStream(input.available().coerceAtLeast(8192))
            copyStream(input, output)
            return output.toByteArray()
        }

        @JvmStatic
        fun readText(input: InputStream): String {
            // The reader decodes with the charset `wm0.a` and is buffered with 8192 characters
            // before `kc0.M0` consumes it.
            val reader: Reader = InputStreamReader(input, wm0.a)
            return kc0.M0(if (reader is BufferedReader) reader else BufferedReader(reader, 8192))
        }

        /**
         * Checks the three nullable arguments with error indices 1 to 3, then delegates without a
         * recursion flag. A null result from `substitute` becomes AssertionError.
         */
        @JvmStatic
        fun substituteOrThrow(
            typeParameters: List<uz7>,
            originalSubstitution: h08?,
            newContainingDeclaration: oe1?,
            result: MutableList<Any?>?
        ): l08 {
            if (originalSubstitution == null) {
                throwNullArgumentError(1)
            }
            if (newContainingDeclaration == null) {
                throwNullArgumentError(2)
            }
            if (result == null) {
                throwNullArgumentError(3)
            }
            return substitute(typeParameters, originalSubstitution, newContainingDeclaration, result, null) ?: throw AssertionError(
                "Substitution failed"
            )
        }

        @JvmStatic
        fun substitute(
            typeParameters: List<uz7>,
            originalSubstitution: h08?,
            newContainingDeclaration: oe1?,
            result: MutableList<Any?>?,
            recursivePreventer: BooleanArray?
        ): l08? {
            // Indices 6 to 8 let `throwNullArgumentError` name the same parameters as indices 1 to
            // 3.
            if (originalSubstitution == null) {
                throwNullArgumentError(6)
            }
            if (newContainingDeclaration == null) {
                throwNullArgumentError(7)
            }
            if (result == null) {
                throwNullArgumentError(8)
            }
            val substitutionContext = HashMap<Any?, Any?>()
            val originalToSubstituted = HashMap<uz7, n5>()
            var i = 0
            // First pass: one new type parameter is created for each original, in order, owned by
            // `newContainingDeclaration` and given its position `i`. The original's type
            // constructor is mapped to the new one, and each new parameter is appended to
            // `result`.
            for (typeParameter in typeParameters) {
                val substitutedTypeParameter: n5 = vz7.O0(
                    newContainingDeclaration,
                    typeParameter.annotations,
                    typeParameter.A(),
                    typeParameter.j(),
                    typeParameter.name,
                    i,
                    typeParameter.M()
                )
                substitutionContext[typeParameter.h()] = f08(substitutedTypeParameter.n())
                originalToSubstituted[typeParameter] = substitutedTypeParameter
                result.add(substitutedTypeParameter)
                i++
            }
            val substitution = ez7(substitutionContext, false)
            // Two substitutors combine the new mapping: one with `originalSubstitution` directly,
            // and one with `originalSubstitution` wrapped in `i08`.
            val substitutor: l08 = l08.f(originalSubstitution, substitution)
            val combinedSubstitutor: l08 = l08.f(i08(originalSubstitution), substitution)
            for (typeParameter in typeParameters) {
                val substitutedTypeParameter = originalToSubstituted[typeParameter] as vz7
                for (upperBound in typeParameter.upperBounds) {
                    val declarationDescriptor = upperBound.N0().c()
                    // An upper bound whose descriptor is a `uz7` accepted by `ws0.l` uses the
                    // first substitutor; every other bound uses the second.
                    val upperBoundSubstitutor: l08 =
                        if (declarationDescriptor is uz7 && ws0.l(declarationDescriptor, null, null)) {
                            substitutor
                        } else {
                            combinedSubstitutor
                        }
                    val substitutedUpperBound: j04 =
                        upperBoundSubstitutor.k(upperBound, o98.OUT_VARIANCE) ?: return null
                    // The flag is set when any bound comes back as a different object, so a caller
                    // can tell that substitution changed something.
                    if (substitutedUpperBound !== upperBound && recursivePreventer != null) {
                        recursivePreventer[0] = true
                    }
                    substitutedTypeParameter.N0()
                    // Bounds for which `kc0.t0` is true are not added to the new parameter.
                    if (kc0.t0(substitutedUpperBound)) continue
                    substitutedTypeParameter.n.add(substitutedUpperBound)
                }
                substitutedTypeParameter.N0()
                // `o` is set only after all of the parameter's bounds have been processed.
                substitutedTypeParameter.o = true
            }
            return substitutor
        }

        /**
         * Index 4 builds the "must not return null" message with two arguments and throws
         * IllegalStateException. Every other index names a parameter and throws
         * IllegalArgumentException. For example, 7 names 'newContainingDeclaration' of
         * DescriptorSubstitutor.substituteTypeParameters.
         */
        @JvmStatic
        fun throwNullArgumentError(index: Int): Nothing {
            val format = if (index != 4) "Argument for @NotNull parameter '%s' of %s.%s must not be null"
            else "@NotNull method %s.%s must not return null"
            val args = arrayOfNulls<Any>(if (index != 4) 3 else 2)
            when (index) {
                1, 6 -> args[0] = "originalSubstitution"
                2, 7 -> args[0] = "newContainingDeclaration"
                3, 8 -> args[0] = "result"
                4 -> args[0] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
                else -> args[0] = "typeParameters"
            }
            if (index != 4) {
                args[1] = "kotlin/reflect/jvm/internal/impl/types/DescriptorSubstitutor"
            } else {
                args[1] = "substituteTypeParameters"
            }
            if (index != 4) {
                args[2] = "substituteTypeParameters"
            }
            val message = String.format(format, *args)
            throw if (index != 4) IllegalArgumentException(message) else IllegalStateException(message)
        }

        /**
         * Throws NullPointerException with a message built by `fy.d` from `parameterName` when
         * `value` is null; otherwise does nothing.
         */
        @JvmStatic
        fun notNull(value: Any?, parameterName: String?) {
            if (value == null) {
                throw NullPointerException(fy.d(parameterName, " must not be null"))
            }
        }

        @JvmStatic
        fun resumeCancellable(
            task: rr1<*>,
            delegate: h21<Any?>,
            useMode: Boolean
        ) {
            // The result is either the failure built by `el6.a` from the task's exception, or the
            // value from `task.f` when there is no exception.
            val state = task.i()
            val exception = task.e(state)
            val result: Any? =
                if (exception != null) el6.a(exception) else task.f(state)

            // When `useMode` is set, the delegate is treated as a `pr1` and resumed through its
            // `g` continuation, with the context value from `hq7.c` in place for the call.
            if (useMode) {
                val dispatched = delegate as pr1<Any?>
                val continuation = dispatched.g
                val countOrElement = dispatched.i
                val context = continuation.context
                val oldValue = hq7.c(context, countOrElement)
                val coroutine = if (oldValue !== hq7.a_6) {
                    k51.c(continuation, context, oldValue)
                } else {
                    null
                }
                try {
                    dispatched.g.resumeWith(result)
                } finally {
                    // Restoring happens in `finally`, so it also runs when `resumeWith` throws. It
                    // is skipped only when `k51.c` returned a coroutine whose `t0()` is false.
                    if (coroutine == null || coroutine.t0()) {
                        hq7.a(context, oldValue)
                    }
                }
            } else {
                delegate.resumeWith(result)
            }
        }

        /**
         * A handler failure is not thrown to the caller; it is passed to `p51.a` with `context`.
         */
        @JvmStatic
        fun callUndeliveredElement(
            onUndeliveredElement: zq2<Any?, *>,
            element: Any?,
            context: kotlin.coroutines.CoroutineContext
        ) {
            val exception = callUndeliveredElementInternal(onUndeliveredElement, element, null)
            if (exception != null) {
                p51.a(context, exception)
            }
        }

        /**
         * Returns the incoming `undeliveredException` unchanged when the handler succeeds, so one
         * instance can collect the failures of several calls.
         */
        @JvmStatic
        fun callUndeliveredElementInternal(
            onUndeliveredElement: zq2<Any?, *>,
            element: Any?,
            undeliveredException: g28?
        ): g28? {
            try {
                onUndeliveredElement.invoke(element)
            } catch (ex: Throwable) {
                // The first failure, or one already wrapped as the cause, starts a new g28. Later
                // failures are attached to the existing one with addSuppressed.
                if (undeliveredException == null || undeliveredException.cause === ex) {
                    return g28(nj.e("Exception in undelivered element handler for ", element), ex)
                }
                undeliveredException.addSuppressed(ex)
            }
            return undeliveredException
        }

        /**
         * Builds the result with `vp0.f` from the resolver's `b` and `a` values at the same index.
         */
        @JvmStatic
        fun getSpan(nameResolver: ky4, index: Int): vp0 {
            return vp0.f(nameResolver.b(index), nameResolver.a(index))
        }

        /**
         * The string at `index` is turned into a `jy4` by `jy4.d`.
         */
        @JvmStatic
        fun getClassName(nameResolver: ky4, index: Int): jy4 {
            val className = nameResolver.getString(index)
            return jy4.d(className)
        }

        @JvmStatic
        fun isProblematicManufacturer(): Boolean {
            val manufacturer = Build.MANUFACTURER
            val locale = Locale.ENGLISH
            // The comparison ignores case through the English locale, so "Samsung" and "LGE" both
            // match.
            return manufacturer.lowercase(locale) == "lge" || manufacturer.lowercase(locale) == "samsung"
        }

        /**
         * Substitutes the combined upper bounds through a substitutor built from the given type
         * constructors. When substitution yields null, it falls back to `builtIns.o()`.
         */
        @JvmStatic
        fun computeStarType(typeConstructors: ArrayList<cz7>, upperBounds: List<j04>, builtIns: lz3): j04 {
            val substituted = l08.e(h97(typeConstructors)).k(pt0.p0(upperBounds), o98.OUT_VARIANCE)
            return substituted ?: builtIns.o()
        }

        /**
         * Both accepted descriptor kinds collect the type constructors of the owner's type
         * parameters in declaration order. Any other owner throws IllegalArgumentException.
         */
        @JvmStatic
        fun starProjectionType(typeParameterDescriptor: uz7): j04 {
            val declarationDescriptor: oe1 = typeParameterDescriptor.b_5()
            val result: j04
            if (declarationDescriptor is jq0) {
                val parameters: Iterable<uz7> = declarationDescriptor.h().parameters
                val typeConstructors = ArrayList<cz7>(it0.T(parameters))
                for (parameter in parameters) {
                    typeConstructors.add(parameter.h())
                }
                val upperBounds: List<j04> = typeParameterDescriptor.upperBounds
                result = computeStarType(typeConstructors, upperBounds, jn1.e(typeParameterDescriptor))
            } else {
                if (declarationDescriptor !is cs2) throw IllegalArgumentException(
                    "Unsupported descriptor type to build star projection type based on type parameters of it"
                )
                val parameters: Iterable<uz7> = declarationDescriptor.typeParameters
                val typeConstructors = ArrayList<cz7>(it0.T(parameters))
                for (parameter in parameters) {
                    typeConstructors.add(parameter.h())
                }
                val upperBounds: List<j04> = typeParameterDescriptor.upperBounds
                result = computeStarType(typeConstructors, upperBounds, jn1.e(typeParameterDescriptor))
            }
            return result
        }

        /**
         * False when the type's descriptor is not a `uz7`; otherwise the answer comes from
         * `isTypeParameterNullable` applied to `ws0.k` of that descriptor.
         */
        @JvmStatic
        fun isTypeParameterNullableInBounds(type: j04): Boolean {
            val declarationDescriptor = type.N0().c() as? uz7 ?: return false
            return isTypeParameterNullable(ws0.k(declarationDescriptor))
        }

        /**
         * True when the descriptor passes `kg3.b` and `jn1.g` of it is not `d97.g`; otherwise it
         * falls through to the bounds check in `isTypeParameterNullableInBounds`.
         */
        @JvmStatic
        fun isTypeParameterNullable(type: j04): Boolean {
            val declarationDescriptor = type.N0().c()
            return (declarationDescriptor != null && kg3.b(declarationDescriptor) && jn1.g(
                declarationDescriptor as mp0
            ) != d97.g || isTypeParameterNullableInBounds(type))
        }
    }
}
