/*
 * Turns a player error into a localized message for the user, tells an optional listener about
 * some of these errors, and logs one analytics event before returning the message. handleError
 * sorts the error in up to three levels: by SDK error subtype, then by exception type for
 * exception errors, then by server error code for CRaResponseException. Each path builds a
 * PlayerErrorInfo holding the error, the code if there is one, and the message. The listener is
 * read only inside the branches that notify it, so it must be set before an error arrives.
 * Parceling keeps no state, so a recreated handler starts with no listener.
 */
package cz.obvano.core.player

import android.os.Parcel
import android.os.Parcelable
import core.AnalyticsEvent
import app.core.AnalyticsTracker
import app.core.AppException
import app.core.CRaResponseException
import core.EventHeader
import core.EventParam
import core.OtherError
import app.core.PlayerError
import core.PlayerErrorInfo
import app.core.StringRes
import com.evnorix.ottplayer.ErrorHandler
import com.evnorix.ottplayer.OttPlayerFragment
import com.evnorix.ottplayer.cra.model.ErrorCode
import java.net.UnknownHostException

class VideoErrorHandler : ErrorHandler, Parcelable {

    /**
     * This is not written to the parcel. After a handler is restored, it is null, and every
     * listener call is skipped until a caller assigns it again.
     */
    var listener: ErrorListener? = null

    /**
     * For invalid access tokens onAccessTokenError is called instead of onErrorMessage.
     * onErrorMessage gets a null errorCode for exceptions that are not server responses.
     */
    interface ErrorListener {
        fun onErrorMessage(message: String, errorCode: ErrorCode?)
        fun onAccessTokenError(message: String)
    }

