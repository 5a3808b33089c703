package app.core;

import android.hardware.camera2.CaptureResult;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.google.firebase.sessions.FirebaseSessionsRegistrar;

import cz.obvano.domain.model.Placeholder;

import java.nio.ByteBuffer;
import java.util.Map;
import java.util.Set;

/**
 * Stateless static helpers; the instance only serves the ComponentMarker hook at the bottom.
 */
public final class MediaHelpers implements ComponentMarker {
    public static final Placeholder INSTANCE = new Placeholder();

    public static int[] createValues9() {
        return HashUtils.enumValues(9);
    }

    public static void attachListener(ConfigBase configBase, PlayerListener listener) {
        configBase.getConfig().attachListener(listener);
    }

    public static CaptureResult getCaptureResult() {
        return getCaptureResult();
    }

    public static Set getKeySet(ConfigBase configBase) {
        return configBase.getConfig().getKeys();
    }

    public static void writeSample(DataParser decoder, byte[] data, DataParser.WriteMode mode, SampleCallback callback) {
        decoder.parse(data, 0, data.length, mode, callback);
    }

    public static SampleList readSamples(DataParser decoder, byte[] data, int count) {
        final com.google.common.collect.k.a result = new com.google.common.collect.k.a();
        decoder.parse(data, 0, count, DataParser.WriteMode.DEFAULT, new CollectingCallback(result, 6));
        return new SampleList(result.g());
    }

    /**
     * State 1 and any state the switch does not map leave the builder untouched; only states 2 and
     * 3 reach the "Flash" attribute.
     */
    public static void addFlashExif(MetadataSource dataSource, ExifInfo.ExifBuilder builder) {
        int state = dataSource.getFlashState();
        if (state == 1) {
            return;
        }

        int flashValue;
        switch (ExifInfo.FlashStateMap.cases[HashUtils.ordinalOf(state)]) {
            case 1:
                flashValue = 0;
                break;
            case 2:
                flashValue = 32;
                break;
            case 3:
                flashValue = 1;
                break;
            default:
                CameraLogger.warn("ExifData", PersonPositions.newBuilderWith("Unknown flash state: ").append(FlashStateNames.nameOf(state)).toString());
                return;
        }

        // Only the case-3 value (1) has bit 0 set, so LightSource is written for that state alone
        // and always before Flash.
        if ((flashValue & 1) == 1) {
            String lightSource = String.valueOf(4);
            builder.setAttribute("LightSource", lightSource, builder.attributes);
        }

        String flashStr = String.valueOf(flashValue);
        builder.setAttribute("Flash", flashStr, builder.attributes);
    }

    public static Object getAttribute(ConfigBase configBase, OptionFactory.AttributeKey key) {
        return configBase.getConfig().getAttribute(key);
    }

    /**
     * Throws ClassCastException for any ContentInfo that is not an ExoDataSpec.
     */
    public static long getExoLength(ContentInfo dataSpec) {
        ExoDataSpec exoSpec = (ExoDataSpec) dataSpec;
        byte[] value = exoSpec.metadata.get("exo_len");

        // getLong reads the first 8 bytes big-endian; a shorter array throws
        // BufferUnderflowException. A missing "exo_len" entry gives -1.
        if (value != null) {
            return ByteBuffer.wrap(value).getLong();
        }
        return -1;
    }

    /**
     * The message is logged first. A fresh Bundle is filled so oldBundle is never modified, and
     * the position is put after the copy so it replaces any equal key copied from oldBundle.
     */
    public static Bundle buildArgsBundle(MessageLogger.Forest forest, String message, Object[] args, Bundle oldBundle, int pos) {
        forest.log(message, args);
        Bundle newBundle = new Bundle();
        newBundle.putAll(oldBundle);
        BundleUtils.putPosition(pos, newBundle);
        return newBundle;
    }

    public static String describeView(RecyclerView recyclerView, StringBuilder sb) {
        sb.append(recyclerView.C());
        return sb.toString();
    }

    public static String appendClassName(Class cls, StringBuilder sb, String suffix) {
        sb.append(cls.getName());
        sb.append(suffix);
        return sb.toString();
    }

    /**
     * String + char appends the character itself, not its numeric code, e.g. "a" + ',' + "b" gives
     * "a,b".
     */
    public static String joinWithChar(String prefix, char delimiter, String suffix) {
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

    /**
     * A key absent from the map passes a null value to the writer; the name is always written
     * before the value.
     */
    public static void putMappedValue(Map map, String key, ParcelWriter parcelWriter, String name, SentryLogger sentryLogger) {
        Object value = map.get(key);
        parcelWriter.name(name);
        parcelWriter.value(sentryLogger, value);
    }

    public static void setAndClear(boolean value, JsonValueAdapter adapter, JsonWriter2 writer, String name) {
        adapter.write(writer, value);
        writer.name(name);
    }

    /**
     * The class loader is set before containsKey so that unparcelling, which a lookup may trigger,
     * resolves classes through cls's loader.
     */
    public static boolean bundleContainsKey(Bundle bundle, String nonNullKey, Class<?> cls, String type) {
        NullChecks.checkNotNull(bundle, nonNullKey);
        bundle.setClassLoader(cls.getClassLoader());
        return bundle.containsKey(type);
    }

    /**
     * Unknown values return the four-letter string "null", never a null reference.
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
        throw null;
    }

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

    /**
     * Same mapping as getProtocolName, but with a string fallback instead of throwing.
     */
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
        return FirebaseSessionsRegistrar.b(componentContainer);
    }
}
