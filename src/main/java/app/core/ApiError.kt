/*
 * Models the errors the API layer reports as a closed set of ApiError subclasses, and maps raw
 * backend error replies onto them. Each error carries a numeric code, a message, a description, a
 * subcode and optional string details. The subcode holds an Android string resource ID for errors
 * that show a fixed text, and -1 otherwise. ErrorFactory.create takes a reply's code, message,
 * description and details and picks a type by code, often narrowed by the exact message string.
 * Codes it does not recognise are sent as a tracking event through EventReporter, then wrapped as
 * UnhandledError.
 */
package app.core

/**
 * Every parameter has a default, so subclasses pass only what they know: -1 for a missing code or
 * subcode, null for missing text or details. ErrorInfo receives them in a different order (code,
 * message, details, description).
 */
sealed class ApiError(
    private val code: Int = -1,
    private val message: String? = null,
    private val description: String? = null,
    private val subCode: Int = -1,
    private val details: Map<String, String>? = null
) : ErrorInfo(code, message, details, description) {

    override fun getCode(): Int {
        return code
    }

    override fun getMessage(): String? {
        return message
    }

    /**
     * Declared nullable by ErrorInfo, but here it returns the stored Int, which is -1 when no
     * subcode was given. Being final, no subclass can change it.
     */
    final override fun getSubCode(): Int? {
        return subCode
    }

    final override fun getDescription(): String? {
        return description
    }

    final override fun getDetails(): Map<String, String>? {
        return details
    }

    /**
     * Prints the simple class name and the description, so errors built without a description
     * print "null" after the colon.
     */
    final override fun toString(): String {
        return javaClass.simpleName + ": " + description + "}"
    }

    /**
     * Calls ApiError() with no arguments, so the base code, message, description, details and
     * subcode stay at their defaults. Code and message are served only through these overrides.
     */
    sealed class CodedError(private val message2: String?, private val code2: Int) : ApiError() {
        override fun getCode(): Int {
            return code2
        }

        override fun getMessage(): String? {
            return message2
        }
    }

    /**
     * Through GenericError, the message is also stored as the description.
     */
    class BadRequestError(code: Int, message: String?, details: Map<String, String>?) : GenericError(code, message, details)

    /**
     * This and the other CodedError subclasses override getCode and getMessage again, returning
     * the same two constructor arguments they already pass to CodedError. The result is therefore
     * the same either way.
     */
    class InvalidBundleError(private val code4: Int, private val message4: String?) : CodedError(message4, code4) {
        override fun getCode(): Int {
            return code4
        }

        override fun getMessage(): String? {
            return message4
        }
    }

    /**
     * A singleton with every field at its default: code -1, no message and no subcode.
     */
    object EmailNotVerifiedError : ApiError()
    
    class InvalidProductError(private val code5: Int, private val message5: String?) : CodedError(message5, code5) {
        override fun getCode(): Int {
            return code5
        }

        override fun getMessage(): String? {
            return message5
        }
    }

    class OtherProviderBoundError(private val code7: Int, private val message7: String?) : CodedError(message7, code7) {
        override fun getCode(): Int {
            return code7
        }

        override fun getMessage(): String? {
            return message7
        }
    }

    class ProviderNotBoundError(private val code9: Int, private val message9: String?) : CodedError(message9, code9) {
        override fun getCode(): Int {
            return code9
        }

        override fun getMessage(): String? {
            return message9
        }
    }

    class OtherUserActiveSubError(private val code8: Int, private val message8: String?) : CodedError(message8, code8) {
        override fun getCode(): Int {
            return code8
        }

        override fun getMessage(): String? {
            return message8
        }
    }

    class OtherProviderActiveSubError(private val code6: Int, private val message6: String?) : CodedError(message6, code6) {
        override fun getCode(): Int {
            return code6
        }

        override fun getMessage(): String? {
            return message6
        }
    }

    class ReceiptVerificationError(private val code11: Int, private val message11: String?) : CodedError(message11, code11) {
        override fun getCode(): Int {
            return code11
        }

        override fun getMessage(): String? {
            return message11
        }
    }

    class ReceiptNotVerifiedError(private val code10: Int, private val message10: String?) : CodedError(message10, code10) {
        override fun getCode(): Int {
            return code10
        }

        override fun getMessage(): String? {
            return message10
        }
    }
    
    class AlreadyActiveError(private val code3: Int, private val message3: String?) : CodedError(message3, code3) {
        override fun getCode(): Int {
            return code3
        }

        override fun getMessage(): String? {
            return message3
        }
    }

    /**
     * Passes the message as both message and description, so toString shows the server message.
     */
    open class GenericError(code: Int, message: String? = null, details: Map<String, String>? = null) : ApiError(code, message, message, details= details)

    object OfflineError : ApiError()

    /**
     * Has no code (-1); its only content is the string resource for the text shown.
     */
    object ConnectionError : ApiError(subCode = R.string.error_unknown_connection_problem)

    object LimitChangesError : ApiError()

    object LimitCountError : ApiError()

    /**
     * Pairs HTTP status 401 with a fixed string resource; the factory returns it for any 401.
     */
    object UnauthorizedError : ApiError(401, subCode= R.string.error_unauthorized)

    object UnknownError : ApiError()

    /**
     * A null code becomes -1. The subcode is always the generic "unknown error" resource, whatever
     * the code.
     */
    class UnhandledError(code2: Int? = null, message: String? = null) : ApiError(code = code2 ?: -1, message= message, subCode= R.string.error_unknown_error_occurred)

    /**
     * A reply that could not be used: the server's message, or a string resource giving the text.
     */
    class NetworkError private constructor(message: String?, subCode: Int) : ApiError(message = message, subCode = subCode) {
        /**
         * Keeps the server's text and marks the subcode as unset with -1.
         */
        constructor(message: String?) : this(message, -1)

        /**
         * Carries no message; the text comes only from the resource ID stored as the subcode.
         */
        constructor(textRes: Int) : this(null, textRes)
    }

    /** JSON-RPC code 440: the server asks the app to go elsewhere; message says where. */
    class Redirect(message: String?) : ApiError(440, message)

    class MessageError(code: Int, message: String?, subCode: Int, description: String?, details: Map<String, String>?) : ApiError(code, message, description, subCode, details) {
        /**
         * Builds an error that only names a string resource, with code -1 and no message,
         * description or details.
         */
        constructor(subCode: Int) : this(-1, null, subCode, null, null)
    }

    class AlreadyVerifiedError(code: Int, message: String?) : GenericError(code, message, null)

    class InvalidGrantError(code: Int, message: String?, details: Map<String, String>?) : GenericError(code, message, details)
    
    /**
     * Stores no message; the factory puts the server message into slotName instead.
     */
    class SlotLimitError(val slotName: String, code: Int) : GenericError(code, null, null)

    object ErrorFactory {

        /**
         * The when branches are tested top to bottom and the first match wins, so message-specific
         * checks must stay above the bare code checks for 409 and 401. For example, 409 with
         * "USER_SLOT_LIM_COUNT" gives SlotLimitError, while 409 with any other message reaches the
         * generic 409 branch.
         */
        fun create(code: Int, message: String?, description: String?, details: Map<String, String>?): ApiError {
            return when {
                code == -30000 -> UnknownError
                code == -20 -> GenericError(code, message, details)
                code == -32501 -> GenericError(code, message, details)
                code == -32509 -> GenericError(code, message, details)
                code == -14 -> LimitChangesError
                code == -16 -> LimitCountError
                code == -32 -> BadRequestError(code, message, details)
                code == -29 -> BadRequestError(code, message, details)
                code == -27 -> GenericError(code, message, details)
                code == -37 -> GenericError(code, message, details)
                code == -34 -> GenericError(code, message, details)
                // Code -36 keeps the server's details when at least one is present. Otherwise it
                // falls back to a fixed invalid-characters text.
                code == -36 -> if (details != null && details.isNotEmpty()) {
                    GenericError(code, message, details)
                } else {
                    MessageError(code, message, subCode = R.string.create_profile_error_invalid_characters_message, description = null, details = details)
                }
                code == -2 -> GenericError(code, message, details)
                code == -32604 -> GenericError(code, message, details)
                code == -32602 -> GenericError(code, message, details)
                code == -11 -> GenericError(code, message, details)
                code == -32500 -> GenericError(code, message, details)
                code == -32570 -> GenericError(code, message, details)
                code == -48 -> GenericError(code, message, details)
                code == -9 -> MessageError(code, message, subCode = R.string.create_profile_error_cannot_add_more, description = null, details = details)
                code == -33 -> AlreadyVerifiedError(code, message)
                code == -5 -> MessageError(code, message, subCode = R.string.error_registration_invalid, description = null, details = details)
                // This test looks at the description, not the message, and sits above the other
                // 400 checks. A 400 whose description contains the phrase becomes
                // EmailNotVerifiedError even if its message is "already-verified".
                code == 400 && description != null && description.contains("emails is not verified") -> EmailNotVerifiedError
                code == 400 && "data-validation-fail" == message -> MessageError(code, message, subCode = R.string.error_data_validation_fail, description = null, details = details)
                code == 400 && "already-verified" == message -> AlreadyVerifiedError(code, message)
                code == 400 && "profile-limit-reached" == message -> MessageError(code, message, subCode = R.string.create_profile_error_cannot_add_more, description = null, details = details)
                // Unlike the neighbouring branches, this one drops the details.
                code == 404 && "NO_SUCH_OBJECT" == message -> GenericError(code, message, null)
                code == 400 && "invalid_grant" == message -> InvalidGrantError(code, message, details)
                code == 409 && "not-unique-user" == message -> MessageError(code, message, subCode = R.string.registration_email_not_unique, description = null, details = details)
                code == 409 && "mail-is-locked-in-create-action" == message -> MessageError(code, message, subCode = R.string.error_data_validation_fail, description = null, details = details)
                code == 400 && "custom-user-data-does-not-exists" == message -> GenericError(code, message, details)
                // The same slot-limit message maps by status: 409 gives a SlotLimitError carrying
                // the message, while 403 below gives the matching singleton with no code or
                // message.
                code == 409 && "USER_SLOT_LIM_CHANGES" == message -> SlotLimitError("USER_SLOT_LIM_CHANGES", code)
                code == 409 && "USER_SLOT_LIM_COUNT" == message -> SlotLimitError("USER_SLOT_LIM_COUNT", code)
                code == 403 && "USER_SLOT_LIM_COUNT" == message -> LimitCountError
                code == 403 && "USER_SLOT_LIM_CHANGES" == message -> LimitChangesError
                code == 400 && "OTHER_PROVIDER_BOUND" == message -> OtherProviderBoundError(code, message)
                code == 400 && "OTHER_PROVIDER_ACTIVE_SUB" == message -> OtherProviderActiveSubError(code, message)
                code == 400 && "ALREADY_ACTIVE" == message -> AlreadyActiveError(code, message)
                code == 404 && "INVALID_BUNDLE_ID" == message -> InvalidBundleError(code, message)
                code == 400 && "OTHER_USER_ACTIVE_SUB_FOR_PROVIDER" == message -> OtherUserActiveSubError(code, message)
                code == 403 && "PROVIDER_NOT_BOUND" == message -> ProviderNotBoundError(code, message)
                code == 400 && "RECEIPT_VERIFICATION_FAIL" == message -> ReceiptVerificationError(code, message)
                code == 400 && "RECEIPT_NOT_VERIFIED" == message -> ReceiptNotVerifiedError(code, message)
                code == 404 && "INVALID_PRODUCT_ID" == message -> InvalidProductError(code, message)
                // Any 409 not matched above keeps its details but loses its message, so the
                // description is null too.
                code == 409 -> GenericError(code, null, details)
                code == 401 -> UnauthorizedError
                else -> {
                    // Report the unexpected backend error before falling back to a generic one
                    val events = ModalEvents()
                    // The event is labelled "Unhandled BE error" so these reports can be told
                    // apart.
                    val tracking = ActionEventDetails()
                    tracking.text = "Unhandled BE error"
                    events.tracking = tracking
                    // Three privacy entries are attached, keyed errorCode, error and hint. Message
                    // and description may be null and are stored as given.
                    val codeInfo = PrivacyInfo()
                    codeInfo.key = "errorCode"
                    codeInfo.value = code.toString()
                    events.addPrivacyInfo(codeInfo)
                    val errorInfo = PrivacyInfo()
                    errorInfo.key = "error"
                    errorInfo.value = message
                    events.addPrivacyInfo(errorInfo)
                    val hintInfo = PrivacyInfo()
                    hintInfo.key = "hint"
                    hintInfo.value = description
                    events.addPrivacyInfo(hintInfo)
                    // The report is sent before the error is returned, so every unrecognised code
                    // is reported once per create call.
                    EventReporter.getInstance().send(events)
                    // The return leaves create directly, skipping the when's value. The code is
                    // passed as-is, so the UnhandledError keeps the real backend code rather than
                    // -1.
                    return UnhandledError(code, message)
                }
            }
        }
    }
}
