/*
 * Reads and writes a ShowDetailResponse as one JSON object through Moshi. The constructor takes
 * one delegate adapter per value type from the Moshi instance, and both fromJson and toJson route
 * every field through those delegates. fromJson matches each key to its index in options and
 * stores the decoded value in a local. Only after the object closes does it build the response,
 * throwing for a required value that is absent or explicitly null. toJson writes the properties
 * back in the same key order as options, handing nullable ones to their delegates as they are.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import com.squareup.moshi.Types

public class ShowDetailResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ShowDetailResponse>() {
  /**
   * selectName returns a key's position in this list, and the when branches in fromJson are
   * numbered by that position, so reordering or inserting a key shifts every later branch; for
   * example images sits at index 4 and feeds the image local, while title at index 5 feeds the
   * property name.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("id", "drupalId", "playId", "type",
      "images", "title", "webUrl", "inMyList", "myRating", "year", "durationFrom", "distribution",
      "trailer", "durationTo", "broadcast", "description", "seasons", "flags", "genres", "labels",
      "persons", "countries", "personsStrip", "bonusesStrip", "notificationEnabled", "additionals",
      "programEpisodeCount", "programSeriesCount", "programSeasonsCount", "bonusesCount",
      "episodeCount", "airStatus", "ageRating")

  /**
   * One delegate serves every required String field; the last argument names only the first field
   * that uses it.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

  /**
   * Int::class.javaObjectType asks for the boxed Integer type, so this delegate may return null,
   * unlike intAdapter below, which is built from the primitive int and used only for year.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "drupalId")

  /**
   * Built from the same String class as stringAdapter; whether a String field is optional is
   * decided by whether its branch in fromJson throws on null, not by the delegate.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "playId")

  /**
   * Registered under the field name image, while the JSON key it decodes is images.
   */
  private val stripImageAdapter: JsonAdapter<StripImageResponse> =
      moshi.adapter(StripImageResponse::class.java, emptySet(), "image")

  /**
   * Used for both inMyList and notificationEnabled, and each of these is required.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
      "inMyList")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "year")

  /**
   * fromJson stores this delegate's result with no null check, so distribution may still be null
   * in the built response; the same holds for trailerAdapter and additionalsAdapter.
   */
  private val distributionAdapter: JsonAdapter<DistributionResponse> =
      moshi.adapter(DistributionResponse::class.java, emptySet(), "distribution")

  private val trailerAdapter: JsonAdapter<TrailerResponse> =
      moshi.adapter(TrailerResponse::class.java, emptySet(), "trailer")

  /**
   * Types.newParameterizedType describes List<SeasonResponse>, so Moshi returns a collection
   * adapter that decodes each array element with the SeasonResponse adapter; the other list fields
   * below are built the same way.
   */
  private val seasonsAdapter: JsonAdapter<List<SeasonResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, SeasonResponse::class.java),
      emptySet(), "seasons")

  private val flagsAdapter: JsonAdapter<List<FlagResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, FlagResponse::class.java),
      emptySet(), "flags")

  private val genresAdapter: JsonAdapter<List<GenreResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, GenreResponse::class.java),
      emptySet(), "genres")

  /**
   * labels is the only list read without a null check, so it is the one optional list in the
   * response.
   */
  private val labelsAdapter: JsonAdapter<List<StripAdditionalsLabelResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java,
      StripAdditionalsLabelResponse::class.java), emptySet(), "labels")

  private val personsAdapter: JsonAdapter<List<PersonResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, PersonResponse::class.java),
      emptySet(), "persons")

  private val countriesAdapter: JsonAdapter<List<CountriesResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, CountriesResponse::class.java),
      emptySet(), "countries")

  /**
   * Decodes both personsStrip and bonusesStrip, since both hold List<StripItemResponse>.
   */
  private val personStripsAdapter: JsonAdapter<List<StripItemResponse>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StripItemResponse::class.java),
      emptySet(), "personStrips")

  private val additionalsAdapter: JsonAdapter<StripAdditionalsResponse> =
      moshi.adapter(StripAdditionalsResponse::class.java, emptySet(), "additionals")

  /**
   * Each local starts as null, meaning its key has not been seen yet. If a key appears twice, the
   * later value overwrites the earlier one. Required values are checked twice: an explicit JSON
   * null throws at once in its branch, and a key that never appears throws when the response is
   * built.
   */
  public override fun fromJson(reader: JsonReader): ShowDetailResponse {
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
    reader.beginObject()
    while (reader.hasNext()) {
      // Each branch hands the reader to a delegate, which consumes the whole value, nested objects
      // and arrays included, before the loop asks for the next name.
      when (reader.selectName(options)) {
        // unexpectedNull takes the Kotlin property name first and the JSON key second, so the two
        // differ where the names differ, as with image and images or name and title.
        0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
        // Nullable branches never throw: a JSON null and an absent key both leave drupalId as
        // null.
        1 -> drupalId = nullableIntAdapter.fromJson(reader)
        2 -> playId = nullableStringAdapter.fromJson(reader)
        3 -> type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
        4 -> image = stripImageAdapter.fromJson(reader) ?: throw Util.unexpectedNull("image", "images",
            reader)
        5 -> title = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "title", reader)
        6 -> webUrl = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("webUrl", "webUrl",
            reader)
        7 -> inMyList = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("inMyList",
            "inMyList", reader)
        8 -> myRating = nullableIntAdapter.fromJson(reader)
        // Required, unlike the other Int fields, which all go through nullableIntAdapter.
        9 -> year = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("year", "year", reader)
        10 -> durationFrom = nullableIntAdapter.fromJson(reader)
        11 -> distribution = distributionAdapter.fromJson(reader)
        12 -> trailer = trailerAdapter.fromJson(reader)
        13 -> durationTo = nullableIntAdapter.fromJson(reader)
        14 -> broadcast = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("broadcast",
            "broadcast", reader)
        15 -> description = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("description",
            "description", reader)
        16 -> seasons = seasonsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("seasons", "seasons",
            reader)
        17 -> flags = flagsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("flags", "flags", reader)
        18 -> genres = genresAdapter.fromJson(reader) ?: throw Util.unexpectedNull("genres", "genres",
            reader)
        19 -> labels = labelsAdapter.fromJson(reader)
        20 -> persons = personsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("persons", "persons",
            reader)
        21 -> countries = countriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("countries",
            "countries", reader)
        // personsStrip keeps the property name personStrips in its error messages; the
        // bonusesStrip branch below uses the same delegate and names the property bonuses.
        22 -> personsStrip = personStripsAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("personStrips", "personsStrip", reader)
        23 -> bonusesStrip = personStripsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("bonuses",
            "bonusesStrip", reader)
        24 -> notificationEnabled = booleanAdapter.fromJson(reader) ?: throw
            Util.unexpectedNull("notificationEnabled", "notificationEnabled", reader)
        25 -> additionals = additionalsAdapter.fromJson(reader)
        26 -> programEpisodeCount = nullableIntAdapter.fromJson(reader)
        27 -> programSeriesCount = nullableIntAdapter.fromJson(reader)
        28 -> programSeasonsCount = nullableIntAdapter.fromJson(reader)
        29 -> bonusesCount = nullableIntAdapter.fromJson(reader)
        30 -> episodeCount = nullableIntAdapter.fromJson(reader)
        31 -> airStatus = nullableStringAdapter.fromJson(reader)
        32 -> ageRating = nullableIntAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue discards the whole value, even a nested object or array, so an unknown key
          // leaves the reader at the next name.
          reader.skipValue()
        }
      }
    }
    // endObject consumes the closing brace; the required checks run only after it, so the error
    // for a missing key is raised at the end of the object.
    reader.endObject()
    // Required arguments are checked in this order, and the first missing one throws; for example
    // an object holding only id fails on type, even if title and others are missing too.
    return ShowDetailResponse(
        id = id ?: throw Util.missingProperty("id", "id", reader),
        drupalId = drupalId,
        playId = playId,
        type = type ?: throw Util.missingProperty("type", "type", reader),
        image = image ?: throw Util.missingProperty("image", "images", reader),
        name = title ?: throw Util.missingProperty("name", "title", reader),
        webUrl = webUrl ?: throw Util.missingProperty("webUrl", "webUrl", reader),
        inMyList = inMyList ?: throw Util.missingProperty("inMyList", "inMyList", reader),
        myRating = myRating,
        year = year ?: throw Util.missingProperty("year", "year", reader),
        durationFrom = durationFrom,
        distribution = distribution,
        trailer = trailer,
        durationTo = durationTo,
        broadcast = broadcast ?: throw Util.missingProperty("broadcast", "broadcast", reader),
        description = description ?: throw Util.missingProperty("description", "description", reader),
        seasons = seasons ?: throw Util.missingProperty("seasons", "seasons", reader),
        flags = flags ?: throw Util.missingProperty("flags", "flags", reader),
        genres = genres ?: throw Util.missingProperty("genres", "genres", reader),
        labels = labels,
        persons = persons ?: throw Util.missingProperty("persons", "persons", reader),
        countries = countries ?: throw Util.missingProperty("countries", "countries", reader),
        personStrips = personsStrip ?: throw Util.missingProperty("personStrips", "personsStrip",
            reader),
        bonuses = bonusesStrip ?: throw Util.missingProperty("bonuses", "bonusesStrip", reader),
        notificationEnabled = notificationEnabled ?: throw Util.missingProperty("notificationEnabled",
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
   * A null value throws rather than writing JSON null; callers that need null wrap this adapter
   * with nullSafe.
   */
  public override fun toJson(writer: JsonWriter, value: ShowDetailResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // beginObject and endObject bracket the writes, and each name call must be followed by exactly
    // one value from a delegate.
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value.id)
    writer.name("drupalId")
    nullableIntAdapter.toJson(writer, value.drupalId)
    writer.name("playId")
    nullableStringAdapter.toJson(writer, value.playId)
    writer.name("type")
    stringAdapter.toJson(writer, value.type)
    // Written under images, the key fromJson reads, not under the property name image.
    writer.name("images")
    stripImageAdapter.toJson(writer, value.image)
    writer.name("title")
    // name goes out under title, matching index 5 in options.
    stringAdapter.toJson(writer, value.name)
    writer.name("webUrl")
    stringAdapter.toJson(writer, value.webUrl)
    writer.name("inMyList")
    booleanAdapter.toJson(writer, value.inMyList)
    writer.name("myRating")
    nullableIntAdapter.toJson(writer, value.myRating)
    writer.name("year")
    intAdapter.toJson(writer, value.year)
    writer.name("durationFrom")
    nullableIntAdapter.toJson(writer, value.durationFrom)
    writer.name("distribution")
    // distribution, trailer, labels and additionals may be null here and are passed to their
    // delegates unchanged.
    distributionAdapter.toJson(writer, value.distribution)
    writer.name("trailer")
    trailerAdapter.toJson(writer, value.trailer)
    writer.name("durationTo")
    nullableIntAdapter.toJson(writer, value.durationTo)
    writer.name("broadcast")
    stringAdapter.toJson(writer, value.broadcast)
    writer.name("description")
    stringAdapter.toJson(writer, value.description)
    writer.name("seasons")
    seasonsAdapter.toJson(writer, value.seasons)
    writer.name("flags")
    flagsAdapter.toJson(writer, value.flags)
    writer.name("genres")
    genresAdapter.toJson(writer, value.genres)
    writer.name("labels")
    labelsAdapter.toJson(writer, value.labels)
    writer.name("persons")
    personsAdapter.toJson(writer, value.persons)
    writer.name("countries")
    countriesAdapter.toJson(writer, value.countries)
    // The keys written match those in options, so output from toJson can be read back by fromJson.
    writer.name("personsStrip")
    personStripsAdapter.toJson(writer, value.personStrips)
    writer.name("bonusesStrip")
    // bonuses reuses personStripsAdapter, mirroring fromJson, and is written under bonusesStrip.
    personStripsAdapter.toJson(writer, value.bonuses)
    writer.name("notificationEnabled")
    booleanAdapter.toJson(writer, value.notificationEnabled)
    writer.name("additionals")
    additionalsAdapter.toJson(writer, value.additionals)
    writer.name("programEpisodeCount")
    nullableIntAdapter.toJson(writer, value.programEpisodeCount)
    writer.name("programSeriesCount")
    nullableIntAdapter.toJson(writer, value.programSeriesCount)
    writer.name("programSeasonsCount")
    nullableIntAdapter.toJson(writer, value.programSeasonsCount)
    writer.name("bonusesCount")
    nullableIntAdapter.toJson(writer, value.bonusesCount)
    writer.name("episodeCount")
    nullableIntAdapter.toJson(writer, value.episodeCount)
    writer.name("airStatus")
    nullableStringAdapter.toJson(writer, value.airStatus)
    writer.name("ageRating")
    nullableIntAdapter.toJson(writer, value.ageRating)
    writer.endObject()
  }

  /**
   * Returns a fixed label naming the handled type; 46 is only the builder's initial capacity, and
   * the 40-character label fits in it.
   */
  public override fun toString(): String = buildString(46) {
      append("GeneratedJsonAdapter(").append("ShowDetailResponse").append(')') 
  }
}
