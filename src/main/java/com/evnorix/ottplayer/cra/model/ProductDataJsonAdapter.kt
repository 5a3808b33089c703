package com.evnorix.ottplayer.cra.model

import java.lang.reflect.Constructor
import java.util.Date
import app.core.br3
import app.core.ds3
import app.core.i02
import app.core.us3
import app.core.uu4
import java.time.Duration
import app.core.z78

/**
 * Reads and writes ProductData by JSON key. Three Boolean properties, manualPublication,
 * videoEmbedding and adsEnabled, are tracked in a bit mask. When one of those keys is absent, the
 * constructor default is kept instead of the local false.
 */
class ProductDataJsonAdapter(moshi: uu4) : br3<ProductData>() {
    /**
     * The position of each name here is the index matched by the when branches in b. Inserting,
     * removing or reordering a name means renumbering those branches and, for the three Boolean
     * keys, their mask bits.
     */
    private val options: ds3.b = ds3.b.a("productCategory", "channels", "manualPublication",
        "synopsis", "videoProfileGroup", "videoStartPos", "videoEndPos", "creditsDuration", "themes", "directors",
        "actors", "persons", "awards", "imdbCode", "searchBoost", "videoTimeFlags", "videoEmbedding", "clickLink",
        "localUrl", "canonicalUrl", "adsEnabled", "adSection", "adKeywords", "thumbnailInfo", "seasonTitle", "userData",
        "localTitle", "originalTitle", "episodeTitle", "annotation", "totalDuration", "aspectRatio", "seriesTitle",
        "streamStart", "streamEnd", "broadcastDate", "id", "externalId")

    private val productCategoryAdapter: br3<ProductCategory> = moshi.c(ProductCategory::class.java, i02.c,
        "productCategory")

    /**
     * One adapter serves channels, themes, directors, actors and persons, since all five are
     * Array<EnumeratedString>.
     */
    private val channelsAdapter: br3<Array<EnumeratedString>> = moshi.c(z78.a(EnumeratedString::class.java),
        i02.c, "channels")

    private val booleanAdapter: br3<Boolean> = moshi.c(Boolean::class.javaPrimitiveType!!, i02.c,
        "isManualPublication")

    private val stringAdapter: br3<String> = moshi.c(String::class.java, i02.c, "synopsis")

    private val durationAdapter: br3<Duration> = moshi.c(Duration::class.java, i02.c, "videoStartPos")

    private val stringArrayAdapter: br3<Array<String>> = moshi.c(z78.a(String::class.java), i02.c, "awards")

    /**
     * The boxed Long type is requested because searchBoost is nullable.
     */
    private val longAdapter: br3<Long> = moshi.c(Long::class.javaObjectType, i02.c, "searchBoost")

    private val videoTimeFlagsAdapter: br3<Array<VideoTimeFlagData>> =
        moshi.c(z78.a(VideoTimeFlagData::class.java), i02.c, "videoTimeFlags")

    private val thumbnailInfoAdapter: br3<Array<ThumbnailInfo>> = moshi.c(z78.a(ThumbnailInfo::class.java),
        i02.c, "thumbnailInfo")

    private val userDataAdapter: br3<ProductUserData> = moshi.c(ProductUserData::class.java, i02.c, "userData")

    private val dateAdapter: br3<Date> = moshi.c(Date::class.java, i02.c, "streamStart")

    private val idAdapter: br3<String> = moshi.c(String::class.java, i02.c, "id")

    /**
     * Resolved on the first use of the reflective path and reused after that. Two threads may both
     * look it up, but they store the same constructor, and the volatile write makes it visible to
     * later readers.
     */
    @Volatile
    private var constructorRef: Constructor<ProductData>? = null

