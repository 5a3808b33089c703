/*
 * Static helpers for camera, media and logging code. They read CameraX config options, hand byte
 * arrays to a subtitle parser, and write EXIF flash tags from a capture result. They also read a
 * cached content length, build log and debug strings, and turn integer codes into names. As the
 * ComponentMarker, the class builds a component through the Firebase sessions registrar. The
 * methods share no state, so they can be called in any order.
 */
package app.core;

import android.hardware.camera2.CaptureResult;
import android.os.Bundle;

import androidx.camera.core.impl.CameraCaptureMetaData;
import androidx.camera.core.impl.CameraCaptureResult;
import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.ReadableConfig;
import androidx.camera.core.impl.utils.ExifData;
import androidx.media3.common.util.Consumer;
import androidx.media3.datasource.cache.ContentMetadata;
import androidx.media3.datasource.cache.DefaultContentMetadata;
import androidx.media3.extractor.text.CuesWithTiming;
import androidx.media3.extractor.text.Subtitle;
import androidx.media3.extractor.text.SubtitleParser;
import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.components.ComponentContainer;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import cz.obvano.domain.model.Placeholder;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Set;

public final class MediaHelpers implements ComponentMarker {
    /**
     * The shared instance is a Placeholder, not an instance of this class.
     */
    public static final Placeholder INSTANCE = new Placeholder();

    /**
     * The 10 and 12 variants below differ from this one only in the count passed to
     * HashUtils.enumValues.
     */
    public static int[] createValues9() {
        return HashUtils.enumValues(9);
    }

    /**
     * Every option id starts with the empty prefix, so findOptions offers each option to the
     * matcher until the matcher returns false.
     */
    public static void attachListener(ReadableConfig configBase, Config.OptionMatcher listener) {
        configBase.getConfig().findOptions("", listener);
    }

    public static CaptureResult getCaptureResult() {
        return null;
    }

    public static Set getKeySet(ReadableConfig configBase) {
        return configBase.getConfig().listOptions();
    }

    /**
     * The whole array is parsed from offset 0, and the parser hands each batch of cues to the
     * callback.
     */
    public static void writeSample(SubtitleParser decoder, byte[] data, SubtitleParser.OutputOptions mode, Consumer<CuesWithTiming> callback) {
        decoder.parse(data, 0, data.length, mode, callback);
    }

    /**
     * count is used as the length from offset 0, so only the first count bytes are parsed, and it
     * must not exceed data.length.
     */
    public static Subtitle readSamples(SubtitleParser decoder, byte[] data, int count) {
        return decoder.parseToLegacySubtitle(data, 0, count);
    }

    /**
     * UNKNOWN and any state the switch does not map leave the builder untouched; only READY, NONE
     * and FIRED reach the "Flash" attribute.
     */
    public static void addFlashExif(CameraCaptureResult dataSource, ExifData.Builder builder) {
        CameraCaptureMetaData.FlashState state = dataSource.getFlashState();
        if (state == CameraCaptureMetaData.FlashState.UNKNOWN) {
            return;
        }

        int flashValue;
        switch (state) {
            case READY:
                // These are EXIF Flash codes: 0 means the flash did not fire, 32 means there is no
                // flash function, and 1 means it fired.
                flashValue = 0;
                break;
            case NONE:
                flashValue = 32;
                break;
            case FIRED:
                flashValue = 1;
                break;
            default:
                // Any other FlashState constant is logged and writes nothing, the same outcome as
                // UNKNOWN.
                CameraLogger.warn("ExifData", new StringBuilder("Unknown flash state: ").append(state).toString());
                return;
        }

        // Only the FIRED value (1) has bit 0 set, so LightSource is written for that state alone
        // and always before Flash.
        if ((flashValue & 1) == 1) {
            // EXIF LightSource value 4 means flash; like every attribute here, it is passed to the
            // builder as a string.
            String lightSource = String.valueOf(4);
            builder.setAttribute("LightSource", lightSource);
        }

        String flashStr = String.valueOf(flashValue);
        builder.setAttribute("Flash", flashStr);
    }

