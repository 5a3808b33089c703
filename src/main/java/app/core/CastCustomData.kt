package app.core

import org.json.JSONObject

/** The custom data sent with a cast queue load; the receiver reads none, so it is empty. */
class CastCustomData : JSONObject()
