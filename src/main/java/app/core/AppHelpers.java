/*
 * Static helpers of unrelated kinds: registering integration names with the shared
 * IntegrationRegistry, mapping numeric codes to constant names and back, reading a string option
 * under the key pn7.q, small string and Parcel utilities, and delegations to CommonFieldEnd. An
 * instance's only behaviour is as a ListenerDispatch.Invocation, where invoke calls handleEvent on
 * the PlaybackEventListener it is given. The constructor keeps no state, so any instance behaves
 * the same.
 */
package app.core;

import android.os.Parcel;
import android.view.View;

import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.mlkit_common.zzbo;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.ServiceConfigurationError;

public final class AppHelpers implements ListenerDispatch.Invocation {
    /**
     * Registers the name returned by integration.b(), not the class-derived name from
     * getIntegrationName. The name passes through ObjectChecks.requireNonNull before it is added
     * to the registry singleton's integrations collection.
     */
    public static void addIntegration(cj3 integration) {
        IntegrationRegistry integrationRegistry = IntegrationRegistry.getInstance();
        String name = integration.b();
        ObjectChecks.requireNonNull(name, "integration is required.");
        integrationRegistry.integrations.add(name);
    }

    public static String getIntegrationName(cj3 integration) {
        // String.replace removes every occurrence, not only a prefix or suffix: a class named
        // CacheIntegration gives Cache, and IntegrationIntegrationX gives X.
        return integration.getClass().getSimpleName().replace("Sentry", "").replace("Integration", "").replace("Interceptor", "");
    }

