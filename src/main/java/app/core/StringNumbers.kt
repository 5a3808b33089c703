package app.core

/**
 * Returns null instead of throwing for empty input, a lone sign, any non-digit, or a value outside
 * Int. For example, "-128" gives -128.
 */
fun String.parseIntSafely(): Int? {
    CommonUtils.checkRadix(10)

    val len = this.length
    if (len == 0) return null

    var i = 0
    var result: Int
    var limit: Int

    // '+' and '-' sort below '0', so only they can be a sign; any other character below '0'
    // returns null here.
    if (this[0] < '0') {
        if (len == 1) return null
        limit = when(this[0]) {
            '-' -> Int.MIN_VALUE
            '+' -> -Int.MAX_VALUE
            else -> return null
        }
        i++
    } else {
        // Unsigned values are limited to -Int.MAX_VALUE while negative; the extra step down to
        // Int.MIN_VALUE is only allowed after '-'.
        limit = -Int.MAX_VALUE
    }
    result = 0

    // Accumulates negatively to avoid issues with Int.MIN_VALUE
    // Starts at the bound for the largest radix and narrows to the radix-10 bound when first reached
    var multmin = -59652323
    var digit: Int
    while (i < len) {
        digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        if (result < multmin) {
            if (multmin == -59652323) {
                // With '-', this becomes -214748364; without it, -214748364 as well, because
                // integer division truncates.
                multmin = limit / 10
                if (result < multmin) return null
            } else return null
        }

        result *= 10
        // Checks result*10 - digit >= limit without going past it. For "2147483648", -2147483640 <
        // -2147483647 + 8, so it returns null.
        if (result < limit + digit) return null

        result -= digit
        i++
    }

    // Int.MIN_VALUE only arises with a leading '-', so it is never negated.
    return if (this[0] == '-') result else -result
}

fun String.parseIntOrNull(): Int? = this.parseIntSafely()

fun String.parseLongSafely(): Long? {
    CommonUtils.checkRadix(10)

    val len = this.length
    if (len == 0) return null

    var i = 0
    var result: Long
    var limit: Long

    if (this[0] < '0') {
        if (len == 1) return null
        limit = when(this[0]) {
            '-' -> Long.MIN_VALUE
            '+' -> -Long.MAX_VALUE
            else -> return null
        }
        i++
    } else {
        limit = -Long.MAX_VALUE
    }
    result = 0L

    // Accumulates negatively to avoid issues with Long.MIN_VALUE
    // Starts at the bound for the largest radix and narrows to the radix-10 bound when first reached
    var multmin = -256204778801521550L
    var digit: Int
    while (i < len) {
        digit = Character.digit(this[i].code, 10)
        if (digit < 0) return null
        if (result < multmin) {
            if (multmin == -256204778801521550L) {
                multmin = limit / 10
                if (result < multmin) return null
            } else return null
        }

        result *= 10
        if (result < limit + digit) return null

        result -= digit
        i++
    }

    // Long.MIN_VALUE only arises with a leading '-', so it is never negated.
    return if (this[0] == '-') result else -result
}

fun String.parseShortSafely(): Short? {
    // "70000" parses as an Int but is above Short.MAX_VALUE, so it becomes null.
    val parsed: Int? = this.parseIntSafely()
    return if (parsed == null || parsed > Short.MAX_VALUE || parsed < Short.MIN_VALUE) null
    else parsed.toShort()
}
