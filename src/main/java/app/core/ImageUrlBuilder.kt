package app.core

import android.content.res.Resources

/** The aspect ratios of CDN images, as the int codes 1..5 that callers pass (3/5, 16/9, 11/7, 1/1, 5/6). */
typealias ImageAspectRatio = Int

/** The position of a ratio code in the ratio tables. */
private val ImageAspectRatio.ordinal: Int get() = this - 1

/**
 * Staví adresu obrázků na CDN dle přibližných rozměrů uživatelského rozhraní
 *
 * @param deviceInfo instance obsahující informace pro zařízení načítaného obsahu
 * @property screenDensity aktuální screenDensity zařízení (lze nastavit i externě - výchozí 0)
 */
class ImageUrlBuilder(@JvmField val deviceInfo: ResponsiveSizes) {
    @JvmField
    var screenDensity = 0

    /**
     * Zestaví URL obrázku z hostname a aktuálně povolených velikostí
     *
     * @param path Obrázek (cesta) vztažená k CDN hostu
     * @param preferredPhoneRatio preferovaný poměr stran na telefonu
     * @param preferredTabletRatio preferovaný poměr stran na tabletu
     * @return URL na obrázek v adekvátní velikosti
     */
    fun buildImageUrl(
        path: String?,
        preferredPhoneRatio: ImageAspectRatio,
        preferredTabletRatio: ImageAspectRatio,
        tabletPath: String?
    ): String {
        // A null path yields an empty string, even when tabletPath is set.
        return if (path == null) "" else {
            if (deviceInfo.isTablet) {
                // Tablets prefer tabletPath and ignore screen density; their suffix depends on the
                // ratio only.
                val pathTemp = tabletPath ?: path
                getScreenDensity()
                pathTemp + tabletSuffix(RatioMap.tabletMap[preferredTabletRatio.ordinal])
            } else {
                // Must run before getDensityIndex, which returns -1 while screenDensity is still
                // 0.
                getScreenDensity()
                // Phones also go through tabletMap, which turns the ImageAspectRatio ordinal into
                // the ratio index, so reordering the enum changes URLs.
                path + phoneSuffix(
                    RatioMap.tabletMap[preferredPhoneRatio.ordinal],
                    getDensityIndex()
                )
            }

        }
    }

    /** The builder called as a function, as the strip adapters do: [buildImageUrl]. */
    operator fun invoke(path: String?, phoneRatio: ImageAspectRatio, tabletRatio: ImageAspectRatio, tabletPath: String?) =
        buildImageUrl(path, phoneRatio, tabletRatio, tabletPath)

    /** Aktuální index velikosti dpi dostupný v CDN mapě (nebo -1, pokud nespadá do žádné) */
    private fun getDensityIndex() = screenDensity.takeIf { it != 0 }?.let {
        // A screenDensity set externally outside 1..5 throws ArrayIndexOutOfBoundsException here.
        RatioMap.densityMap[it - 1]
    } ?: -1

    /** URL parametry pro obrázek na telefonu */
    private fun phoneSuffix(ratioIndex: Int, densityIndex: Int) = when (ratioIndex) {

        // An unknown density index falls to else and adds no suffix, leaving the bare path.
        1 -> when (densityIndex) { // 3 / 5
            1 -> "/t_3x5_xSmall_125_208"
            2 -> "/t_3x5_small_130_217"
            3 -> "/t_3x5_medium_250_417"
            4 -> "/t_3x5_medium_250_417"
            5 -> "/t_3x5_large_500_833"
            else -> ""
        }

        2 -> when (densityIndex) { // 16 / 9
            1 -> "/t_16x9_medium_250_141"
            2 -> "/t_16x9_large_500_281"
            3 -> "/t_16x9_large_500_281"
            4 -> "/t_16x9_medium_1366_768"
            5 -> "/t_16x9_medium_1366_768"
            else -> ""
        }

        3 -> when (densityIndex) { // 11 / 7
            1 -> "/t_11x7_small_108_69"
            2 -> "/t_11x7_small_108_69"
            3 -> "/t_11x7_medium_216_137"
            4 -> "/t_11x7_medium_216_137"
            5 -> "/t_11x7_medium_216_137"
            else -> ""
        }

        4 -> when (densityIndex) { // 5 / 6
            1 -> "/t_5x6_medium_375_450"
            2 -> "/t_5x6_medium_375_450"
            3 -> "/t_5x6_medium_375_450"
            4 -> "/t_5x6_large_750_900"
            5 -> "/t_5x6_large_750_900"
            else -> ""
        }

        5 -> when (densityIndex) { // 1 / 1
            1 -> "/t_1x1_small_136_136"
            2 -> "/t_1x1_medium_272_272"
            3 -> "/t_1x1_medium_320_320"
            4 -> "/t_1x1_large_640_640"
            5 -> "/t_1x1_large_750_750"
            else -> ""
        }

        else -> throw NoWhenBranchMatchedException()
    }

