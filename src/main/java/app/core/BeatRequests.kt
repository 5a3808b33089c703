/*
 * Each of the four request classes fixes one beat type, the path segment after beats, and the
 * class used to pick its JSON adapter, and the shared base serializes and posts.
 */
package app.core

import com.evnorix.ottplayer.cra.model.HeartBeat
import com.evnorix.ottplayer.cra.model.PreRollBeat
import com.evnorix.ottplayer.cra.model.SomeBeat
import com.evnorix.ottplayer.cra.model.StartBeat
import com.evnorix.ottplayer.cra.model.ViewBeat

/**
 * Posts one beat as JSON to the player service under `beats/<kind>`, with the user's headers (user,
 * access token, device, sub-profile). A non-2xx answer throws (PLAY_STOP among them); true once sent.
 */
abstract class BeatRequest<B : SomeBeat>(
    val api: PlayerApi,
    val endpoint: String,
    val contentId: String?,
    val accessToken: String?,
    val storeId: String?,
    val locale: String?,
    val beat: B,
    private val kind: String,
    private val type: Class<B>,
) : () -> Boolean {
    /**
     * Every call serializes and posts again, so invoking twice sends the beat twice; true comes
     * back only when postJson returns without throwing.
     */
    override fun invoke(): Boolean {
        // The adapter is looked up from the Class handed in by the subclass, because B itself is
        // erased at run time.
        val body = DurationJson.gson.adapter(type).toJson(beat)
        // Example: endpoint "e" with a HeartBeatRequest posts to "e/beats/heartbeat", and the
        // contentId, token, store and locale values go along as given, nulls included.
        api.postJson("$endpoint/beats/$kind", contentId, accessToken, storeId, locale, body)
        return true
    }
}

class HeartBeatRequest(
    api: PlayerApi, endpoint: String, contentId: String?, accessToken: String?, storeId: String?, locale: String?, beat: HeartBeat,
) : BeatRequest<HeartBeat>(api, endpoint, contentId, accessToken, storeId, locale, beat, "heartbeat", HeartBeat::class.java)

class ViewBeatRequest(
    api: PlayerApi, endpoint: String, contentId: String?, accessToken: String?, storeId: String?, locale: String?, beat: ViewBeat,
) : BeatRequest<ViewBeat>(api, endpoint, contentId, accessToken, storeId, locale, beat, "view", ViewBeat::class.java)

/**
 * Its path segment is "preroll", written as one word without a hyphen.
 */
class PreRollBeatRequest(
    api: PlayerApi, endpoint: String, contentId: String?, accessToken: String?, storeId: String?, locale: String?, beat: PreRollBeat,
) : BeatRequest<PreRollBeat>(api, endpoint, contentId, accessToken, storeId, locale, beat, "preroll", PreRollBeat::class.java)

class StartBeatRequest(
    api: PlayerApi, endpoint: String, contentId: String?, accessToken: String?, storeId: String?, locale: String?, beat: StartBeat,
) : BeatRequest<StartBeat>(api, endpoint, contentId, accessToken, storeId, locale, beat, "start", StartBeat::class.java)
