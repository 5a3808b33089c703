/*
 * Models DRM playback failures as a tree: an abstract base holding the response message and code,
 * five abstract groups beneath it, and concrete leaf cases. Each leaf only overrides toString,
 * which renders a dotted path of the form PlaybackError.Drm, then a vendor segment, then a group
 * segment and a case segment, followed by both fields. Callers tell cases apart by type checks and
 * log them through toString. Leaves take the code first and the message second, while the base and
 * every group take the message first.
 */
package app.core

/**
 * Axinom DRM playback errors, each carrying the response code and message of the failed request.
 */
abstract class AxinomDrmError(
    @JvmField val responseMessage: String,
    @JvmField val responseCode: Int,
) : DrmError {

    /**
     * Its path segment is InvalidRequest rather than the class name, and since no group overrides
     * toString, only its leaf renders that path.
     */
    abstract class RequestError(responseMessage: String, responseCode: Int) : AxinomDrmError(responseMessage, responseCode) {

        /**
         * Parameters come in code-then-message order and are swapped when passed up; for example
         * MissingBodyError(400, "no body") prints a path ending in
         * InvalidRequest.MissingBody(responseCode: 400, responseMessage: no body).
         */
        class MissingBodyError(responseCode: Int, responseMessage: String) : RequestError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.InvalidRequest.MissingBody(responseCode: $responseCode, responseMessage: $responseMessage)"
        }
    }

    /**
     * Rendered as InvalidLicenseRequest in the paths of the leaves below, whose case segments drop
     * the Error suffix.
     */
    abstract class LicenseRequestError(responseMessage: String, responseCode: Int) : AxinomDrmError(responseMessage, responseCode) {

        class InvalidRequestBodyError(responseCode: Int, responseMessage: String) : LicenseRequestError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.InvalidLicenseRequest.InvalidRequestBody(responseCode: $responseCode, responseMessage: $responseMessage)"
        }

        class DevelopmentCertificateError(responseCode: Int, responseMessage: String) : LicenseRequestError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.InvalidLicenseRequest.DevelopmentCertificate(responseCode: $responseCode, responseMessage: $responseMessage)"
        }

        /**
         * Its case segment is InvalidSignature, the same last segment InvalidDrmSignatureError
         * prints, so only the group segment separates the two in logs.
         */
        class InvalidLicenseSignatureError(responseCode: Int, responseMessage: String) : LicenseRequestError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.InvalidLicenseRequest.InvalidSignature(responseCode: $responseCode, responseMessage: $responseMessage)"
        }

        class InvalidClientMessageError(responseCode: Int, responseMessage: String) : LicenseRequestError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.InvalidLicenseRequest.InvalidClientMessage(responseCode: $responseCode, responseMessage: $responseMessage)"
        }

        class RevokedCertificatesError(responseCode: Int, responseMessage: String) : LicenseRequestError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.InvalidLicenseRequest.RevokedCertificates(responseCode: $responseCode, responseMessage: $responseMessage)"
        }

        class PermanentlyRevokedCertificatesError(responseCode: Int, responseMessage: String) : LicenseRequestError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.InvalidLicenseRequest.PermanentlyRevokedCertificates(responseCode: $responseCode, responseMessage: $responseMessage)"
        }

        class InvalidKeyIdError(responseCode: Int, responseMessage: String) : LicenseRequestError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.InvalidLicenseRequest.InvalidKeyId(responseCode: $responseCode, responseMessage: $responseMessage)"
        }

        /**
         * Printed as InvalidXmlSignature, which is distinct from the plain InvalidSignature case
         * above.
         */
        class InvalidXmlSignatureError(responseCode: Int, responseMessage: String) : LicenseRequestError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.InvalidLicenseRequest.InvalidXmlSignature(responseCode: $responseCode, responseMessage: $responseMessage)"
        }
    }

    /**
     * Its path group puts Invalid before the class name without the Error suffix, and its one leaf
     * prints the case segment Unsupported.
     */
    abstract class WidevineRequestError(responseMessage: String, responseCode: Int) : AxinomDrmError(responseMessage, responseCode) {

        class UnsupportedWidevineRequestError(responseCode: Int, responseMessage: String) : WidevineRequestError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.InvalidWidevineRequest.Unsupported(responseCode: $responseCode, responseMessage: $responseMessage)"
        }
    }

    /**
     * Rendered as InvalidDrmMessage; every leaf declared inside this class prints that group
     * segment in its path.
     */
    abstract class DrmMessageError(responseMessage: String, responseCode: Int) : AxinomDrmError(responseMessage, responseCode) {

        class InvalidJwtSignatureError(responseCode: Int, responseMessage: String) : LicenseRequestError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.InvalidDrmMessage.InvalidJwtSignature(responseCode: $responseCode, responseMessage: $responseMessage)"
        }

        class InvalidJwtError(responseCode: Int, responseMessage: String) : LicenseRequestError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.InvalidDrmMessage.InvalidJwt(responseCode: $responseCode, responseMessage: $responseMessage)"
        }

        class InvalidContentKeysSourceError(responseCode: Int, responseMessage: String) : DrmMessageError(responseMessage, responseCode) {
            /**
             * The text is split into two literals joined with plus, and the result has the same
             * one-line form as the other leaves.
             */
            override fun toString(): String = "PlaybackError.Drm.Axinom.InvalidDrmMessage.InvalidContentKeysSource(responseCode: $responseCode, responseMessage: " +
                    "$responseMessage)"
        }

        class InvalidConfigurationError(responseCode: Int, responseMessage: String) : DrmMessageError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.InvalidDrmMessage.InvalidConfiguration(responseCode: $responseCode, responseMessage: $responseMessage)"
        }

        /**
         * Prints InvalidDrmMessage.InvalidSignature; compare InvalidLicenseSignatureError, whose
         * path differs from this one only in the group segment.
         */
        class InvalidDrmSignatureError(responseCode: Int, responseMessage: String) : DrmMessageError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.InvalidDrmMessage.InvalidSignature(responseCode: $responseCode, responseMessage: $responseMessage)"
        }
    }

    /**
     * Group for refused licenses, rendered as LicenseDenied; its case segments are the class names
     * minus the Error suffix.
     */
    abstract class LicenseDeniedError(responseMessage: String, responseCode: Int) : AxinomDrmError(responseMessage, responseCode) {

        class UnknownKeyIdError(responseCode: Int, responseMessage: String) : LicenseDeniedError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.LicenseDenied.UnknownKeyId(responseCode: $responseCode, responseMessage: $responseMessage)"
        }

        class UnknownCommunicationKeyError(responseCode: Int, responseMessage: String) : LicenseDeniedError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.LicenseDenied.UnknownCommunicationKey(responseCode: $responseCode, responseMessage: $responseMessage)"
        }

        /**
         * This prints InsufficientClientSecurityLevel and the next class prints
         * InsufficientSecurityLevel, so a check for the substring SecurityLevel matches both; tell
         * them apart by type.
         */
        class InsufficientClientSecurityLevelError(responseCode: Int, responseMessage: String) : LicenseDeniedError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.LicenseDenied.InsufficientClientSecurityLevel(responseCode: $responseCode, responseMessage: $responseMessage)"
        }

        class InsufficientSecurityLevelError(responseCode: Int, responseMessage: String) : LicenseDeniedError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.LicenseDenied.InsufficientSecurityLevel(responseCode: $responseCode, responseMessage: $responseMessage)"
        }

        class TooShortExpirationError(responseCode: Int, responseMessage: String) : LicenseDeniedError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.LicenseDenied.TooShortExpiration(responseCode: $responseCode, responseMessage: $responseMessage)"
        }

        /**
         * Like the others, it keeps the code and message only in the inherited fields and reads
         * them back in toString.
         */
        class PersistentLicenseNotAllowedError(responseCode: Int, responseMessage: String) : LicenseDeniedError(responseMessage, responseCode) {
            override fun toString(): String = "PlaybackError.Drm.Axinom.LicenseDenied.PersistentLicenseNotAllowed(responseCode: $responseCode, responseMessage: $responseMessage)"
        }
    }
}
