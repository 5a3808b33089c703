package cz.obvano.network.api.response

import app.core.br3
import app.core.ds3
import app.core.k18
import app.core.us3
import app.core.uu4
import app.core.z78

/**
 * Maps ShowDetailResponse to and from JSON. Several JSON keys differ from the property names:
 * images fills image, title fills name, personsStrip fills personStrips, bonusesStrip fills
 * bonuses.
 */
public class ShowDetailResponseJsonAdapter(
  moshi: uu4,
) : br3<ShowDetailResponse>() {
  /**
   * Each key's position is the index matched in b's when, from id at 0 to ageRating at 32. A new
   * key must be appended and given its own branch. Reordering the list would send values to the
   * wrong fields.
   */
  private val options: ds3.b = ds3.b.a("id", "drupalId", "playId", "type",
      "images", "title", "webUrl", "inMyList", "myRating", "year", "durationFrom", "distribution",
      "trailer", "durationTo", "broadcast", "description", "seasons", "flags", "genres", "labels",
      "persons", "countries", "personsStrip", "bonusesStrip", "notificationEnabled", "additionals",
      "programEpisodeCount", "programSeriesCount", "programSeasonsCount", "bonusesCount",
      "episodeCount", "airStatus", "ageRating")

  private val stringAdapter: br3<String> = moshi.c(String::class.java, emptySet(), "id")

  private val nullableIntAdapter: br3<Int?> = moshi.c(Int::class.javaObjectType,
      emptySet(), "drupalId")

  private val nullableStringAdapter: br3<String?> = moshi.c(String::class.java,
      emptySet(), "playId")

  /**
   * The name passed here is the property name, image, although the JSON key is images.
   */
  private val stripImageAdapter: br3<StripImageResponse> =
      moshi.c(StripImageResponse::class.java, emptySet(), "image")

  private val booleanAdapter: br3<Boolean> = moshi.c(Boolean::class.java, emptySet(),
      "inMyList")

  private val intAdapter: br3<Int> = moshi.c(Int::class.java, emptySet(), "year")

  private val distributionAdapter: br3<DistributionResponse> =
      moshi.c(DistributionResponse::class.java, emptySet(), "distribution")

  private val trailerAdapter: br3<TrailerResponse> =
      moshi.c(TrailerResponse::class.java, emptySet(), "trailer")

  private val seasonsAdapter: br3<List<SeasonResponse>> =
      moshi.c(k18.d(List::class.java, SeasonResponse::class.java),
      emptySet(), "seasons")

  private val flagsAdapter: br3<List<FlagResponse>> =
      moshi.c(k18.d(List::class.java, FlagResponse::class.java),
      emptySet(), "flags")

  private val genresAdapter: br3<List<GenreResponse>> =
      moshi.c(k18.d(List::class.java, GenreResponse::class.java),
      emptySet(), "genres")

  private val labelsAdapter: br3<List<StripAdditionalsLabelResponse>> =
      moshi.c(k18.d(List::class.java,
      StripAdditionalsLabelResponse::class.java), emptySet(), "labels")

  private val personsAdapter: br3<List<PersonResponse>> =
      moshi.c(k18.d(List::class.java, PersonResponse::class.java),
      emptySet(), "persons")

  private val countriesAdapter: br3<List<CountriesResponse>> =
      moshi.c(k18.d(List::class.java, CountriesResponse::class.java),
      emptySet(), "countries")

  /**
   * One adapter serves both personsStrip and bonusesStrip, since both are lists of
   * StripItemResponse.
   */
  private val personStripsAdapter: br3<List<StripItemResponse>> =
      moshi.c(k18.d(List::class.java, StripItemResponse::class.java),
      emptySet(), "personStrips")

  private val additionalsAdapter: br3<StripAdditionalsResponse> =
      moshi.c(StripAdditionalsResponse::class.java, emptySet(), "additionals")

  /**
   * A required field can fail at two points. An explicit JSON null throws at its key. A missing
   * key throws only after the whole object has been read. If a key repeats, the last value read is
   * kept.
   */
  public override fun b(reader: ds3): ShowDetailResponse {
    var id: String? = null
    var drupalId: Int? = null
    var playId: String? = null
    var type: String? = null
    var image: StripImageResponse? = null
    var title: String? = null
    var webUrl: String? = null
    var inMyList: Boolean? = null
    var myRating: Int? = null
    var year: Int? = null
    var durationFrom: Int? = null
    var distribution: DistributionResponse? = null
    var trailer: TrailerResponse? = null
    var durationTo: Int? = null
    var broadcast: String? = null
    var description: String? = null
    var seasons: List<SeasonResponse>? = null
    var flags: List<FlagResponse>? = null
    var genres: List<GenreResponse>? = null
    var labels: List<StripAdditionalsLabelResponse>? = null
    var persons: List<PersonResponse>? = null
    var countries: List<CountriesResponse>? = null
    var personsStrip: List<StripItemResponse>? = null
    var bonusesStrip: List<StripItemResponse>? = null
    var notificationEnabled: Boolean? = null
    var additionals: StripAdditionalsResponse? = null
    var programEpisodeCount: Int? = null
    var programSeriesCount: Int? = null
    var programSeasonsCount: Int? = null
    var bonusesCount: Int? = null
    var episodeCount: Int? = null
    var airStatus: String? = null
    var ageRating: Int? = null
    reader.b()
    while (reader.h()) {
      when (reader.v(options)) {
        0 -> id = stringAdapter.b(reader) ?: throw z78.n("id", "id", reader)
        1 -> drupalId = nullableIntAdapter.b(reader)
        2 -> playId = nullableStringAdapter.b(reader)
        3 -> type = stringAdapter.b(reader) ?: throw z78.n("type", "type", reader)
        4 -> image = stripImageAdapter.b(reader) ?: throw z78.n("image", "images",
            reader)
        // The property is name but the key is title, so the error gets both, property first.
        5 -> title = stringAdapter.b(reader) ?: throw z78.n("name", "title", reader)
        6 -> webUrl = stringAdapter.b(reader) ?: throw z78.n("webUrl", "webUrl",
            reader)
        7 -> inMyList = booleanAdapter.b(reader) ?: throw z78.n("inMyList",
            "inMyList", reader)
        8 -> myRating = nullableIntAdapter.b(reader)
        9 -> year = intAdapter.b(reader) ?: throw z78.n("year", "year", reader)
        10 -> durationFrom = nullableIntAdapter.b(reader)
        // distribution, trailer, labels and additionals get no null check. A null value or a
        // missing key leaves them null, the same as the nullable ints and strings.
        11 -> distribution = distributionAdapter.b(reader)
        12 -> trailer = trailerAdapter.b(reader)
        13 -> durationTo = nullableIntAdapter.b(reader)
        14 -> broadcast = stringAdapter.b(reader) ?: throw z78.n("broadcast",
            "broadcast", reader)
        15 -> description = stringAdapter.b(reader) ?: throw z78.n("description",
            "description", reader)
        16 -> seasons = seasonsAdapter.b(reader) ?: throw z78.n("seasons", "seasons",
            reader)
        17 -> flags = flagsAdapter.b(reader) ?: throw z78.n("flags", "flags", reader)
        18 -> genres = genresAdapter.b(reader) ?: throw z78.n("genres", "genres",
            reader)
        19 -> labels = labelsAdapter.b(reader)
        20 -> persons = personsAdapter.b(reader) ?: throw z78.n("persons", "persons",
            reader)
        21 -> countries = countriesAdapter.b(reader) ?: throw z78.n("countries",
            "countries", reader)
        // The property is personStrips and the key is personsStrip; the bonusesStrip branch below
        // likewise reports the property bonuses.
        22 -> personsStrip = personStripsAdapter.b(reader) ?: throw
            z78.n("personStrips", "personsStrip", reader)
        23 -> bonusesStrip = personStripsAdapter.b(reader) ?: throw z78.n("bonuses",
            "bonusesStrip", reader)
        24 -> notificationEnabled = booleanAdapter.b(reader) ?: throw
            z78.n("notificationEnabled", "notificationEnabled", reader)
        25 -> additionals = additionalsAdapter.b(reader)
        26 -> programEpisodeCount = nullableIntAdapter.b(reader)
        27 -> programSeriesCount = nullableIntAdapter.b(reader)
        28 -> programSeasonsCount = nullableIntAdapter.b(reader)
        29 -> bonusesCount = nullableIntAdapter.b(reader)
        30 -> episodeCount = nullableIntAdapter.b(reader)
        31 -> airStatus = nullableStringAdapter.b(reader)
        32 -> ageRating = nullableIntAdapter.b(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.z()
          reader.E()
        }
      }
    }
    reader.e()
    // Every non-null property is checked here rather than in the loop, because only here is it
    // known that a key never appeared.
    return ShowDetailResponse(
        id = id ?: throw z78.h("id", "id", reader),
        drupalId = drupalId,
        playId = playId,
        type = type ?: throw z78.h("type", "type", reader),
        image = image ?: throw z78.h("image", "images", reader),
        name = title ?: throw z78.h("name", "title", reader),
        webUrl = webUrl ?: throw z78.h("webUrl", "webUrl", reader),
        inMyList = inMyList ?: throw z78.h("inMyList", "inMyList", reader),
        myRating = myRating,
        year = year ?: throw z78.h("year", "year", reader),
        durationFrom = durationFrom,
        distribution = distribution,
        trailer = trailer,
        durationTo = durationTo,
        broadcast = broadcast ?: throw z78.h("broadcast", "broadcast", reader),
        description = description ?: throw z78.h("description", "description", reader),
        seasons = seasons ?: throw z78.h("seasons", "seasons", reader),
        flags = flags ?: throw z78.h("flags", "flags", reader),
        genres = genres ?: throw z78.h("genres", "genres", reader),
        labels = labels,
        persons = persons ?: throw z78.h("persons", "persons", reader),
        countries = countries ?: throw z78.h("countries", "countries", reader),
        personStrips = personsStrip ?: throw z78.h("personStrips", "personsStrip",
            reader),
        bonuses = bonusesStrip ?: throw z78.h("bonuses", "bonusesStrip", reader),
        notificationEnabled = notificationEnabled ?: throw z78.h("notificationEnabled",
            "notificationEnabled", reader),
        additionals = additionals,
        programEpisodeCount = programEpisodeCount,
        programSeriesCount = programSeriesCount,
        programSeasonsCount = programSeasonsCount,
        bonusesCount = bonusesCount,
        episodeCount = episodeCount,
        airStatus = airStatus,
        ageRating = ageRating
    )
  }

  /**
   * A null value is rejected rather than written; a caller that needs null must wrap the adapter
   * as the message says.
   */
  public override fun f(writer: us3, value: ShowDetailResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.b()
    writer.i("id")
    stringAdapter.f(writer, value.id)
    writer.i("drupalId")
    nullableIntAdapter.f(writer, value.drupalId)
    writer.i("playId")
    nullableStringAdapter.f(writer, value.playId)
    writer.i("type")
    stringAdapter.f(writer, value.type)
    // Written under images, the key b reads, not under the property name image.
    writer.i("images")
    stripImageAdapter.f(writer, value.image)
    writer.i("title")
    stringAdapter.f(writer, value.name)
    writer.i("webUrl")
    stringAdapter.f(writer, value.webUrl)
    writer.i("inMyList")
    booleanAdapter.f(writer, value.inMyList)
    writer.i("myRating")
    nullableIntAdapter.f(writer, value.myRating)
    writer.i("year")
    intAdapter.f(writer, value.year)
    writer.i("durationFrom")
    nullableIntAdapter.f(writer, value.durationFrom)
    writer.i("distribution")
    distributionAdapter.f(writer, value.distribution)
    writer.i("trailer")
    trailerAdapter.f(writer, value.trailer)
    writer.i("durationTo")
    nullableIntAdapter.f(writer, value.durationTo)
    writer.i("broadcast")
    stringAdapter.f(writer, value.broadcast)
    writer.i("description")
    stringAdapter.f(writer, value.description)
    writer.i("seasons")
    seasonsAdapter.f(writer, value.seasons)
    writer.i("flags")
    flagsAdapter.f(writer, value.flags)
    writer.i("genres")
    genresAdapter.f(writer, value.genres)
    writer.i("labels")
    labelsAdapter.f(writer, value.labels)
    writer.i("persons")
    personsAdapter.f(writer, value.persons)
    writer.i("countries")
    countriesAdapter.f(writer, value.countries)
    // The keys written match those in options, so output from f can be read back by b.
    writer.i("personsStrip")
    personStripsAdapter.f(writer, value.personStrips)
    writer.i("bonusesStrip")
    personStripsAdapter.f(writer, value.bonuses)
    writer.i("notificationEnabled")
    booleanAdapter.f(writer, value.notificationEnabled)
    writer.i("additionals")
    additionalsAdapter.f(writer, value.additionals)
    writer.i("programEpisodeCount")
    nullableIntAdapter.f(writer, value.programEpisodeCount)
    writer.i("programSeriesCount")
    nullableIntAdapter.f(writer, value.programSeriesCount)
    writer.i("programSeasonsCount")
    nullableIntAdapter.f(writer, value.programSeasonsCount)
    writer.i("bonusesCount")
    nullableIntAdapter.f(writer, value.bonusesCount)
    writer.i("episodeCount")
    nullableIntAdapter.f(writer, value.episodeCount)
    writer.i("airStatus")
    nullableStringAdapter.f(writer, value.airStatus)
    writer.i("ageRating")
    nullableIntAdapter.f(writer, value.ageRating)
    writer.g()
  }

  /**
   * The result is "GeneratedJsonAdapter(ShowDetailResponse)", 40 characters; 46 is only the
   * starting capacity.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ShowDetailResponse").append(')') 
  }
}