    /** URL parametry pro obrázek na tabletu */
    private fun tabletSuffix(ratioIndex: Int) = when (ratioIndex) {
        1 -> "/t_3x5_large_500_833" // 3 / 5
        2 -> "/t_16x9_medium_1512_850" // 16 / 9
        3 -> "/t_11x7_medium_216_137" // 11 / 7
        4 -> "/t_5x6_large_750_900" // 5 / 6
        5 -> "/t_1x1_large_1512_1512" // 1 / 1
        else -> throw NoWhenBranchMatchedException()
    }

    /** Získá screen density z Resources */
    /** The lowest-density [withAspectRatio] URL of [path] in the given ratio, "" without a path. */
    fun withAspectRatio(path: String?, imageAspectRatio: ImageAspectRatio): String =
        if (path == null) "" else Companion.withAspectRatio(path, imageAspectRatio)

    fun getScreenDensity() {
        // Reads the system density only once; a nonzero value set externally is kept.
        if (screenDensity == 0) {
            val density = Resources.getSystem().displayMetrics.densityDpi
            // The ranges overlap at their ends and the first match wins: 160 dpi gives 1, 240
            // gives 2, 420 gives 4, 640 gives 5.
            screenDensity = when (density) {
                in Int.MIN_VALUE..160 -> 1
                in 160..240 -> 2
                in 240..320 -> 3
                in 320..480 -> 4
                else -> 5
            }
            br7.a.f("Device density is ${screenDensity.takeIf { it != 0 }?.let { CommonEncoderFactory.densityName(it) }}")
        }
    }

    /** Mapování poměru stran ba velikost dostupnou na CDN hostu */
    object RatioMap {
        /**
         * Indexed by the ImageAspectRatio ordinal; the last two entries are swapped, so ordinal 3
         * maps to 1/1 and ordinal 4 to 5/6.
         */
        val tabletMap = intArrayOf(
            1, // 3 / 5
            2, // 16 / 9
            3, // 11 / 7
            5, // 1 / 1
            4 // 5 / 6
        )

        val densityMap = intArrayOf(
            1, // do 160 dpi
            2, // 161 - 240 dpi
            3, // 241 - 320 dpi
            4, // 321 - 480 dpi
            5 // nad 480 dpi
        )
    }

    companion object {
        /** Staví adresu obrázků na CDN dle přibližných rozměrů uživatelského rozhraní */
        fun buildUrl(builder: ImageUrlBuilder, path: String?, ratio: ImageAspectRatio): String {
            // Uses the same ratio for phone and tablet, and no separate tablet path.
            return builder.buildImageUrl(path, ratio, ratio, null)
        }

        fun withAspectRatio(path: String, imageAspectRatio: ImageAspectRatio): String {
            // Always the lowest-density phone variant, whatever the device type or screen density.
            return path + when (RatioMap.tabletMap[imageAspectRatio.ordinal]) {
                1 -> "/t_3x5_xSmall_125_208"
                2 -> "/t_16x9_medium_250_141"
                3 -> "/t_11x7_small_108_69"
                4 -> "/t_5x6_medium_375_450"
                5 -> "/t_1x1_small_136_136"
                else -> throw NoWhenBranchMatchedException()
            }
        }
    }
}
