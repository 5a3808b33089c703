/*
 * Converts ProductData to and from JSON objects with Moshi, using one delegate adapter per member
 * type that is obtained once from the Moshi instance when the adapter is built. fromJson matches
 * each key against the options table by position and keeps each value in a local variable. It also
 * tracks in the bit mask mask0 which of the three Boolean members were present. If all three were
 * present it calls the primary constructor directly; otherwise it calls the Kotlin
 * default-argument constructor, which it finds by reflection and caches in constructorRef. toJson
 * writes all 38 members back under the same key names, and the cached constructor is the only
 * state kept between calls.
 */
package com.evnorix.ottplayer.cra.model

import java.lang.reflect.Constructor
import java.util.Date
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.time.Duration
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

/**
 * Every delegate lookup runs in a property initialiser, so if the Moshi instance cannot supply an
 * adapter for a member type, building this adapter fails rather than the first read.
 */
class ProductDataJsonAdapter(moshi: Moshi) : JsonAdapter<ProductData>() {
    /**
     * The position of each key here is the index that selectName returns in fromJson:
     * manualPublication is 2, videoEmbedding 16, adsEnabled 20 and id 36. Inserting or reordering
     * a key therefore shifts every when branch and the mask bits tied to those indices.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("productCategory", "channels", "manualPublication",
        "synopsis", "videoProfileGroup", "videoStartPos", "videoEndPos", "creditsDuration", "themes", "directors",
        "actors", "persons", "awards", "imdbCode", "searchBoost", "videoTimeFlags", "videoEmbedding", "clickLink",
        "localUrl", "canonicalUrl", "adsEnabled", "adSection", "adKeywords", "thumbnailInfo", "seasonTitle", "userData",
        "localTitle", "originalTitle", "episodeTitle", "annotation", "totalDuration", "aspectRatio", "seriesTitle",
        "streamStart", "streamEnd", "broadcastDate", "id", "externalId")

    private val productCategoryAdapter: JsonAdapter<ProductCategory> = moshi.adapter(ProductCategory::class.java, emptySet(),
        "productCategory")

    /**
     * Shared by channels, themes, directors, actors and persons, which all have the type
     * Array<EnumeratedString>. The third argument only names the property in Moshi's error
     * messages.
     */
    private val channelsAdapter: JsonAdapter<Array<EnumeratedString>> = moshi.adapter(Types.arrayOf(EnumeratedString::class.java),
        emptySet(), "channels")

    /**
     * Built for the primitive boolean type and shared by all three Boolean members; fromJson turns
     * a null result from it into unexpectedNull, because those members cannot hold null.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(),
        "isManualPublication")

    /**
     * Shared by every String member except id, so a JSON null leaves the matching local null.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "synopsis")

    private val durationAdapter: JsonAdapter<Duration> = moshi.adapter(Duration::class.java, emptySet(), "videoStartPos")

    /**
     * Used for both awards and adKeywords, which share the Array<String> type.
     */
    private val stringArrayAdapter: JsonAdapter<Array<String>> = moshi.adapter(Types.arrayOf(String::class.java), emptySet(), "awards")

    /**
     * Built for the boxed Long type, so a null searchBoost is carried through unchanged rather
     * than rejected.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.javaObjectType, emptySet(), "searchBoost")

    private val videoTimeFlagsAdapter: JsonAdapter<Array<VideoTimeFlagData>> =
        moshi.adapter(Types.arrayOf(VideoTimeFlagData::class.java), emptySet(), "videoTimeFlags")

    private val thumbnailInfoAdapter: JsonAdapter<Array<ThumbnailInfo>> = moshi.adapter(Types.arrayOf(ThumbnailInfo::class.java),
        emptySet(), "thumbnailInfo")

    private val userDataAdapter: JsonAdapter<ProductUserData> = moshi.adapter(ProductUserData::class.java, emptySet(), "userData")

    private val dateAdapter: JsonAdapter<Date> = moshi.adapter(Date::class.java, emptySet(), "streamStart")

    /**
     * A separate String delegate reserved for id, the one member whose null result fromJson
     * rejects.
     */
    private val idAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    /**
     * Holds the default-argument constructor after its first lookup. Volatile makes the reference
     * stored by one thread visible to the others, and two threads that miss the cache at once both
     * perform the same lookup and store an equivalent constructor.
     */
    @Volatile
    private var constructorRef: Constructor<ProductData>? = null