    /** The descendant of rootView with the given id, or null (the custom views bind their children with it). */
    public static View findChildViewById(int id, View rootView) {
        // The argument order is swapped relative to ViewBindings.findChildViewById, which takes
        // the root first.
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static int[] _values() {
        return HashUtils.values(8);
    }

    @Override
    public void invoke(Object obj) {
        ((PlaybackEventListener) obj).handleEvent();
    }

    // The arguments are not used.
    public AppHelpers(PlaybackEventListener.EventContext eventContext, long value) {
    }

    public static Iterator loadBuiltinServices() {
        try {
            // The iterator walks a one-element list holding a new BuiltinIdentifiable.
            return Arrays.asList(new Identifiable[]{new BuiltinIdentifiable()}).iterator();
        } catch (Throwable th) {
            // Any Throwable from building it is rethrown as ServiceConfigurationError with the
            // same message and the original as cause.
            throw new ServiceConfigurationError(th.getMessage(), th);
        }
    }

    /**
     * Maps codes 1 to 8 to category names, and parseVideoCategory is its inverse: 2 gives MOVIE,
     * and parseVideoCategory("MOVIE") gives 2.
     */
    public static String videoCategoryName(int value) {
        if (value == 1) {
            return "EPISODE";
        }
        if (value == 2) {
            return "MOVIE";
        }
        if (value == 3) {
            return "TRAILER";
        }
        if (value == 4) {
            return "BONUS";
        }
        if (value == 5) {
            return "VIDEOPART";
        }
        if (value == 6) {
            return "LIVESTREAM";
        }
        if (value == 7) {
            return "SIMULCAST";
        }
        // Any value outside 1 to 8, such as 0, reaches throw null, which raises a
        // NullPointerException instead of returning.
        if (value != 8) {
            throw null;
        }
        return "SERIES";
    }

    /**
     * Unknown codes return the four-letter text null, not a null reference, so an == null test
     * never catches them. rejectionReasonName, statusName and workRequestActionName fall back the
     * same way.
     */
    public static String serviceActionName(int value) {
        if (value == 1) {
            return "INITIALIZE";
        }
        if (value == 2) {
            return "SWITCH_TO_SOURCE_SERVICE";
        }
        if (value == 3) {
            return "DECODE_DATA";
        }
        return "null";
    }

    public static String rejectionReasonName(int value) {
        if (value == 1) {
            return "REJECTED";
        }
        if (value == 2) {
            return "NO_INTERNET_CONNECTION";
        }
        if (value == 3) {
            return "UNKNOWN";
        }
        return "null";
    }

    public static String statusName(int value) {
        if (value == 1) {
            return "OK";
        }
        if (value == 2) {
            return "BAD_CONFIG";
        }
        return "null";
    }

    public static String workRequestActionName(int value) {
        if (value == 1) {
            return "RUN_AS_NON_EXPEDITED_WORK_REQUEST";
        }
        if (value == 2) {
            return "DROP_WORK_REQUEST";
        }
        return "null";
    }

    /**
     * Same mapping as videoCategoryName, but an unknown code such as 9 returns the text null
     * instead of throwing.
     */
    public static String videoCategoryLabel(int value) {
        if (value == 1) {
            return "EPISODE";
        }
        if (value == 2) {
            return "MOVIE";
        }
        if (value == 3) {
            return "TRAILER";
        }
        if (value == 4) {
            return "BONUS";
        }
        if (value == 5) {
            return "VIDEOPART";
        }
        if (value == 6) {
            return "LIVESTREAM";
        }
        if (value == 7) {
            return "SIMULCAST";
        }
        if (value == 8) {
            return "SERIES";
        }
        return "null";
    }

    public static int parseVideoCategory(String name) {
        if (name == null) {
            throw new NullPointerException("Name is null");
        }
        // Matching is exact and case-sensitive, so movie or a name with a trailing space is
        // rejected.
        if (name.equals("EPISODE")) {
            return 1;
        }
        if (name.equals("MOVIE")) {
            return 2;
        }
        if (name.equals("TRAILER")) {
            return 3;
        }
        if (name.equals("BONUS")) {
            return 4;
        }
        if (name.equals("VIDEOPART")) {
            return 5;
        }
        if (name.equals("LIVESTREAM")) {
            return 6;
        }
        if (name.equals("SIMULCAST")) {
            return 7;
        }
        if (name.equals("SERIES")) {
            return 8;
        }
        // Any other name throws IllegalArgumentException whose message ends with that name.
        throw new IllegalArgumentException("No enum constant cz.obvano.domain.model.VideoCategory.".concat(name));
    }

    public static String readStringOption(pn7 config, String name) {
        return config.d(pn7.q, name);
    }

    public static String getStringOption(Options options) {
        // The cast throws ClassCastException if the stored value is not a String; a null value
        // comes back as null.
        return (String) options.retrieve(pn7.q);
    }

    public static Map singletonMap(String key, String value) {
        return MapUtils.mapOf(new KeyValuePair<>(key, value));
    }

    public static rj7 appendRequests(int code1, sj7.a resolution1, rj7 builder1, int code2, sj7.a resolution2, ArrayList list, rj7 builder2) {
        // Two entries, each built by sj7.a from a code and its resolution, go into builder1 in
        // that order. builder2 is appended to list, and a fresh rj7 is returned.
        builder1.a(sj7.a(code1, resolution1));
        builder1.a(sj7.a(code2, resolution2));
        list.add(builder2);
        return new rj7();
    }

    public static String concatStrings(String s, Object o) {
        // Concatenation turns a null o into the text null.
        return s + o;
    }

    public static String appendAndGet(StringBuilder builder, String s, char c) {
        // Mutates builder and returns its whole content, not only what was appended: a builder
        // holding ab with s = cd and c = 'e' gives abcde.
        builder.append(s);
        builder.append(c);
        return builder.toString();
    }

    public static StringBuilder buildString(String s, String s1, String s2, String s3, String s4) {
        // Returns the builder rather than a String, so callers can keep appending; null arguments
        // appear as the text null.
        return new StringBuilder().append(s).append(s1).append(s2).append(s3).append(s4);
    }

    public static Iterator writeSizeAndIterate(List list, Parcel parcel) {
        // The count goes into the parcel before any element, so a matching reader must read this
        // int first and then that many elements.
        parcel.writeInt(list.size());
        return list.iterator();
    }

    public static void putAnnotation(zzbo annotation, HashMap map, zzbo annotation1, HashMap map1) {
        // The key comes from casting annotation to ProtobufAnnotation, which throws
        // ClassCastException for any other zzbo. The value stored is annotation1.
        map.put(((ProtobufAnnotation) annotation).annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map1));
    }

    /** Closes a common encoder's field chain with its last field. */
    public static void addLast(zzbo field, HashMap properties, zzbo sameField, HashMap sameProperties) {
        CommonFieldEnd.finish(field, properties, sameField, sameProperties);
    }

    public static void finishField(zzbo field, HashMap properties, zzbo sameField, HashMap sameProperties) {
        // Same delegation as addLast: the four arguments go to CommonFieldEnd.finish unchanged.
        CommonFieldEnd.finish(field, properties, sameField, sameProperties);
    }
}
