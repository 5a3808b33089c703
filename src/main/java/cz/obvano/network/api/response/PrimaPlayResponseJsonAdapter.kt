/*
 * Reads and writes PrimaPlayResponse as a JSON object with Moshi. fromJson matches each key by its
 * index in options, fills locals, skips unknown keys and finally requires paidSubscription. toJson
 * writes the four keys in the same order as options.
 */
package cz.obvano.network.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * A [JsonAdapter] for [PrimaPlayResponse] with Moshi.
 */
public class PrimaPlayResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PrimaPlayResponse>() {
	public override fun toString(): String = "GeneratedJsonAdapter(PrimaPlayResponse)"

	/**
	 * Indexes 0 to 3 here match the when branches in fromJson, so the order must stay in step with
	 * them.
	 */
	private val options: JsonReader.Options = JsonReader.Options.of("paidSubscription", "playLevel",
			"userLevel", "userLevelShort")


	private val booleanAdapter: JsonAdapter<Boolean> =
			moshi.adapter(Boolean::class.java, emptySet(), "paidSubscription")

	/**
	 * This adapter is declared nullable and shared by all three level fields, so a JSON null or a
	 * missing key leaves them null without error.
	 */
	private val stringAdapter: JsonAdapter<String?> =
				moshi.adapter(String::class.java, emptySet(), "playLevel")

	public override fun fromJson(reader: JsonReader): PrimaPlayResponse {
		var paidSubscription: Boolean? = null
		var playLevel: String? = null
		var userLevel: String? = null
		var userLevelShort: String? = null
		reader.beginObject()
		while (reader.hasNext()) {
			when (reader.selectName(options)) {
				// paidSubscription: null throws at once, while a missing paidSubscription throws
				// only after the whole object has been read, when the result is built.
				0 -> paidSubscription = booleanAdapter.fromJson(reader) ?:
						throw Util.unexpectedNull("paidSubscription", "paidSubscription", reader)
				1 -> playLevel = stringAdapter.fromJson(reader)
				2 -> userLevel = stringAdapter.fromJson(reader)
				3 -> userLevelShort = stringAdapter.fromJson(reader)
				-1 -> {
					// Unknown name, skip it.
					reader.skipName()
					// The unknown key's name and value are both consumed, so the loop resumes at
					// the next key.
					reader.skipValue()
				}
			}
		}
		reader.endObject()
		return PrimaPlayResponse(
			paidSubscription = paidSubscription ?:
      throw Util.missingProperty("paidSubscription", "paidSubscription", reader),
			playLevel = playLevel,
			userLevel = userLevel,
			userLevelShort = userLevelShort
		)
	}

	/**
	 * Throws on a null value instead of writing a JSON null.
	 */
	public override fun toJson(writer: JsonWriter, value_: PrimaPlayResponse?): Unit {
		if (value_ == null) {
			throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
		}
		writer.beginObject()
		writer.name("paidSubscription")
		booleanAdapter.toJson(writer, value_.paidSubscription)
		writer.name("playLevel")
		stringAdapter.toJson(writer, value_.playLevel)
		writer.name("userLevel")
		stringAdapter.toJson(writer, value_.userLevel)
		writer.name("userLevelShort")
		stringAdapter.toJson(writer, value_.userLevelShort)
		writer.endObject()
	}
}