    /**
     * For example, {"id":"a","adsEnabled":true} clears only bit 20, so mask0 does not match the
     * all-present value. The object is then built through the reflective constructor, which takes
     * ProductData's own defaults for manualPublication and videoEmbedding.
     */
    public override fun fromJson(reader: JsonReader): ProductData {
        reader.beginObject()
        // Starts with every bit set. Reading a Boolean member clears its bit (1 shl its index),
        // and any bit still set tells the default-argument constructor to use that parameter's
        // default.
        var mask0: Int = -1
        var productCategory: ProductCategory? = null
        var channels: Array<EnumeratedString>? = null
        // The false here is only a placeholder: if the key never appears, the mask bit stays set
        // and the reflective path uses the constructor default instead.
        var isManualPublication: Boolean = false
        var synopsis: String? = null
        var videoProfileGroup: String? = null
        var videoStartPos: Duration? = null
        var videoEndPos: Duration? = null
        var creditsDuration: Duration? = null
        var themes: Array<EnumeratedString>? = null
        var directors: Array<EnumeratedString>? = null
        var actors: Array<EnumeratedString>? = null
        var persons: Array<EnumeratedString>? = null
        var awards: Array<String>? = null
        var imdbCode: String? = null
        var searchBoost: Long? = null
        var videoTimeFlags: Array<VideoTimeFlagData>? = null
        var isVideoEmbedding: Boolean = false
        var clickLink: String? = null
        var localUrl: String? = null
        var canonicalUrl: String? = null
        var isAdsEnabled: Boolean = false
        var adSection: String? = null
        var adKeywords: Array<String>? = null
        var thumbnailInfo: Array<ThumbnailInfo>? = null
        var seasonTitle: String? = null
        var userData: ProductUserData? = null
        var localTitle: String? = null
        var originalTitle: String? = null
        var episodeTitle: String? = null
        var annotation: String? = null
        var totalDuration: Duration? = null
        var aspectRatio: String? = null
        var seriesTitle: String? = null
        var streamStart: Date? = null
        var streamEnd: Date? = null
        var broadcastDate: Date? = null
        var id: String? = null
        var externalId: String? = null
        // A key that appears twice overwrites the earlier value, because each branch simply
        // reassigns its local.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // An unknown key is consumed name first, then value, so the reader stays
                    // positioned on the next member and extra fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> productCategory = productCategoryAdapter.fromJson(reader)
                1 -> channels = channelsAdapter.fromJson(reader)
                2 -> {
                    isManualPublication = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isManualPublication",
                        "manualPublication", reader)
                    // 4 is 1 shl 2, the bit for parameter index 2, manualPublication.
                    mask0 = mask0 and 4.inv()
                }
                3 -> synopsis = stringAdapter.fromJson(reader)
                4 -> videoProfileGroup = stringAdapter.fromJson(reader)
                5 -> videoStartPos = durationAdapter.fromJson(reader)
                6 -> videoEndPos = durationAdapter.fromJson(reader)
                7 -> creditsDuration = durationAdapter.fromJson(reader)
                // themes, directors, actors and persons reuse the channels delegate because they
                // share its array type.
                8 -> themes = channelsAdapter.fromJson(reader)
                9 -> directors = channelsAdapter.fromJson(reader)
                10 -> actors = channelsAdapter.fromJson(reader)
                11 -> persons = channelsAdapter.fromJson(reader)
                12 -> awards = stringArrayAdapter.fromJson(reader)
                13 -> imdbCode = stringAdapter.fromJson(reader)
                14 -> searchBoost = longAdapter.fromJson(reader)
                15 -> videoTimeFlags = videoTimeFlagsAdapter.fromJson(reader)
                16 -> {
                    isVideoEmbedding = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isVideoEmbedding",
                        "videoEmbedding", reader)
                    // 65536 is 1 shl 16, matching videoEmbedding at index 16.
                    mask0 = mask0 and 65536.inv()
                }
                17 -> clickLink = stringAdapter.fromJson(reader)
                18 -> localUrl = stringAdapter.fromJson(reader)
                19 -> canonicalUrl = stringAdapter.fromJson(reader)
                20 -> {
                    isAdsEnabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("isAdsEnabled",
                        "adsEnabled", reader)
                    // 1048576 is 1 shl 20, matching adsEnabled at index 20.
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> adSection = stringAdapter.fromJson(reader)
                22 -> adKeywords = stringArrayAdapter.fromJson(reader)
                23 -> thumbnailInfo = thumbnailInfoAdapter.fromJson(reader)
                24 -> seasonTitle = stringAdapter.fromJson(reader)
                25 -> userData = userDataAdapter.fromJson(reader)
                26 -> localTitle = stringAdapter.fromJson(reader)
                27 -> originalTitle = stringAdapter.fromJson(reader)
                28 -> episodeTitle = stringAdapter.fromJson(reader)
                29 -> annotation = stringAdapter.fromJson(reader)
                30 -> totalDuration = durationAdapter.fromJson(reader)
                31 -> aspectRatio = stringAdapter.fromJson(reader)
                32 -> seriesTitle = stringAdapter.fromJson(reader)
                33 -> streamStart = dateAdapter.fromJson(reader)
                34 -> streamEnd = dateAdapter.fromJson(reader)
                35 -> broadcastDate = dateAdapter.fromJson(reader)
                36 -> {
                    id = idAdapter.fromJson(reader)
                    // An explicit JSON null for id fails here at once; a key that is missing
                    // entirely is caught only after the object ends.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                37 -> externalId = stringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        // All three properties with default values were read from the JSON
        if (mask0 == 1114116.inv()) {
            // id has no default, so a missing id is an error on both paths.
            if (id == null) {
                throw Util.missingProperty("id", "id", reader)
            }
            return ProductData(
                productCategory = productCategory,
                channels = channels,
                manualPublication = isManualPublication,
                synopsis = synopsis,
                videoProfileGroup = videoProfileGroup,
                videoStartPos = videoStartPos,
                videoEndPos = videoEndPos,
                creditsDuration = creditsDuration,
                themes = themes,
                directors = directors,
                actors = actors,
                persons = persons,
                awards = awards,
                imdbCode = imdbCode,
                searchBoost = searchBoost,
                videoTimeFlags = videoTimeFlags,
                videoEmbedding = isVideoEmbedding,
                clickLink = clickLink,
                localUrl = localUrl,
                canonicalUrl = canonicalUrl,
                adsEnabled = isAdsEnabled,
                adSection = adSection,
                adKeywords = adKeywords,
                thumbnailInfo = thumbnailInfo,
                seasonTitle = seasonTitle,
                userData = userData,
                localTitle = localTitle,
                originalTitle = originalTitle,
                episodeTitle = episodeTitle,
                annotation = annotation,
                totalDuration = totalDuration,
                aspectRatio = aspectRatio,
                seriesTitle = seriesTitle,
                streamStart = streamStart,
                streamEnd = streamEnd,
                broadcastDate = broadcastDate,
                id = id,
                externalId = externalId
            )
        }
        // Some defaults are missing: use the synthetic constructor that fills them from the mask
        var constructorRef: Constructor<ProductData>? = this.constructorRef
        // Reached only on the first call that needs defaults; later calls reuse the cached
        // constructor.
        if (constructorRef == null) {
            // The types list all 38 properties in constructor order, followed by two Int masks and
            // Moshi's marker type. If ProductData's constructor parameters change, this list must
            // change with them, or getDeclaredConstructor throws NoSuchMethodException.
            constructorRef = ProductData::class.java.getDeclaredConstructor(ProductCategory::class.java,
                Array<EnumeratedString>::class.java, kotlin.Boolean::class.javaPrimitiveType!!, String::class.java,
                String::class.java, Duration::class.java, Duration::class.java, Duration::class.java, Array<EnumeratedString>::class
                .java, Array<EnumeratedString>::class.java, Array<EnumeratedString>::class.java, Array
                <EnumeratedString>::class.java, Array<String>::class.java, String::class.java, Long::class.javaObjectType,
                Array<VideoTimeFlagData>::class.java, kotlin.Boolean::class.javaPrimitiveType!!, String::class.java,
                String::class.java, String::class.java, kotlin.Boolean::class.javaPrimitiveType!!, String::class.java,
                Array<String>::class.java, Array<ThumbnailInfo>::class.java, String::class.java, ProductUserData::class.java,
                String::class.java, String::class.java, String::class.java, String::class.java, Duration::class.java,
                String::class.java, String::class.java, java.util.Date::class.java, java.util.Date::class.java,
                java.util.Date::class.java, String::class.java, String::class.java, kotlin.Int::class.javaPrimitiveType!!,
                kotlin.Int::class.javaPrimitiveType!!, Util.DEFAULT_CONSTRUCTOR_MARKER)
            // Stored so that later calls on this adapter instance skip the reflective lookup.
            this.constructorRef = constructorRef
        }
        // Arguments follow the same order as the lookup. mask0 covers parameters 0 to 31, the
        // second mask (for 32 to 37) is passed as -1 with every bit set, and the trailing null
        // fills the marker slot. Exceptions thrown by newInstance reach the caller unchanged.
        return constructorRef.newInstance(productCategory, channels, isManualPublication, synopsis, videoProfileGroup,
            videoStartPos, videoEndPos, creditsDuration, themes, directors, actors, persons, awards, imdbCode, searchBoost,
            videoTimeFlags, isVideoEmbedding, clickLink, localUrl, canonicalUrl, isAdsEnabled, adSection, adKeywords,
            thumbnailInfo, seasonTitle, userData, localTitle, originalTitle, episodeTitle, annotation, totalDuration,
            aspectRatio, seriesTitle, streamStart, streamEnd, broadcastDate, id ?: throw Util.missingProperty("id", "id", reader),
            externalId, mask0, -1, null)
    }

    /**
     * Writes the members in options order under the same keys fromJson reads, so its output can be
     * read back. Null members are passed to their delegates, and the writer's serializeNulls
     * setting decides whether a name with a null value appears.
     */
    public override fun toJson(writer: JsonWriter, value_: ProductData?) {
        // A null ProductData is refused rather than written as JSON null; callers who need null
        // output must wrap the adapter with nullSafe, as the message says.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("productCategory")
        productCategoryAdapter.toJson(writer, value_.productCategory)
        writer.name("channels")
        channelsAdapter.toJson(writer, value_.channels)
        writer.name("manualPublication")
        // The three Boolean members are always written, even when they hold a constructor default,
        // so reading the output back clears all three mask bits and takes the direct constructor
        // path.
        booleanAdapter.toJson(writer, value_.manualPublication)
        writer.name("synopsis")
        stringAdapter.toJson(writer, value_.synopsis)
        writer.name("videoProfileGroup")
        stringAdapter.toJson(writer, value_.videoProfileGroup)
        writer.name("videoStartPos")
        durationAdapter.toJson(writer, value_.videoStartPos)
        writer.name("videoEndPos")
        durationAdapter.toJson(writer, value_.videoEndPos)
        writer.name("creditsDuration")
        durationAdapter.toJson(writer, value_.creditsDuration)
        writer.name("themes")
        channelsAdapter.toJson(writer, value_.themes)
        writer.name("directors")
        channelsAdapter.toJson(writer, value_.directors)
        writer.name("actors")
        channelsAdapter.toJson(writer, value_.actors)
        writer.name("persons")
        channelsAdapter.toJson(writer, value_.persons)
        writer.name("awards")
        stringArrayAdapter.toJson(writer, value_.awards)
        writer.name("imdbCode")
        stringAdapter.toJson(writer, value_.imdbCode)
        writer.name("searchBoost")
        // The boxed Long delegate also handles a null searchBoost here, just as it does when
        // reading.
        longAdapter.toJson(writer, value_.searchBoost)
        writer.name("videoTimeFlags")
        videoTimeFlagsAdapter.toJson(writer, value_.videoTimeFlags)
        writer.name("videoEmbedding")
        booleanAdapter.toJson(writer, value_.videoEmbedding)
        writer.name("clickLink")
        stringAdapter.toJson(writer, value_.clickLink)
        writer.name("localUrl")
        stringAdapter.toJson(writer, value_.localUrl)
        writer.name("canonicalUrl")
        stringAdapter.toJson(writer, value_.canonicalUrl)
        writer.name("adsEnabled")
        booleanAdapter.toJson(writer, value_.adsEnabled)
        writer.name("adSection")
        stringAdapter.toJson(writer, value_.adSection)
        writer.name("adKeywords")
        stringArrayAdapter.toJson(writer, value_.adKeywords)
        writer.name("thumbnailInfo")
        thumbnailInfoAdapter.toJson(writer, value_.thumbnailInfo)
        writer.name("seasonTitle")
        stringAdapter.toJson(writer, value_.seasonTitle)
        writer.name("userData")
        userDataAdapter.toJson(writer, value_.userData)
        writer.name("localTitle")
        stringAdapter.toJson(writer, value_.localTitle)
        writer.name("originalTitle")
        stringAdapter.toJson(writer, value_.originalTitle)
        writer.name("episodeTitle")
        stringAdapter.toJson(writer, value_.episodeTitle)
        writer.name("annotation")
        stringAdapter.toJson(writer, value_.annotation)
        writer.name("totalDuration")
        durationAdapter.toJson(writer, value_.totalDuration)
        writer.name("aspectRatio")
        stringAdapter.toJson(writer, value_.aspectRatio)
        writer.name("seriesTitle")
        stringAdapter.toJson(writer, value_.seriesTitle)
        writer.name("streamStart")
        dateAdapter.toJson(writer, value_.streamStart)
        writer.name("streamEnd")
        dateAdapter.toJson(writer, value_.streamEnd)
        writer.name("broadcastDate")
        dateAdapter.toJson(writer, value_.broadcastDate)
        writer.name("id")
        // id is written through the same dedicated delegate that fromJson reads it with.
        idAdapter.toJson(writer, value_.id)
        writer.name("externalId")
        stringAdapter.toJson(writer, value_.externalId)
        writer.endObject()
    }

    /**
     * Returns a fixed label that names the target type, with no information about the cached
     * constructor or the Moshi instance.
     */
    public override fun toString(): String = "GeneratedJsonAdapter(${"ProductData"})"
}
