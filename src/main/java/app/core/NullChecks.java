/*
 * Static forwards to Kotlin's Intrinsics that give Java code the Kotlin runtime's null checks,
 * lateinit errors and null-tolerant equality under several names. The three parameter checks all
 * call checkNotNullParameter, and the three expression checks all call
 * checkNotNullExpressionValue. Every check is void: it throws as Intrinsics does and never returns
 * the checked value.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

/**
 * The null and equality checks that compiled Kotlin code calls; each hands on to kotlin.jvm.internal.Intrinsics.
 */
public final class NullChecks {
    private NullChecks() {
    }

    public static void checkParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkParameterNotNull(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkNotNullParameter(Object value, String paramName) {
        Intrinsics.checkNotNullParameter(value, paramName);
    }

    public static void checkExpression(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNullExpressionValue(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void checkNotNull(Object value) {
        Intrinsics.checkNotNull(value);
    }

    public static void checkNotNull(Object value, String message) {
        Intrinsics.checkNotNull(value, message);
    }

    /**
     * Unlike java.util.Objects.requireNonNull, it returns nothing, and paramName reaches
     * checkNotNull as its message.
     */
    public static void requireNonNull(Object value, String paramName) {
        Intrinsics.checkNotNull(value, paramName);
    }

    /**
     * Always throws UninitializedPropertyAccessException naming the property, so code after the
     * call never runs.
     */
    public static void throwUninitialized(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    public static void throwUninitializedPropertyAccessException(String propertyName) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName);
    }

    /**
     * Two nulls are equal and a null never equals a non-null; otherwise the result is
     * first.equals(second).
     */
    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