    public override fun b(reader: ds3): ProductData {
        reader.b()
        // Bit n corresponds to constructor parameter n. Every bit starts set, and reading a
        // Boolean key clears its bit. With manualPublication alone, -1 and ~4 gives -5.
        var mask0: Int = -1
        var productCategory: ProductCategory? = null
        var channels: Array<EnumeratedString>? = null
        // These false values only take effect when the matching key was read. Otherwise the
        // still-set mask bit makes the constructor use its own default.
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
        while (reader.h()) {
            when (reader.v(options)) {
                -1 -> {
                    reader.z()
                    reader.E()
                }
                0 -> productCategory = productCategoryAdapter.b(reader)
                1 -> channels = channelsAdapter.b(reader)
                2 -> {
                    // An explicit null for a Boolean key fails here rather than falling back to
                    // the default.
                    isManualPublication = booleanAdapter.b(reader) ?: throw z78.n("isManualPublication",
                        "manualPublication", reader)
                    // Bit 2 (value 4) matches isManualPublication, parameter 2 of the constructor.
                    mask0 = mask0 and 4.inv()
                }
                3 -> synopsis = stringAdapter.b(reader)
                4 -> videoProfileGroup = stringAdapter.b(reader)
                5 -> videoStartPos = durationAdapter.b(reader)
                6 -> videoEndPos = durationAdapter.b(reader)
                7 -> creditsDuration = durationAdapter.b(reader)
                8 -> themes = channelsAdapter.b(reader)
                9 -> directors = channelsAdapter.b(reader)
                10 -> actors = channelsAdapter.b(reader)
                11 -> persons = channelsAdapter.b(reader)
                12 -> awards = stringArrayAdapter.b(reader)
                13 -> imdbCode = stringAdapter.b(reader)
                14 -> searchBoost = longAdapter.b(reader)
                15 -> videoTimeFlags = videoTimeFlagsAdapter.b(reader)
                16 -> {
                    isVideoEmbedding = booleanAdapter.b(reader) ?: throw z78.n("isVideoEmbedding",
                        "videoEmbedding", reader)
                    // Bit 16 (65536) matches isVideoEmbedding, parameter 16.
                    mask0 = mask0 and 65536.inv()
                }
                17 -> clickLink = stringAdapter.b(reader)
                18 -> localUrl = stringAdapter.b(reader)
                19 -> canonicalUrl = stringAdapter.b(reader)
                20 -> {
                    isAdsEnabled = booleanAdapter.b(reader) ?: throw z78.n("isAdsEnabled",
                        "adsEnabled", reader)
                    // Bit 20 (1048576) matches isAdsEnabled, parameter 20.
                    mask0 = mask0 and 1048576.inv()
                }
                21 -> adSection = stringAdapter.b(reader)
                22 -> adKeywords = stringArrayAdapter.b(reader)
                23 -> thumbnailInfo = thumbnailInfoAdapter.b(reader)
                24 -> seasonTitle = stringAdapter.b(reader)
                25 -> userData = userDataAdapter.b(reader)
                26 -> localTitle = stringAdapter.b(reader)
                27 -> originalTitle = stringAdapter.b(reader)
                28 -> episodeTitle = stringAdapter.b(reader)
                29 -> annotation = stringAdapter.b(reader)
                30 -> totalDuration = durationAdapter.b(reader)
                31 -> aspectRatio = stringAdapter.b(reader)
                32 -> seriesTitle = stringAdapter.b(reader)
                33 -> streamStart = dateAdapter.b(reader)
                34 -> streamEnd = dateAdapter.b(reader)
                35 -> broadcastDate = dateAdapter.b(reader)
                36 -> {
                    id = idAdapter.b(reader)
                    // An explicit null id fails at once; an absent id is caught only after the
                    // whole object has been read.
                    if (id == null) {
                        throw z78.n("id", "id", reader)
                    }
                }
                37 -> externalId = stringAdapter.b(reader)
            }
        }
        reader.e()
        // All three properties with default values were read from the JSON
        if (mask0 == 1114116.inv()) {
            // id has no mask bit, so it must have been present in the JSON on either path.
            if (id == null) {
                throw z78.h("id", "id", reader)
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
        // Parameter types must follow the ProductData constructor in order, then two Int masks and
        // one trailing parameter. 38 parameters need two 32-bit masks. Any change to those
        // parameters must be mirrored here, or getDeclaredConstructor throws
        // NoSuchMethodException.
        if (constructorRef == null) {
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
                kotlin.Int::class.javaPrimitiveType!!, z78.c)
            this.constructorRef = constructorRef
        }
        // mask0 covers parameters 0 to 31, and the second mask, -1, covers 32 to 37. This adapter
        // clears no bit there, and Kotlin applies a mask bit only to parameters that declare a
        // default. The trailing argument is always null.
        return constructorRef.newInstance(productCategory, channels, isManualPublication, synopsis, videoProfileGroup,
            videoStartPos, videoEndPos, creditsDuration, themes, directors, actors, persons, awards, imdbCode, searchBoost,
            videoTimeFlags, isVideoEmbedding, clickLink, localUrl, canonicalUrl, isAdsEnabled, adSection, adKeywords,
            thumbnailInfo, seasonTitle, userData, localTitle, originalTitle, episodeTitle, annotation, totalDuration,
            aspectRatio, seriesTitle, streamStart, streamEnd, broadcastDate, id ?: throw z78.h("id", "id", reader),
            externalId, mask0, -1, null)
    }

    public override fun f(writer: us3, value_: ProductData?) {
        // A null ProductData is rejected here; nullable values need the null-safe wrapper named in
        // the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.b()
        // Keys are written in the same order as options. Every key is handed to the writer, even
        // when its value is null.
        writer.i("productCategory")
        productCategoryAdapter.f(writer, value_.productCategory)
        writer.i("channels")
        channelsAdapter.f(writer, value_.channels)
        writer.i("manualPublication")
        booleanAdapter.f(writer, value_.manualPublication)
        writer.i("synopsis")
        stringAdapter.f(writer, value_.synopsis)
        writer.i("videoProfileGroup")
        stringAdapter.f(writer, value_.videoProfileGroup)
        writer.i("videoStartPos")
        durationAdapter.f(writer, value_.videoStartPos)
        writer.i("videoEndPos")
        durationAdapter.f(writer, value_.videoEndPos)
        writer.i("creditsDuration")
        durationAdapter.f(writer, value_.creditsDuration)
        writer.i("themes")
        channelsAdapter.f(writer, value_.themes)
        writer.i("directors")
        channelsAdapter.f(writer, value_.directors)
        writer.i("actors")
        channelsAdapter.f(writer, value_.actors)
        writer.i("persons")
        channelsAdapter.f(writer, value_.persons)
        writer.i("awards")
        stringArrayAdapter.f(writer, value_.awards)
        writer.i("imdbCode")
        stringAdapter.f(writer, value_.imdbCode)
        writer.i("searchBoost")
        longAdapter.f(writer, value_.searchBoost)
        writer.i("videoTimeFlags")
        videoTimeFlagsAdapter.f(writer, value_.videoTimeFlags)
        writer.i("videoEmbedding")
        booleanAdapter.f(writer, value_.videoEmbedding)
        writer.i("clickLink")
        stringAdapter.f(writer, value_.clickLink)
        writer.i("localUrl")
        stringAdapter.f(writer, value_.localUrl)
        writer.i("canonicalUrl")
        stringAdapter.f(writer, value_.canonicalUrl)
        writer.i("adsEnabled")
        booleanAdapter.f(writer, value_.adsEnabled)
        writer.i("adSection")
        stringAdapter.f(writer, value_.adSection)
        writer.i("adKeywords")
        stringArrayAdapter.f(writer, value_.adKeywords)
        writer.i("thumbnailInfo")
        thumbnailInfoAdapter.f(writer, value_.thumbnailInfo)
        writer.i("seasonTitle")
        stringAdapter.f(writer, value_.seasonTitle)
        writer.i("userData")
        userDataAdapter.f(writer, value_.userData)
        writer.i("localTitle")
        stringAdapter.f(writer, value_.localTitle)
        writer.i("originalTitle")
        stringAdapter.f(writer, value_.originalTitle)
        writer.i("episodeTitle")
        stringAdapter.f(writer, value_.episodeTitle)
        writer.i("annotation")
        stringAdapter.f(writer, value_.annotation)
        writer.i("totalDuration")
        durationAdapter.f(writer, value_.totalDuration)
        writer.i("aspectRatio")
        stringAdapter.f(writer, value_.aspectRatio)
        writer.i("seriesTitle")
        stringAdapter.f(writer, value_.seriesTitle)
        writer.i("streamStart")
        dateAdapter.f(writer, value_.streamStart)
        writer.i("streamEnd")
        dateAdapter.f(writer, value_.streamEnd)
        writer.i("broadcastDate")
        dateAdapter.f(writer, value_.broadcastDate)
        writer.i("id")
        idAdapter.f(writer, value_.id)
        writer.i("externalId")
        stringAdapter.f(writer, value_.externalId)
        writer.g()
    }

    public override fun toString(): String = "GeneratedJsonAdapter(${"ProductData"})"
}
