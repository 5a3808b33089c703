/*
 * Groups many unrelated single-method interfaces in one object, whose only state is `kind`. Each
 * method is called by its own caller. The parsing methods turn a serialized form into an object:
 * parseObject reads JSON, parseKey reads a proto key and i reads a Bundle. apply converts a cursor
 * or message, and onCompleted starts side work such as a Graph request or loading parameter rules.
 * onCompleted, i and apply branch on `kind`; the other methods ignore it.
 */
package app.core

import android.database.Cursor
import android.hardware.camera2.TotalCaptureResult
import android.net.Uri
import android.os.Bundle
import android.util.JsonReader
import com.facebook.GraphRequest
import com.google.firebase.components.ComponentRegistrar
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.lang.reflect.Constructor
import java.security.GeneralSecurityException
import java.security.InvalidAlgorithmParameterException

// Shared implementation of several callbacks; `kind` selects the behaviour where they overlap.
class CompositeHandler(val kind: Int) :
    CapturePipeline.ResultListener.Checker,
    RegistrarProcessor,
    androidx.media3.common.d.a,
    EventListeners.IterationFinishedEvent,
    ExtractorFactory.ExtensionLoader.ConstructorSupplier,
    ExtractorsProvider,
    CaptureFutures.Mapper,
    SqlEventStore.Transform,
    EventTransport.PayloadTransformer,
    ValueConsumer,
    ReportJsonTransform.ObjectParser,
    KeyParserFunction,
    FeatureChecks.Callback
{

    // Builds a BuildIdInfo from a JSON object. Unknown fields are skipped, and fields that are
    // absent stay unset, so builder.build decides what happens to them.
    override fun parseObject(reader: JsonReader): Any? {
        val factory = ReportJsonTransform.ENCODER
        val builder = BuildIdInfo.Builder()
        // beginObject consumes the opening brace and endObject the closing one, so the reader must
        // be positioned at an object on entry.
        reader.beginObject()
        while (reader.hasNext()) {
            // For {"arch":"arm64","x":{"y":1}}, arch is set and skipValue skips the whole nested
            // value of x.
            when (val field = reader.nextName()) {
                "libraryName" -> builder.libraryName = reader.nextString()
                    ?: throw NullPointerException("Null libraryName")
                "arch"        -> builder.arch = reader.nextString()
                    ?: throw NullPointerException("Null arch")
                "buildId"     -> builder.buildId = reader.nextString()
                    ?: throw NullPointerException("Null buildId")
                else          -> reader.skipValue()
            }
        }
        reader.endObject()
        return builder.build()
    }

    // Loads the FLAC extractor only when the native FLAC library is present.
    override fun getConstructor(): Constructor<*>? {
        // isAvailable is static, so it is invoked with a null receiver, and comparing to true
        // accepts the boxed Boolean. Class.forName throws if the class is absent; nothing here
        // catches that.
        return if (Class.forName("androidx.media3.decoder.flac.FlacLibrary").getMethod("isAvailable").invoke(null) == true) {
            // The returned constructor takes one primitive int argument, matched via Integer.TYPE.
            Class.forName("androidx.media3.decoder.flac.FlacExtractor")
                .asSubclass(Extractor::class.java)
                .getConstructor(Integer.TYPE)
        } else {
            null
        }
    }

    // Returns the registrar's component list unchanged.
    override fun processRegistrar(registrar: ComponentRegistrar): List<*> {
        return registrar.components
    }

    override fun check(result: TotalCaptureResult): Boolean {
        // Delegates to CapturePipeline.checkResult with false as its second argument.
        return CapturePipeline.checkResult(result, false)
    }

    override fun onCompleted(show: Boolean) {
        // Nothing happens unless show is true.
        if (!show) return

        when (kind) {
            10 -> {
                try {
                    val callback = RequestCallbacks(0)
                    // GET request to "<appId>/cloudbridge_settings", whose response goes to
                    // RequestCallbacks(0).
                    val requestBuilder = GraphRequest(
                        null,
                        SdkConfig.getAppId() + "/cloudbridge_settings",
                        null,
                        HttpMethod.GET,
                        callback
                    )
                    val appEvents = LoggingBehavior.APP_EVENTS
                    SdkLogger.log(appEvents, CloudBridgeSettings.TAG as String, " \n\nCreating Graph Request: \n=============\n%s\n\n ", requestBuilder)
                    requestBuilder.d()
                } catch (e: GraphException) {
                    val appEvents = LoggingBehavior.APP_EVENTS
                    SdkLogger.log(appEvents, CloudBridgeSettings.TAG as String, " \n\nGraph Request Exception: \n=============\n%s\n\n ", CommonUtils.stackTraceToString(e))
                }
            }
            else -> {
                // Skipped entirely while CrashShield reports ParamsRuleManager as crashing.
                if (!CrashShield.isCrashing(ParamsRuleManager::class.java)) {
                    try {
                        ParamsRuleManager.loadRules()
                        // Rules count as absent when both collections are null or empty; then the
                        // manager is disabled.
                        if (ParamsRuleManager.blockedParams.isNullOrEmpty() && ParamsRuleManager.paramRules.isNullOrEmpty()) {
                            ParamsRuleManager.enabled = false
                            return
                        }
                        ParamsRuleManager.enabled = true
                    } catch (e: Throwable) {
                        // If loadRules throws, enabled keeps its previous value and the throwable
                        // goes to CrashShield.
                        CrashShield.handleThrowable(ParamsRuleManager::class.java, e)
                    }
                }
            }
        }
    }

    override fun onIterationFinished(o: Any?, g: androidx.media3.common.g) {
        // The cast throws ClassCastException for a non-null object of another type; null passes.
        val q = o as PlayerEventListener?
    }

    // Rebuilds an object from a Bundle, choosing the stored form by kind.
    override fun i(bundle: Bundle): androidx.media3.common.d {
        when (kind) {
            3 -> {
                // The !! throws NullPointerException when the Uri key is missing.
                val u = bundle.getParcelable<Uri>(androidx.media3.common.j.a.d)!!
                val builder = androidx.media3.common.j.a.a_2(u)
                return androidx.media3.common.j.a(builder)
            }
            4 -> {
                val unused = androidx.media3.common.r.g
                // The stored type int must equal 3; a missing key reads as -1 and fails the check.
                CommonUtils.checkArgument(bundle.getInt(androidx.media3.common.p.c, -1) == 3)
                // The second flag is read only when the first flag is true; otherwise the
                // no-argument form is built.
                return if (bundle.getBoolean(androidx.media3.common.r.g, false)) {
                    androidx.media3.common.r(bundle.getBoolean(androidx.media3.common.r.h, false))
                } else {
                    androidx.media3.common.r()
                }
            }
            else -> {
                val key = bundle.getInt(TrackSelectionParams.SelectionOverride.FIELD_GROUP_INDEX, -1)
                val partId = bundle.getIntArray(TrackSelectionParams.SelectionOverride.FIELD_TRACKS)
                val err = bundle.getInt(TrackSelectionParams.SelectionOverride.FIELD_TYPE, -1)
                // Missing group index or type keys default to -1 and fail this check. For example,
                // group 2, type 1 and tracks [0,3] yield SelectionOverride(2, 1, [0,3]).
                CommonUtils.checkArgument(key >= 0 && err >= 0)
                return TrackSelectionParams.SelectionOverride(key, err, partId!!)
            }
        }
    }

    // Enables the Toggleable; any other type fails the cast.
    override fun accept(view: Any?) {
        (view as Toggleable).setEnabled(true)
    }

    // Turns a serialized AES-EAX key into an EaxKey after checking type URL, version, key size and
    // IV size.
    override fun parseKey(parameters: KeySerialization): CryptoKey {
        val m = parameters as ProtoKeySerialization

        val unused = AesEaxSerialization.PARSER

        if (m.typeUrl != "type.googleapis.com/google.crypto.tink.AesEaxKey") {
            throw IllegalArgumentException("Wrong type URL in call to AesEaxParameters.parseParameters")
        }

        try {
            // Parsing uses an empty extension registry.
            val t = EaxKeyProto.parseFrom(m.value, ProtoExtensions.emptyRegistry())
            if (t.getVersion() != 0) {
                throw GeneralSecurityException("Only version 0 keys are accepted")
            }
            val size = t.getKeyValue().size()
            // Only 16-, 24- or 32-byte keys pass; for example, a 20-byte key throws
            // InvalidAlgorithmParameterException.
            if (size != 16 && size != 24 && size != 32) {
                throw InvalidAlgorithmParameterException(
                    String.format("Invalid key size %d; only 16-byte, 24-byte and 32-byte AES keys are supported", size)
                )
            }
            val keySize: Int? = size
            val ivBytes = t.getParams().getIvSize()
            if (ivBytes != 12 && ivBytes != 16) {
                throw GeneralSecurityException(
                    String.format("Invalid IV size in bytes %d; acceptable values have 12 or 16 bytes", ivBytes)
                )
            }
            val ivSize: Int? = ivBytes
            // The tag size is fixed at 16 rather than read from the proto. A 24-byte key with a
            // 12-byte IV gives EaxParameters(24, 12, 16, variant).
            val tagSize: Int? = 16
            // The variant comes from the serialization's output prefix type.
            val variant = AesEaxSerialization.toVariant(m.outputPrefixType)
            if (keySize == null) {
                throw GeneralSecurityException("Key size is not set")
            }
            if (ivSize == null) {
                throw GeneralSecurityException("IV size is not set")
            }
            if (tagSize == null) {
                throw GeneralSecurityException("Tag size is not set")
            }
            val keyParameters = EaxParameters(keySize, ivSize, tagSize, variant)
            val builder = EaxKey.Builder()
            builder.parameters = keyParameters
            // The key bytes are copied into a byte array and wrapped as SecretKeyBytes, and the id
            // requirement is taken from the serialization.
            val bytes = t.getKeyValue().toByteArray()
            builder.keyBytes = SecretKeyBytes(ByteSequence.copyFrom(bytes))
            builder.idRequirement = m.idRequirement
            return builder.build()
        } catch (e: InvalidProtoException) {
            // Any proto parse failure surfaces as a GeneralSecurityException.
            throw GeneralSecurityException("Parsing AesEaxcKey failed")
        }
    }

    override fun apply(o: Any?): Any? {
        when (kind) {
            1 -> {
                val result = o as TotalCaptureResult?
                // Reads from a null reference and therefore always throws.
                val mode = (null as CapturePipeline.Task?)!!.mode
                return false
            }
            12 -> {
                // The result is true only when the cursor has at least one row.
                val cursor = o as Cursor
                return cursor.count > 0
            }
            else -> {
                // Encodes the message into a byte array.
                val message = o as EncodableMessage
                val encoder = ProtoEncoders.MESSAGE_ENCODER
                val stream = ByteArrayOutputStream()
                try {
                    encoder.encode(message, stream)
                } catch (e: IOException) { }
                return stream.toByteArray()
            }
        }
    }

    override fun createExtractors(
        uri: Uri?,
        headers: Map<*, *>?
    ): Array<Extractor> {
        // Ignores uri and headers.
        return buildExtractors()
    }

    fun buildExtractors(): Array<Extractor> {
        // Each call returns a new array holding one FormatExtractor(0).
        return arrayOf(FormatExtractor(0))
    }
}
