// Stand-in for androidx.security:security-crypto (EncryptedFile, MasterKey) and the Tink keyset manager it drives,
// under the minified names the offline store calls (y02, ej4, xb7, if_, wb7). Neither is served here, and the Android
// keystore that holds the master key does not exist on the host JVM; like the SQLCipher stand-in, the file is kept
// unencrypted: the streaming AEAD hands the file streams on unchanged.
package app.core

import android.content.Context
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.InputStream
import java.io.OutputStream

/** The streaming AEAD (Tink's StreamingAead). */
interface wb7 {
    fun newEncryptingStream(out: OutputStream): OutputStream
    fun newDecryptingStream(input: InputStream): InputStream
}

/** An encrypted file: [a] opens it for reading, [b] for writing. */
class y02(val file: File, val aead: wb7) {
    fun a(): InputStream = aead.newDecryptingStream(FileInputStream(file))

    fun b(): OutputStream = aead.newEncryptingStream(FileOutputStream(file))

    /** The file encryption schemes; [a] names the keyset template. */
    enum class d(private val template: String) {
        AES256_GCM_HKDF_4KB("AES256_GCM_HKDF_4KB");

        fun a(): String = template
    }

    /** The builder's values: [a] the file, [b] the context, [c] the master key's alias. */
    class a(val b: Context, val a: File, masterKey: ej4, val scheme: d) {
        val c: String = masterKey.alias

        companion object {
            /** The lock the keyset managers are built under. */
            val d = Any()
        }
    }
}

/** The master key (its keystore alias); built by [b]. */
class ej4(val alias: String) {
    class Builder(val context: Context) {
        var scheme = 0

        fun b(scheme: Int) = apply { this.scheme = scheme }

        fun a() = ej4("_androidx_security_master_key_")
    }

    companion object {
        fun b(context: Context) = Builder(context)
    }
}

/** Registers the streaming AEAD primitives (nothing to register here). */
object xb7 {
    fun a() {}
}

/** The keyset manager's builder: [f] the key template, [h] where the keyset is kept, [g] the master key's URI. */
class if_ {
    var f: String? = null
    var context: Context? = null
    var masterKeyUri: String? = null

    fun h(context: Context, keysetName: String, prefName: String) {
        this.context = context
    }

    fun g(masterKeyUri: String) {
        this.masterKeyUri = masterKeyUri
    }

    fun a() = Manager()

    class Manager {
        val b = Keyset()
    }

    class Keyset {
        fun c() = Handle()
    }

    class Handle {
        fun <T> b(primitive: Class<T>): wb7 = object : wb7 {
            override fun newEncryptingStream(out: OutputStream) = out
            override fun newDecryptingStream(input: InputStream) = input
        }
    }

    companion object {
        fun a() = if_()
    }
}
