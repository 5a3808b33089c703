/*
 * Checks the JSON-RPC request and response models with Moshi alone, without a server. A request
 * from RequestFactory must serialise to the exact envelope with its generated id, and one
 * parameterised response adapter must read both a reply carrying a list of slots and a reply
 * carrying an error object. The error is expected to come out as the MapPayload variant of
 * JsonRpcError, with code and message kept.
 */
package cz.obvano.network.jsonrpc

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import cz.obvano.network.adapters.JsonRpcErrorAdapter
import cz.obvano.network.api.response.SlotResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class JsonRpcRoundTripTest {

    private val moshi = Moshi.Builder().add(JsonRpcErrorAdapter()).build()

    /**
     * Moshi needs the full type BaseJsonRpcResponse<List<SlotResponse>> to build SlotResponse
     * items; a raw class would lose the list's element type.
     */
    private val slotsAdapter = moshi.adapter<BaseJsonRpcResponse<List<SlotResponse>>>(
        Types.newParameterizedType(
            BaseJsonRpcResponse::class.java,
            Types.newParameterizedType(List::class.java, SlotResponse::class.java)
        )
    )

    @Test
    fun requestIsWrittenAndResultAndErrorAreRead() {
        val request = JsonRpcRequest.RequestFactory.create(
            RuntimeEnvironment.getApplication(), "user.device.slot.list", mapOf("_accessToken" to "abc123")
        )
        val json = moshi.adapter(JsonRpcRequest::class.java).toJson(request)
        // The exact string pins the field order jsonrpc, id, method, params and the compact
        // output; the id is read from the request because it is generated.
        assertEquals(
            "{\"jsonrpc\":\"2.0\",\"id\":\"${request.id}\",\"method\":\"user.device.slot.list\"," +
                "\"params\":{\"_accessToken\":\"abc123\"}}",
            json
        )

        val ok = slotsAdapter.fromJson(
            "{\"jsonrpc\":\"2.0\",\"id\":\"${request.id}\",\"result\":{\"data\":[{\"slotId\":\"s1\"," +
                "\"title\":\"Phone\",\"registered\":\"2024-01-01T10:00:00+01:00\",\"lastChanged\":null," +
                "\"slotType\":\"ANDROID\"}]}}"
        )!!
        assertEquals(request.id, ok.id)
        assertEquals(listOf(SlotResponse("s1", "Phone", "2024-01-01T10:00:00+01:00", null, "ANDROID")), ok.result?.data)
        assertNull(ok.error)

        // This reply's id does not match the request's and it has no result, so reading does not
        // compare ids and a missing result stays null.
        val failed = slotsAdapter.fromJson(
            "{\"jsonrpc\":\"2.0\",\"id\":\"1\",\"error\":{\"code\":-40100,\"message\":\"Token expired\",\"payload\":{}}}"
        )!!
        val error = failed.error
        assertTrue(error is JsonRpcError.MapPayload)
        assertEquals(-40100, error!!.code)
        assertEquals("Token expired", error.message)
        assertNull(failed.result)
    }
}
