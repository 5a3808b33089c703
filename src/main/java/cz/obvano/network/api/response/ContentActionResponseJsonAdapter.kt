/*
 * Converts ContentActionResponse to and from a JSON object with keys profileUlid, liked and
 * videoId. fromJson clears one mask bit per key it reads. When all three keys were present, it
 * calls the plain constructor. Otherwise it calls a cached reflective constructor, which fills in
 * the default for each missing key. toJson names all three keys in a fixed order.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

class ContentActionResponseJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<ContentActionResponse>() {
  /**
   * The position of each name here is the index that selectName returns, matched by the when
   * branches 0, 1 and 2 below.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("profileUlid", "liked",
      "videoId")

  /**
   * The same nullable String adapter serves both profileUlid and videoId.
   */
  private val stringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "profileUlid")

  /**
   * Uses the boxed Boolean type, matching the nullable liked property.
   */
  private val booleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "liked")

  @Volatile
  private var constructorRef: Constructor<ContentActionResponse>? = null

  override fun fromJson(reader: JsonReader): ContentActionResponse {
    var result: ContentActionResponse? = null
    // Bit 0 tracks profileUlid, bit 1 liked and bit 2 videoId; a set bit means the key was not
    // read.
    var mask0 = -1
    var profileUlid: String? = null
    var liked: Boolean? = null
    var videoId: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(this.options)) {
        0 -> {
          profileUlid = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 1.inv()
        }
        1 -> {
          liked = this.booleanAdapter.fromJson(reader)
          mask0 = mask0 and 2.inv()
        }
        2 -> {
          videoId = this.stringAdapter.fromJson(reader)
          mask0 = mask0 and 4.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Example: with only liked and videoId present, mask0 = -1 and ~2 and ~4 = -7, not ~7 = -8, so
    // the reflective constructor runs and profileUlid takes its default.
    if (mask0 == 7.inv()) {
      result = ContentActionResponse(
          profileUlid = profileUlid,
          liked = liked,
          videoId = videoId
      )
    } else {
      val localConstructorRef = this.constructorRef
          ?: ContentActionResponse::class.java.getDeclaredConstructor(String::class.java,
              Boolean::class.javaObjectType, String::class.java, Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      result = localConstructorRef.newInstance(
          profileUlid,
          liked,
          videoId,
          mask0,
          /* DefaultConstructorMarker */ null
      )
    }
    return result
  }

  override fun toJson(writer: JsonWriter, value_: ContentActionResponse?) {
    requireNotNull(value_) {
      "value_ was null! Wrap in .nullSafe() to write nullable values."
    }
    writer.beginObject()
    writer.name("profileUlid")
    this.stringAdapter.toJson(writer, value_.profileUlid)
    writer.name("liked")
    this.booleanAdapter.toJson(writer, value_.liked)
    writer.name("videoId")
    this.stringAdapter.toJson(writer, value_.videoId)
    writer.endObject()
  }

  override fun toString(): String = "GeneratedJsonAdapter(ContentActionResponse)"
}
