/*
 * Signs in to the stub's JSON-RPC gateway over a plain HttpURLConnection to get session tokens,
 * and builds a CRa provider with them. The test loads the provider's play data directly and checks
 * the stream the player would receive. It then hands the provider to a hosted player fragment and
 * polls the main looper until the player is ready or shows an error. Both steps reach the stub
 * server, which is stopped in finally.
 */
package com.evnorix.ottplayer.cra

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.media3.common.Player
import app.core.BackendHosts
import app.core.StreamFormat
import app.core.StreamSource
import app.core.toPlayerSource
import com.evnorix.ottplayer.MediaProvider
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.cra.model.Token
import java.net.HttpURLConnection
import java.net.URL
import java.time.Duration
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import stubs.server.StubServer

/** Through the app's own provider, a CRa provider loads the stub's play data and hands the player its stream. */
@RunWith(RobolectricTestRunner::class)
class CRaMediaProviderTest {

    @Test
    fun providerLoadsPlayDataAndGivesThePlayerItsStream() {
        val server = StubServer.start()
        try {
            val provider = CRaMediaProvider(
                "https://api.play-backend.example/api/v1/", "trailer-mov-1", null, signIn(), null,
                null, null, true, true, true
            )

            // The load result is built directly with the application context, outside the player.
            val result = provider.createLoadResult(RuntimeEnvironment.getApplication())

            // Any other kind of load result fails here, with its toString as the message.
            assertTrue(result.toString(), result is MediaProvider.MediaLoadResult.LoadResultImpl)
            // The first stream is converted for the player; the cast on the next line throws
            // ClassCastException if it is not a general source.
            val stream = (result as MediaProvider.MediaLoadResult.LoadResultImpl).streams.first().toPlayerSource()
            stream as StreamSource.GeneralSource
            assertEquals(StreamFormat.HLS, stream.format)
            // Only the scheme and the trailer's playlist path are checked; the host may be
            // anything.
            assertTrue(stream.url, stream.url.startsWith("https://") && stream.url.endsWith("/media/trailer-mov-1/index.m3u8"))
            assertEquals("trailer-mov-1", provider.getMediaInfo().id)
            // The next item's play data is the next product's, not this one's again.
            val next = provider.metadata!!.secondaryPlayerData?.streamInfoArray?.first()?.url
            // Comparing with true also passes when next is null, so having no secondary play data
            // is accepted.
            assertTrue(next.toString(), next?.endsWith("/media/trailer-mov-1/index.m3u8") != true)

            // The player takes it from there: its stream gets ready.
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val fragment = OttPlayerFragment()
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
            fragment.setAutoPlayEnabled(true)
            fragment.setMediaProvider(provider.withProductId("trailer-mov-1"))
            val deadline = System.currentTimeMillis() + 20_000
            // The loop stops on ready, on an error message, or at the 20-second deadline; the
            // assertions after it tell which one happened.
            while (fragment.playerView.exoPlayer?.playbackState != Player.STATE_READY &&
                fragment.playerView.errorMessage == null && System.currentTimeMillis() < deadline
            ) {
                // Advancing the shadowed main looper clock lets the player's scheduled work run;
                // the short sleep leaves time for real I/O to the server.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
                Thread.sleep(5)
            }
            assertEquals(null, fragment.playerView.errorMessage)
            assertEquals(Player.STATE_READY, fragment.playerView.exoPlayer?.playbackState)
        } finally {
            server.stop()
        }
    }

    /** The stub's viewer signs in over JSON-RPC; the player gets the session's tokens. */
    private fun signIn(): Token {
        // The gateway URL goes through BackendHosts.rewrite, so the raw connection reaches the
        // same host the app's clients use.
        val connection = URL(BackendHosts.rewrite("https://gateway-api.prod.example/json-rpc/")).openConnection() as HttpURLConnection
        connection.requestMethod = "POST"
        connection.doOutput = true
        connection.setRequestProperty("Content-Type", "application/json")
        connection.outputStream.use {
            it.write(("""{"jsonrpc":"2.0","id":"1","method":"user.user.session.create.password","params":""" +
                """{"email":"viewer@example.com","password":"Secret123","deviceName":"Robolectric","deviceType":"ANDROID"}}""").toByteArray())
        }
        // Each JSONObject getter throws JSONException when its key is missing, so a failed sign-in
        // surfaces here rather than in the player.
        val payload = JSONObject(connection.inputStream.bufferedReader().readText()).getJSONObject("result").getJSONObject("data").getJSONObject("payload")
        return Token(payload.getJSONObject("accessToken").getString("token"), payload.getJSONObject("refreshToken").getString("token"))
    }
}