    public static Object getAttribute(ReadableConfig configBase, Config.Option key) {
        return configBase.getConfig().retrieveOption(key);
    }

    /**
     * Throws ClassCastException for any ContentMetadata that is not a DefaultContentMetadata.
     */
    public static long getExoLength(ContentMetadata dataSpec) {
        DefaultContentMetadata exoSpec = (DefaultContentMetadata) dataSpec;
        // The null default makes a missing "exo_len" entry come back as null, so it ends up as the
        // -1 below.
        byte[] value = exoSpec.get("exo_len", (byte[]) null);

        if (value != null) {
            // ByteBuffer reads the first eight bytes big-endian, so 00 00 00 00 00 00 00 0A gives
            // 10; an array shorter than eight bytes throws BufferUnderflowException.
            return ByteBuffer.wrap(value).getLong();
        }
        return -1;
    }

    public static Bundle buildArgsBundle(Timber forest, String message, Object[] args, Bundle oldBundle, int pos) {
        // Formatting happens only when there are args, so a message with a literal % and no args
        // is logged unchanged instead of being parsed as a format string.
        forest.d(args.length == 0 ? message : String.format(message, args));
        Bundle newBundle = new Bundle();
        // oldBundle's entries are copied into a new bundle, so the position is added without
        // changing the caller's bundle.
        newBundle.putAll(oldBundle);
        BundleUtils.putPosition(pos, newBundle);
        return newBundle;
    }

    public static String describeView(RecyclerView recyclerView, StringBuilder sb) {
        // Concatenation calls toString on each part, and a missing adapter or layout manager shows
        // as "null".
        sb.append(" " + recyclerView + ", adapter:" + recyclerView.getAdapter() + ", layout:" + recyclerView.getLayoutManager() + ", context:" + recyclerView.getContext());
        return sb.toString();
    }

    /**
     * The returned string includes anything sb held before this call, and sb itself keeps the
     * appended text.
     */
    public static String appendClassName(Class cls, StringBuilder sb, String suffix) {
        sb.append(cls.getName());
        sb.append(suffix);
        return sb.toString();
    }

    public static String joinWithChar(String prefix, char delimiter, String suffix) {
        // Because the left operand is a String, the char is joined as text rather than added as a
        // number: ("a", ':', "b") gives "a:b".
        return prefix + delimiter + suffix;
    }

    public static String appendAndBuild(StringBuilder sb, String part1, String part2) {
        sb.append(part1);
        sb.append(part2);
        return sb.toString();
    }

    public static StringBuilder builderOf(char c) {
        return new StringBuilder().append(c);
    }

    public static void putMappedValue(Map map, String key, io.sentry.ObjectWriter parcelWriter, String name, io.sentry.ILogger sentryLogger) throws IOException {
        // A key not in the map yields null here, and that null is still written under name.
        Object value = map.get(key);
        // The name must go out before its value, as the writer pairs each value with the preceding
        // name.
        parcelWriter.name(name);
        parcelWriter.value(sentryLogger, value);
    }

    public static void setAndClear(boolean value, com.squareup.moshi.JsonAdapter<Boolean> adapter, com.squareup.moshi.JsonWriter writer, String name) throws IOException {
        // The boolean is written before name, so name becomes the key of whatever the writer
        // receives next.
        adapter.toJson(writer, value);
        writer.name(name);
    }

    public static boolean bundleContainsKey(Bundle bundle, String nonNullKey, Class<?> cls, String type) {
        NullChecks.checkNotNull(bundle, nonNullKey);
        // The class loader is set first because containsKey unparcels the bundle, and parcelled
        // classes must resolve through cls's loader.
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(type);
    }

