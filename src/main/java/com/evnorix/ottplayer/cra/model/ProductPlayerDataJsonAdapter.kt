/*
 * Converts ProductPlayerData to and from a JSON object with thirty keys. Reading matches each key
 * against a precomputed options table and hands the value to a per-type delegate adapter, which
 * Moshi supplies once in the constructor. The value is kept in a local variable, and a bit mask
 * records which of the six boolean fields with constructor defaults were actually present. After
 * the object closes, the mask selects either the plain constructor or a reflected defaults
 * constructor that is looked up once and then cached. Writing emits the same keys in the same
 * order.
 */
package com.evnorix.ottplayer.cra.model

import java.lang.reflect.Constructor
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import app.core.MediaHelpers
import com.squareup.moshi.Moshi
import app.core.Seconds
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class ProductPlayerDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProductPlayerData>() {
    /**
     * The order of these names is the contract with fromJson. selectName returns the position of
     * the matched name, so "preview" yields 0 and "measuringData" yields 29, and each branch of
     * the when below depends on that index. Inserting or reordering a name shifts every later
     * branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "preview",
        "overlayPositions",
        "hdRestricted",
        "adSection",
        "hdPossible",
        "midRollPosToUrls",
        "adsEnabled",
        "productCategory",
        "videoTimeFlags",
        "videobanner",
        "timeshiftSeconds",
        "preRollUrls",
        "preferredLanguages",
        "nextPlayCountdown",
        "videoProfileGroup",
        "fullscreenUrl",
        "overlayUrl",
        "originalLanguage",
        "streamInfos",
        "mirroringDisabled",
        "nextPlayAdvance",
        "adKeywords",
        "subInfos",
        "videoStartPos",
        "clickLink",
        "postRollUrls",
        "position",
        "thumbnailInfo",
        "videoEndPos",
        "measuringData"
    )

    /**
     * One primitive boolean delegate serves all six boolean fields; the name passed here only
     * identifies the lookup. A JSON null for any of them is rejected in fromJson rather than
     * mapped to false.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "isPreview"
    )

    private val intArrayAdapter: JsonAdapter<IntArray?> = moshi.adapter(
        IntArray::class.java,
        emptySet(),
        "overlayPositions"
    )

    /**
     * Shared by adSection, videoProfileGroup, fullscreenUrl, overlayUrl and clickLink, and nulls
     * pass through, so each of those fields may end up null.
     */
    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "adSection"
    )

    /**
     * Builds the generic type Map<String, String[]> so that Moshi can resolve an adapter for an
     * object whose values are string arrays, such as {"a": ["u1", "u2"]}.
     */
    private val midRollPosToUrlsAdapter: JsonAdapter<Map<String, Array<String>?>?> = moshi.adapter(
        Types.newParameterizedType(
            MutableMap::class.java,
            String::class.java, Util.GenericArrayTypeImpl(
                String::class.java
            )
        ),
        emptySet(),
        "midRollPosToUrls"
    )

    private val productCategoryAdapter: JsonAdapter<ProductCategory?> = moshi.adapter(
        ProductCategory::class.java,
        emptySet(),
        "productCategory"
    )

    /**
     * Util.GenericArrayTypeImpl describes a Java array type, so the delegate reads a JSON array
     * into Array<VideoTimeFlagData>. The string, StreamInfo and SubtitleInfo array delegates below
     * are built the same way.
     */
    private val videoTimeFlagsAdapter: JsonAdapter<Array<VideoTimeFlagData>?> = moshi.adapter(
        Util.GenericArrayTypeImpl(VideoTimeFlagData::class.java),
        emptySet(),
        "videoTimeFlags"
    )

    /**
     * Uses the boxed Long type, so timeshiftSeconds can be null when the JSON value is null.
     */
    private val longAdapter: JsonAdapter<Long?> = moshi.adapter(
        Long::class.javaObjectType,
        emptySet(),
        "timeshiftSeconds"
    )

    /**
     * Shared by preRollUrls, adKeywords and postRollUrls.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>?> = moshi.adapter(
        Util.GenericArrayTypeImpl(String::class.java),
        emptySet(),
        "preRollUrls"
    )

    private val preferredLanguageAdapter: JsonAdapter<PreferredLanguage?> = moshi.adapter(
        PreferredLanguage::class.java,
        emptySet(),
        "preferredLanguages"
    )

    /**
     * Despite its name, this Seconds delegate also reads and writes nextPlayAdvance,
     * videoStartPos, position and videoEndPos.
     */
    private val nextPlayCountdownAdapter: JsonAdapter<Seconds?> = moshi.adapter(
        Seconds::class.java,
        emptySet(),
        "nextPlayCountdown"
    )

    private val originalLanguageAdapter: JsonAdapter<EnumeratedString?> = moshi.adapter(
        EnumeratedString::class.java,
        emptySet(),
        "originalLanguage"
    )

    private val streamInfoArrayAdapter: JsonAdapter<Array<StreamInfo>?> = moshi.adapter(
        Util.GenericArrayTypeImpl(StreamInfo::class.java),
        emptySet(),
        "streamInfoArray"
    )

    private val subInfoArrayAdapter: JsonAdapter<Array<SubtitleInfo>?> = moshi.adapter(
        Util.GenericArrayTypeImpl(SubtitleInfo::class.java),
        emptySet(),
        "subInfoArray"
    )

    private val thumbnailInfoAdapter: JsonAdapter<ThumbnailInfo?> = moshi.adapter(
        ThumbnailInfo::class.java,
        emptySet(),
        "thumbnailInfo"
    )

    private val measuringDataAdapter: JsonAdapter<MeasuringData?> = moshi.adapter(
        MeasuringData::class.java,
        emptySet(),
        "measuringData"
    )

    @Volatile
    private var constructorRef: Constructor<ProductPlayerData>? = null

    /**
     * Booleans start at false only as placeholders. If a boolean key is absent, its mask bit stays
     * set and the constructor's own default is used instead. All other fields start null, and a
     * repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): ProductPlayerData {
        var isPreview = false
        var overlayPositions: IntArray? = null
        var isHdRestricted = false
        var adSection: String? = null
        var isHdPossible = false
        var midRollPosToUrls: Map<String, Array<String>?>? = null
        var adsEnabled = false
        var productCategory: ProductCategory? = null
        var videoTimeFlags: Array<VideoTimeFlagData>? = null
        var isVideoBanner = false
        var timeshiftSeconds: Long? = null
        var preRollUrls: Array<String>? = null
        var preferredLanguages: PreferredLanguage? = null
        var nextPlayCountdown: Seconds? = null
        var videoProfileGroup: String? = null
        var fullscreenUrl: String? = null
        var overlayUrl: String? = null
        var originalLanguage: EnumeratedString? = null
        var streamInfos: Array<StreamInfo>? = null
        var isMirroringDisabled = false
        var nextPlayAdvance: Seconds? = null
        var adKeywords: Array<String>? = null
        var subInfos: Array<SubtitleInfo>? = null
        var videoStartPos: Seconds? = null
        var clickLink: String? = null
        var postRollUrls: Array<String>? = null
        var position: Seconds? = null
        var thumbnailInfo: ThumbnailInfo? = null
        var videoEndPos: Seconds? = null
        var measuringData: MeasuringData? = null

        // Holds one bit per constructor parameter, numbered by parameter position; a set bit means
        // the parameter was not read. Starting at -1 sets all 32 bits, and each boolean branch
        // clears its own bit. For example, preview clears bit 0 and mirroringDisabled clears bit
        // 19.
        var mask0 = -1

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    // A JSON null throws a JsonDataException that names both the Kotlin property
                    // and the JSON key. Only a non-null value clears bit 0.
                    isPreview = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isPreview", "preview", reader)
                    mask0 = mask0 and 0xFFFFFFFE.toInt()
                }

                1 -> {
                    // Nullable fields have no mask bit, so a missing key and an explicit null both
                    // leave the field null.
                    overlayPositions = intArrayAdapter.fromJson(reader)
                }

                2 -> {
                    isHdRestricted = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isHdRestricted", "hdRestricted", reader)
                    mask0 = mask0 and 0xFFFFFFFB.toInt()
                }

                3 -> {
                    adSection = stringAdapter.fromJson(reader)
                }

                4 -> {
                    isHdPossible = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isHdPossible", "hdPossible", reader)
                    mask0 = mask0 and 0xFFFFFFEF.toInt()
                }

                5 -> {
                    midRollPosToUrls = midRollPosToUrlsAdapter.fromJson(reader)
                }

                6 -> {
                    adsEnabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isAdsEnabled", "adsEnabled", reader)
                    mask0 = mask0 and 0xFFFFFFBF.toInt()
                }

                7 -> {
                    productCategory = productCategoryAdapter.fromJson(reader)
                }

                8 -> {
                    videoTimeFlags = videoTimeFlagsAdapter.fromJson(reader)
                }

                9 -> {
                    isVideoBanner = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("isVideoBanner", "videobanner", reader)
                    // videobanner sits at index 9 of options, so it clears bit 9 with 0xFFFFFDFF.
                    mask0 = mask0 and 0xFFFFFDFF.toInt()
                }

                10 -> {
                    timeshiftSeconds = longAdapter.fromJson(reader)
                }

                11 -> {
                    preRollUrls = stringArrayAdapter.fromJson(reader)
                }

                12 -> {
                    preferredLanguages = preferredLanguageAdapter.fromJson(reader)
                }

                13 -> {
                    nextPlayCountdown = nextPlayCountdownAdapter.fromJson(reader)
                }

                14 -> {
                    videoProfileGroup = stringAdapter.fromJson(reader)
                }

                15 -> {
                    fullscreenUrl = stringAdapter.fromJson(reader)
                }

                16 -> {
                    overlayUrl = stringAdapter.fromJson(reader)
                }

                17 -> {
                    originalLanguage = originalLanguageAdapter.fromJson(reader)
                }

                // streamInfos has no default and cannot be null. An explicit null fails here, and
                // an absent key fails with missingProperty when the object is built.
                18 -> {
                    streamInfos = streamInfoArrayAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "streamInfoArray",
                            "streamInfos",
                            reader
                        )
                }

                19 -> {
                    isMirroringDisabled = booleanAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull(
                            "isMirroringDisabled",
                            "mirroringDisabled",
                            reader
                        )
                    // Index 19 clears bit 19, the highest boolean bit. Together with the five
                    // earlier booleans, this produces the 0xFFF7FDAA target that is checked after
                    // the loop.
                    mask0 = mask0 and 0xFFF7FFFF.toInt()
                }

                20 -> {
                    nextPlayAdvance = nextPlayCountdownAdapter.fromJson(reader)
                }

                21 -> {
                    adKeywords = stringArrayAdapter.fromJson(reader)
                }

                22 -> {
                    subInfos = subInfoArrayAdapter.fromJson(reader)
                }

                23 -> {
                    videoStartPos = nextPlayCountdownAdapter.fromJson(reader)
                }

                24 -> {
                    clickLink = stringAdapter.fromJson(reader)
                }

                25 -> {
                    postRollUrls = stringArrayAdapter.fromJson(reader)
                }

                26 -> {
                    position = nextPlayCountdownAdapter.fromJson(reader)
                }

                27 -> {
                    thumbnailInfo = thumbnailInfoAdapter.fromJson(reader)
                }

                28 -> {
                    videoEndPos = nextPlayCountdownAdapter.fromJson(reader)
                }

                29 -> {
                    measuringData = measuringDataAdapter.fromJson(reader)
                }
            }
        }
        reader.endObject()

        // 0xFFF7FDAA is -1 with exactly bits 0, 2, 4, 6, 9 and 19 cleared, which are the six
        // boolean parameters. It matches only when all six keys were present. If only
        // mirroringDisabled is missing, bit 19 stays set, mask0 becomes 0xFFFFFDAA, and the
        // reflected path runs.
        if (mask0 == 0xFFF7FDAA.toInt()) {
            // Every parameter with a default value was read, so the primary constructor can be used.
            return ProductPlayerData(
                isPreview,
                overlayPositions,
                isHdRestricted,
                adSection,
                isHdPossible,
                midRollPosToUrls,
                adsEnabled,
                productCategory,
                videoTimeFlags,
                isVideoBanner,
                timeshiftSeconds,
                preRollUrls,
                preferredLanguages,
                nextPlayCountdown,
                videoProfileGroup,
                fullscreenUrl,
                overlayUrl,
                originalLanguage,
                streamInfos ?: throw Util.missingProperty("streamInfoArray","streamInfos", reader),
                isMirroringDisabled,
                nextPlayAdvance,
                adKeywords,
                subInfos,
                videoStartPos,
                clickLink,
                postRollUrls,
                position,
                thumbnailInfo,
                videoEndPos,
                measuringData
            )
        } else {
            // The synthetic constructor fills in defaults for the parameters whose mask bit is still set.
            @Suppress("UNCHECKED_CAST")
            var localConstructor = constructorRef

            // The parameter list must mirror ProductPlayerData's constructor in order and type,
            // followed by the Int mask and the marker class. If the constructor's signature
            // changes and this list is not updated, getDeclaredConstructor throws
            // NoSuchMethodException on the first read that lacks a boolean key.
            if (localConstructor == null) {
                localConstructor = ProductPlayerData::class.java.getDeclaredConstructor(
                    Boolean::class.javaPrimitiveType,
                    IntArray::class.java,
                    Boolean::class.javaPrimitiveType,
                    String::class.javaObjectType,
                    Boolean::class.javaPrimitiveType,
                    MutableMap::class.java,
                    Boolean::class.javaPrimitiveType,
                    ProductCategory::class.java,
                    Array<VideoTimeFlagData>::class.java,
                    Boolean::class.javaPrimitiveType,
                    Long::class.javaObjectType,
                    Array<String>::class.java,
                    PreferredLanguage::class.java,
                    Seconds::class.java,
                    String::class.javaObjectType,
                    String::class.javaObjectType,
                    String::class.javaObjectType,
                    EnumeratedString::class.java,
                    Array<StreamInfo>::class.java,
                    Boolean::class.javaPrimitiveType,
                    Seconds::class.java,
                    Array<String>::class.java,
                    Array<SubtitleInfo>::class.java,
                    Seconds::class.java,
                    String::class.javaObjectType,
                    Array<String>::class.java,
                    Seconds::class.java,
                    ThumbnailInfo::class.java,
                    Seconds::class.java,
                    MeasuringData::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also { this.constructorRef = it }
            }


            // The trailing null fills the marker slot that distinguishes this constructor's
            // signature. streamInfos is guarded by the same missingProperty check as in the direct
            // path.
            return localConstructor.newInstance(
                isPreview,
                overlayPositions,
                isHdRestricted,
                adSection,
                isHdPossible,
                midRollPosToUrls,
                adsEnabled,
                productCategory,
                videoTimeFlags,
                isVideoBanner,
                timeshiftSeconds,
                preRollUrls,
                preferredLanguages,
                nextPlayCountdown,
                videoProfileGroup,
                fullscreenUrl,
                overlayUrl,
                originalLanguage,
                streamInfos ?: throw Util.missingProperty("streamInfoArray","streamInfos", reader),
                isMirroringDisabled,
                nextPlayAdvance,
                adKeywords,
                subInfos,
                videoStartPos,
                clickLink,
                postRollUrls,
                position,
                thumbnailInfo,
                videoEndPos,
                measuringData,
                mask0,
                null
            )

        }
    }

    /**
     * Writes the properties in the same key order as options. A null value is refused with an
     * exception instead of being written as JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ProductPlayerData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preview")
        // The key for the following field, here overlayPositions, appears only as this call's last
        // argument, and no writer.name call precedes the next value. Each boolean call must
        // therefore stay paired with the value write that follows it.
        MediaHelpers.setAndClear(value.isPreview, booleanAdapter, writer, "overlayPositions")
        intArrayAdapter.toJson(writer, value.overlayPositions)
        writer.name("hdRestricted")
        MediaHelpers.setAndClear(value.isHdRestricted, booleanAdapter, writer, "adSection")
        stringAdapter.toJson(writer, value.adSection)
        writer.name("hdPossible")
        MediaHelpers.setAndClear(value.isHdPossible, booleanAdapter, writer, "midRollPosToUrls")
        midRollPosToUrlsAdapter.toJson(writer, value.midRollPosToUrls)
        writer.name("adsEnabled")
        MediaHelpers.setAndClear(value.isAdsEnabled, booleanAdapter, writer, "productCategory")
        productCategoryAdapter.toJson(writer, value.productCategory)
        writer.name("videoTimeFlags")
        videoTimeFlagsAdapter.toJson(writer, value.videoTimeFlags)
        writer.name("videobanner")
        MediaHelpers.setAndClear(value.isVideoBanner, booleanAdapter, writer, "timeshiftSeconds")
        longAdapter.toJson(writer, value.timeshiftSeconds)
        writer.name("preRollUrls")
        stringArrayAdapter.toJson(writer, value.preRollUrls)
        writer.name("preferredLanguages")
        preferredLanguageAdapter.toJson(writer, value.preferredLanguages)
        writer.name("nextPlayCountdown")
        nextPlayCountdownAdapter.toJson(writer, value.nextPlayCountdown)
        writer.name("videoProfileGroup")
        stringAdapter.toJson(writer, value.videoProfileGroup)
        writer.name("fullscreenUrl")
        stringAdapter.toJson(writer, value.fullscreenUrl)
        writer.name("overlayUrl")
        stringAdapter.toJson(writer, value.overlayUrl)
        writer.name("originalLanguage")
        originalLanguageAdapter.toJson(writer, value.originalLanguage)
        writer.name("streamInfos")
        // The JSON key is streamInfos while the Kotlin property is streamInfoArray. subInfos and
        // subInfoArray are split the same way, which matches the names in fromJson's error
        // messages.
        streamInfoArrayAdapter.toJson(writer, value.streamInfoArray)
        writer.name("mirroringDisabled")
        MediaHelpers.setAndClear(value.isMirroringDisabled, booleanAdapter, writer, "nextPlayAdvance")
        nextPlayCountdownAdapter.toJson(writer, value.nextPlayAdvance)
        writer.name("adKeywords")
        stringArrayAdapter.toJson(writer, value.adKeywords)
        writer.name("subInfos")
        subInfoArrayAdapter.toJson(writer, value.subInfoArray)
        writer.name("videoStartPos")
        nextPlayCountdownAdapter.toJson(writer, value.videoStartPos)
        writer.name("clickLink")
        stringAdapter.toJson(writer, value.clickLink)
        writer.name("postRollUrls")
        stringArrayAdapter.toJson(writer, value.postRollUrls)
        writer.name("position")
        nextPlayCountdownAdapter.toJson(writer, value.position)
        writer.name("thumbnailInfo")
        thumbnailInfoAdapter.toJson(writer, value.thumbnailInfo)
        writer.name("videoEndPos")
        nextPlayCountdownAdapter.toJson(writer, value.videoEndPos)
        writer.name("measuringData")
        measuringDataAdapter.toJson(writer, value.measuringData)
        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 40 covers the 39-character result
        // "GeneratedJsonAdapter(ProductPlayerData)".
        val sb = StringBuilder(40)
        sb.append("GeneratedJsonAdapter(").append("ProductPlayerData").append(')')
        return sb.toString()
    }
}
