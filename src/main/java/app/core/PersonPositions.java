/*
 * Static helpers shared across the app: int codes 1 to 4 mapped to and from person position names,
 * codes 1 to 3 mapped to action names, small string and hash arithmetic, a Koin scope lookup and a
 * zero-flag guard. The class is also a ListenerRegistry event, and its invoke forwards to a
 * PlayerEventListener's onEvent. positionFromName and positionName are inverses over 1 to 4.
 * positionToString differs from positionName only on out-of-range codes, where it returns the text
 * "null" instead of throwing.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import org.koin.core.parameter.ParametersHolder;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

public final class PersonPositions implements ListenerRegistry.Event {
    /**
     * Adds add to the raw bit pattern of value and multiplies in wrapping int arithmetic; e.g.
     * 1.0f has bits 1065353216, and with add 0 and multiplier 31 the product wraps to -1333788672.
     * 0.0f and -0.0f have different bits, so they give different results.
     */
    public static int hashStep(float value, int add, int multiplier) {
        return (Float.floatToIntBits(value) + add) * multiplier;
    }

    public static int sum(int i, int i2, int i3, int i4) {
        return i + i2 + i3 + i4;
    }

    /**
     * A zero flag is treated as a missing value: the NullPointerException gets its message from
     * Intrinsics.nullMessage(name) and is passed through Intrinsics.sanitizeStackTrace before
     * being thrown. Any nonzero flag returns without effect.
     */
    public static void requireNonZero(int flag, String name) {
        if (flag == 0) {
            NullPointerException nullPointerException = new NullPointerException(Intrinsics.nullMessage(name));
            Intrinsics.sanitizeStackTrace(Intrinsics.class.getName(), nullPointerException);
            throw nullPointerException;
        }
    }

    /**
     * The listener must be a PlayerEventListener; any other type fails with ClassCastException.
     */
    @Override
    public void invoke(Object listener) {
        ((PlayerEventListener) listener).onEvent();
    }

    // The arguments are not kept; the event carries no data.
    public PersonPositions(PlayerEventListener.EventInfo eventInfo, float value) {
    }

    /**
     * Codes outside 1 to 3, including 0, return the four-letter string "null", not a null
     * reference.
     */
    public static String actionToString(int i) {
        if (i == 1) {
            return "DISPLAY";
        }
        if (i == 2) {
            return "RATE";
        }
        if (i == 3) {
            return "STORE";
        }
        return "null";
    }

    /**
     * Both null checks run before the lookup, using scopeName and parametersName as messages;
     * parameters is only checked, and the lookup receives parametersProvider instead.
     */
    public static Object getFromScope(Scope scope, String scopeName, ParametersHolder parameters, String parametersName, Class type, Function0 parametersProvider, Qualifier qualifier) {
        kotlin.jvm.internal.Intrinsics.checkNotNull(scope, scopeName);
        kotlin.jvm.internal.Intrinsics.checkNotNull(parameters, parametersName);
        return scope.get(ReflectionFactory.classOf(type), qualifier, parametersProvider);
    }

    /**
     * Returns the builder's whole content, including any earlier text; a null message is appended
     * as "null".
     */
    public static String appendMessage(Exception exception, StringBuilder sb) {
        sb.append(exception.getMessage());
        return sb.toString();
    }

    /**
     * Java string concatenation turns any null argument into the text "null".
     */
    public static String concat(String str, String str2, String str3, String str4, String str5) {
        return str + str2 + str3 + str4 + str5;
    }

    /**
     * The builder is mutated, so later use of the same sb still holds i and str.
     */
    public static String appendAndBuild(StringBuilder sb, int i, String str) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static String positionToString(int i) {
        if (i == 1) {
            return "DIRECTOR";
        }
        if (i == 2) {
            return "ACTOR";
        }
        if (i == 3) {
            return "SCREENPLAY";
        }
        if (i == 4) {
            return "CAMERA";
        }
        return "null";
    }

    /**
     * Matching is exact and case-sensitive: "ACTOR" gives 2, but "actor" throws
     * IllegalArgumentException. A null name throws NullPointerException before any comparison.
     */
    public static int positionFromName(String str) {
        if (str == null) {
            throw new NullPointerException("Name is null");
        }
        if (str.equals("DIRECTOR")) {
            return 1;
        }
        if (str.equals("ACTOR")) {
            return 2;
        }
        if (str.equals("SCREENPLAY")) {
            return 3;
        }
        if (str.equals("CAMERA")) {
            return 4;
        }
        throw new IllegalArgumentException("No enum constant cz.obvano.domain.model.Person.Position.".concat(str));
    }

    public static StringBuilder newBuilderWith(String str) {
        return new StringBuilder().append(str);
    }

    /**
     * Codes outside 1 to 4 end in a NullPointerException, because Java raises one when null is
     * thrown.
     */
    public static String positionName(int i) {
        if (i == 1) {
            return "DIRECTOR";
        }
        if (i == 2) {
            return "ACTOR";
        }
        if (i == 3) {
            return "SCREENPLAY";
        }
        if (i == 4) {
            return "CAMERA";
        }
        throw null;
    }

    /** getFromScope under the name the Koin definitions call. */
    public static Object resolveDependency(Scope scope, String scopeName, ParametersHolder parameters, String parametersName, Class type, Function0 parametersProvider, Qualifier qualifier) {
        return getFromScope(scope, scopeName, parameters, parametersName, type, parametersProvider, qualifier);
    }

    /** appendMessage under the name its callers use. */
    public static String appendExceptionMessage(Exception exception, StringBuilder sb) {
        return appendMessage(exception, sb);
    }

    /** concat under the name its callers use. */
    public static String concatFive(String str, String str2, String str3, String str4, String str5) {
        return concat(str, str2, str3, str4, str5);
    }
}