    /**
     * Codes other than 1 and 2 return the four-letter string "null", not a null reference.
     */
    public static String getShowTypeName(int type) {
        if (type == 1) return "VIDEO";
        if (type == 2) return "SHOW";
        return "null";
    }

    public static int[] createValues12() {
        return HashUtils.enumValues(12);
    }

    public static int[] createValues10() {
        return HashUtils.enumValues(10);
    }

    public static String getProtocolName(int value) {
        if (value == 1) return "HTTP";
        if (value == 2) return "HTTPS";
        // Any code except 1 and 2 ends in a NullPointerException, because throw null throws one;
        // getProtocolNameShort returns "null" instead.
        throw null;
    }

    /**
     * Valid codes run 1 to 9; any other code throws NullPointerException, while
     * getPlayerStateNameShort maps it to "null".
     */
    public static String getPlayerStateName(int value) {
        if (value == 1) return "INITIALIZED";
        if (value == 2) return "PENDING_OPEN";
        if (value == 3) return "OPENING";
        if (value == 4) return "OPENED";
        if (value == 5) return "CONFIGURED";
        if (value == 6) return "CLOSING";
        if (value == 7) return "REOPENING";
        if (value == 8) return "RELEASING";
        if (value == 9) return "RELEASED";
        throw null;
    }

    /**
     * Valid codes run 1 to 12; any other code throws, while getVideoTypeNameOrNull maps it to
     * "null".
     */
    public static String getVideoTypeName(int value) {
        if (value == 1) return "MOVIE";
        if (value == 2) return "EPISODE";
        if (value == 3) return "BONUS";
        if (value == 4) return "TRAILER";
        if (value == 5) return "VIDEOPART";
        if (value == 6) return "LIVESTREAM";
        if (value == 7) return "SIMULCAST";
        if (value == 8) return "SERIES";
        if (value == 9) return "SEASON";
        if (value == 10) return "COLLECTION";
        if (value == 11) return "PROMOTION";
        if (value == 12) return "BUNDLE";
        throw null;
    }

    public static String getProtocolNameShort(int protocol) {
        if (protocol == 1) return "HTTP";
        if (protocol == 2) return "HTTPS";
        return "null";
    }

    public static String getPlayerStateNameShort(int state) {
        if (state == 1) return "INITIALIZED";
        if (state == 2) return "PENDING_OPEN";
        if (state == 3) return "OPENING";
        if (state == 4) return "OPENED";
        if (state == 5) return "CONFIGURED";
        if (state == 6) return "CLOSING";
        if (state == 7) return "REOPENING";
        if (state == 8) return "RELEASING";
        if (state == 9) return "RELEASED";
        return "null";
    }

    public static String getVideoTypeNameOrNull(int type) {
        if (type == 1) return "MOVIE";
        if (type == 2) return "EPISODE";
        if (type == 3) return "BONUS";
        if (type == 4) return "TRAILER";
        if (type == 5) return "VIDEOPART";
        if (type == 6) return "LIVESTREAM";
        if (type == 7) return "SIMULCAST";
        if (type == 8) return "SERIES";
        if (type == 9) return "SEASON";
        if (type == 10) return "COLLECTION";
        if (type == 11) return "PROMOTION";
        if (type == 12) return "BUNDLE";
        return "null";
    }

    /**
     * Codes 1 to 5 have names, and any other code returns the string "null".
     */
    public static String getMergeModeName(int mode) {
        if (mode == 1) return "MERGE";
        if (mode == 2) return "ADD";
        if (mode == 3) return "SUBTRACT";
        if (mode == 4) return "INTERSECT";
        if (mode == 5) return "EXCLUDE_INTERSECTIONS";
        return "null";
    }

    @Override // app.core.ComponentMarker
    public Object createComponents(ComponentContainer componentContainer) {
        // A new registrar is built on every call, and only the first component in its list is
        // created; this relies on that list's order.
        return new FirebaseSessionsRegistrar().getComponents().get(0).getFactory().create(componentContainer);
    }
}