    override fun handleError(fragment: OttPlayerFragment, playerError: PlayerError): String {
        // Kotlin's when takes the first matching branch. If LicenceExpired is a subtype of Drm,
        // moving it below the Drm check would give licence expiry the general message. The SDK,
        // PlaybackError and OtherError branches never notify the listener; they only set the
        // returned text.
        val errorInfo = when (playerError) {
            is PlayerError.SdkError.Init -> PlayerErrorInfo(playerError, null, fragment.getString(StringRes.text_sdk_player_error_general))
            is PlayerError.SdkError.Load -> PlayerErrorInfo(playerError, null, fragment.getString(StringRes.text_sdk_player_error_general))
            is PlayerError.SdkError.Start -> PlayerErrorInfo(playerError, null, fragment.getString(StringRes.text_sdk_player_error_general))
            is PlayerError.SdkError.Drm.LicenceExpired -> PlayerErrorInfo(playerError, null, fragment.getString(StringRes.text_sdk_player_error_drm_licence_expired))
            is PlayerError.SdkError.Drm -> PlayerErrorInfo(playerError, null, fragment.getString(StringRes.text_sdk_player_error_general))
            is PlayerError.SdkError.Seek -> PlayerErrorInfo(playerError, null, fragment.getString(StringRes.text_sdk_player_error_general))
            is PlayerError.SdkError.Playback -> PlayerErrorInfo(playerError, null, fragment.getString(StringRes.text_sdk_player_error_general))
            is PlayerError.ExceptionError -> when (playerError.exception) {
                is AppException -> {
                    // Every AppException gets the DRM licence-expired text, with no error code and
                    // no listener call.
                    PlayerErrorInfo(playerError, null, fragment.getString(StringRes.text_sdk_player_error_drm_licence_expired))
                }
                is CRaResponseException -> {
                    // errorResult may be null, which makes errorCode null. A null code matches
                    // none of the listed codes, so it falls to the else branch with the general
                    // message and a null code.
                    val errorCode = (playerError.exception as CRaResponseException).errorResult?.errorCode
                    when (errorCode) {
                        // The branches from here through the access-token case notify the listener
                        // before building the info, and they pass the same string that is
                        // returned. For example, PLAY_GEOIP_DENIED calls onErrorMessage(geoip
                        // text, PLAY_GEOIP_DENIED), and the method then returns that geoip text.
                        ErrorCode.PLAY_GEOIP_DENIED -> {
                            val errorMessage = fragment.getString(StringRes.text_sdk_player_error_geoip)
                            listener?.onErrorMessage(errorMessage, errorCode)
                            PlayerErrorInfo(playerError, errorCode, errorMessage)
                        }
                        ErrorCode.PLAY_SLOT_NOT_FOUND, ErrorCode.PLAY_SLOT_REQUIRED -> {
                            val errorMessage = fragment.getString(StringRes.text_sdk_player_error_no_slot)
                            listener?.onErrorMessage(errorMessage, errorCode)
                            PlayerErrorInfo(playerError, errorCode, errorMessage)
                        }
                        ErrorCode.PLAY_ADMIT_INVALID -> {
                            val errorMessage = fragment.getString(StringRes.text_sdk_player_error_admit_invalid)
                            listener?.onErrorMessage(errorMessage, errorCode)
                            PlayerErrorInfo(playerError, errorCode, errorMessage)
                        }
                        ErrorCode.PLAY_NOT_PUBLISHED, ErrorCode.NO_SUCH_OBJECT -> {
                            val errorMessage = fragment.getString(StringRes.text_sdk_player_error_stream_not_found)
                            listener?.onErrorMessage(errorMessage, errorCode)
                            PlayerErrorInfo(playerError, errorCode, errorMessage)
                        }
                        ErrorCode.PLAY_STREAM_DISABLED, ErrorCode.PLAY_STREAM_NOT_FOUND -> {
                            val errorMessage = fragment.getString(StringRes.text_sdk_player_error_stream_disabled)
                            listener?.onErrorMessage(errorMessage, errorCode)
                            PlayerErrorInfo(playerError, errorCode, errorMessage)
                        }
                        // Only this code goes to onAccessTokenError. The code is still stored in
                        // PlayerErrorInfo, so it reaches analytics even though the listener never
                        // receives it.
                        ErrorCode.PLAY_ACCESS_TOKEN_INVALID -> {
                            val errorMessage = fragment.getString(StringRes.text_sdk_player_error_access_token)
                            listener?.onAccessTokenError(errorMessage)
                            PlayerErrorInfo(playerError, errorCode, errorMessage)
                        }
                        // From here to OAUTH_SRV_UNAVAILABLE, each code only picks the returned
                        // message and the listener is not called. Several of these codes share the
                        // general text but keep their own code for analytics.
                        ErrorCode.TVOD_PRODUCT_CONSUMED -> {
                            PlayerErrorInfo(playerError, errorCode, fragment.getString(StringRes.text_sdk_player_error_general))
                        }
                        ErrorCode.PAY_ALREADY_PAIRED -> PlayerErrorInfo(playerError, errorCode, fragment.getString(StringRes.text_sdk_player_error_general))
                        ErrorCode.USER_INVALID_CREDENTIALS -> PlayerErrorInfo(playerError, errorCode, fragment.getString(StringRes.text_sdk_player_error_general))
                        ErrorCode.USER_EMAIL_UNVERIFIED -> PlayerErrorInfo(playerError, errorCode, fragment.getString(StringRes.text_sdk_player_error_user_email_not_verified))
                        ErrorCode.USER_TERMS_NOT_ACCEPTED -> PlayerErrorInfo(playerError, errorCode, fragment.getString(StringRes.text_sdk_player_error_not_accepted_terms))
                        ErrorCode.USER_BLOCKED -> PlayerErrorInfo(playerError, errorCode, fragment.getString(StringRes.text_sdk_player_error_user_blocked))
                        ErrorCode.USER_BLOCKED_TEMPORARILY -> PlayerErrorInfo(playerError, errorCode, fragment.getString(StringRes.text_sdk_player_error_user_blocked_temporarily))
                        ErrorCode.OAUTH_SRV_UNAVAILABLE -> PlayerErrorInfo(playerError, errorCode, fragment.getString(StringRes.text_sdk_player_error_oauth_server_not_available))
                        else -> {
                            // An already paired payment currently gets the same general message as any other code
                            if ((playerError.exception as CRaResponseException).errorResult != null && errorCode == ErrorCode.INVALID_STATE && (playerError.exception as CRaResponseException).errorResult?.subcode == "payment-already-paired") {
                                PlayerErrorInfo(playerError, errorCode, fragment.getString(StringRes.text_sdk_player_error_general))
                            } else {
                                PlayerErrorInfo(playerError, errorCode, fragment.getString(StringRes.text_sdk_player_error_general))
                            }
                        }
                    }
                }
                is UnknownHostException -> {
                    // A failed host lookup gets the offline text. The listener receives it with a
                    // null code, because no server response exists.
                    val errorMessage = fragment.getString(StringRes.text_sdk_player_error_offline)
                    listener?.onErrorMessage(errorMessage, null)
                    PlayerErrorInfo(playerError, null, errorMessage)
                }
                else -> {
                    // Any other exception type gets the general text and is reported to the
                    // listener with a null code.
                    val errorMessage = fragment.getString(StringRes.text_sdk_player_error_general)
                    listener?.onErrorMessage(errorMessage, null)
                    PlayerErrorInfo(playerError, null, errorMessage)
                }
            }
            is PlayerError.PlaybackError -> PlayerErrorInfo(playerError, null, fragment.getString(StringRes.text_sdk_player_error_general))
            is OtherError -> PlayerErrorInfo(playerError, null, fragment.getString(StringRes.text_sdk_player_error_general))
            else -> PlayerErrorInfo(playerError, null, fragment.getString(StringRes.text_sdk_player_error_general))
        }

        // This is built on every path, so each handleError call tracks exactly one event. The
        // errorCode param is null whenever the info has no code, as for SDK errors and non-server
        // exceptions.
        val errorEvent = AnalyticsEvent().apply {
            header = EventHeader().apply { name = "VideoErrorHandler event" }
            addParam(EventParam().apply {
                key = "user_message"
                value = errorInfo.message
            })

            addParam(EventParam().apply {
                key = "playbackError"
                // This uses the error's toString output, so the logged text depends on how each
                // PlayerError subtype renders itself.
                value = errorInfo.error.toString()
            })

            addParam(EventParam().apply {
                key = "errorCode"
                value = errorInfo.errorCode?.name
            })
        }

        // Tracking runs after classification, so any listener callback has already fired by the
        // time the event is recorded.
        AnalyticsTracker.getInstance().track(errorEvent)

        // The caller gets the same message that went into the analytics event.
        return errorInfo.message
    }

    /**
     * Zero means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    // The handler holds no parcelable state; only a marker value is written
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeInt(1)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a real static field, which Android's Parcelable lookup
         * requires. A plain companion property would leave it reachable only through a getter.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<VideoErrorHandler> = ParcelCreator()
    }

    class ParcelCreator : Parcelable.Creator<VideoErrorHandler> {
        override fun createFromParcel(parcel: Parcel): VideoErrorHandler {
            // This consumes the marker int from writeToParcel so the parcel position stays aligned
            // for whatever follows. The value is ignored, and the returned handler has a null
            // listener.
            parcel.readInt()
            return VideoErrorHandler()
        }

        override fun newArray(size: Int): Array<VideoErrorHandler?> {
            // As the Creator contract requires, this returns an array of nulls of the requested
            // size.
            return arrayOfNulls(size)
        }
    }
}
