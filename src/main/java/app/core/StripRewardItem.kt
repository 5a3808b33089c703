/*
 * Bundles several interface implementations into one class whose behaviour depends on kind only in
 * zza(Int). transcode turns a GIF drawable's decoder data into a byte-array resource, and
 * RewardItem reports a fixed amount of 1. The companion object holds debug-string helpers for
 * objects and continuations. It also has two helpers that read, or read and replace, a list stored
 * at a raw field offset through UnsafeAccess.
 */
package app.core

import com.google.android.gms.ads.internal.util.zzbb
import com.google.android.gms.ads.rewarded.RewardItem
import com.google.android.gms.internal.ads.zzgsg
import com.google.android.gms.internal.ads.zzgsj
import com.google.android.gms.internal.cast.zzsk
import com.google.android.gms.internal.cast.zzsn
import com.google.android.gms.internal.gtm.zzabk
import com.google.android.gms.internal.gtm.zzvo
import com.google.android.gms.internal.gtm.zzxx
import com.google.android.gms.internal.gtm.zzxy
import com.google.android.gms.internal.measurement.zzcw
import com.google.android.gms.internal.measurement.zzjq
import com.google.android.gms.internal.mlkit_vision_barcode.zzd
import com.google.android.gms.internal.pal.zzadc
import com.google.android.gms.internal.pal.zzhv
import com.google.android.gms.internal.pal.zzrc
import com.google.android.gms.internal.play_billing.zzdg

import java.nio.Buffer
import java.util.concurrent.Callable

import kotlin.coroutines.Continuation

class StripRewardItem(val kind: Int) :
    Transcoder<GifDrawable, ByteArray>,
    RewardItem,
    zzgsg,
    zzbb,
    zzgsj,
    zzsk,
    zzsn,
    zzxy,
    zzcw,
    zzd,
    zzhv,
    zzrc,
    zzadc,
    zzdg {

    // The second argument is not used
    constructor(kind: Int, extra: Int) : this(kind)

    // Copies the drawable's encoded data into a byte array resource
    override fun transcode(resource: Resource<GifDrawable>, options: Options): Resource<ByteArray> {
        val buffer = resource.get().state.frameLoader.gifDecoder.data.asReadOnlyBuffer()
        val safeArray =
            if (!buffer.isReadOnly && buffer.hasArray()) {
                ByteBufferUtil.SafeArray(buffer.array(), buffer.arrayOffset(), buffer.limit())
            } else {
                null
            }
        // The backing array is handed over without a copy only when it starts at offset 0 and the
        // limit spans the whole array; otherwise the bytes up to the limit are copied.
        val bytes =
            if (safeArray != null && safeArray.offset == 0 && safeArray.limit == safeArray.data.size) {
                buffer.array()
            } else {
                // The Buffer cast binds the call to Buffer.position rather than the ByteBuffer
                // override, and rewinding to 0 copies from the start whatever the source position
                // was.
                val readOnlyBuffer = buffer.asReadOnlyBuffer()
                val copy = ByteArray(readOnlyBuffer.limit())
                (readOnlyBuffer as Buffer).position(0)
                readOnlyBuffer.get(copy)
                copy
            }
        return BytesResource(bytes)
    }

    /**
     * Only kind 18 uses zzabk.zzb; every other kind, such as 0, uses zzvo.zzb.
     */
    override fun zza(i: Int): zzxx =
        when (kind) {
            18 -> zzabk.zzb(i)
            else -> zzvo.zzb(i)
        }

    override fun getAmount(): Int = 1

    override fun getType(): String = ""

    override fun zza(runnable: Runnable): Runnable = runnable

    override fun zza(callable: Callable<*>): Callable<*> = callable

    companion object {

        /**
         * Uses the identity hash, not an overridden hashCode, printed in hex: an identity hash of
         * 255 gives "ff".
         */
        @JvmStatic
        fun hexAddress(obj: Any?): String = Integer.toHexString(System.identityHashCode(obj))

        @JvmStatic
        fun toDebugString(continuation: Continuation<*>): String =
            if (continuation is DispatchedContinuation<*>) {
                continuation.toString()
            } else {
                // If the continuation's toString throws, its class name is used instead, so the
                // helper still returns a string.
                runCatching { "$continuation@${hexAddress(continuation)}" }
                    .getOrElse { continuation.javaClass.name + "@" + hexAddress(continuation) }
            }

        // Returns the list stored at the offset, replacing it with a modifiable copy if needed
        @JvmStatic
        fun mutableListAt(message: Any, offset: Long): zzjq<*> {
            var list = UnsafeAccess.getObject(offset, message) as zzjq<*>
            if (!list.zzc()) {
                val size = list.size
                // New capacity is 10 for an empty list and double the size otherwise, so size 4
                // gives 8. The new list is written back, so later reads at the offset see it.
                list = list.zza(if (size == 0) 10 else size shl 1)
                UnsafeAccess.putObject(message, offset, list)
            }
            return list
        }

        @JvmStatic
        fun makeImmutableListAt(message: Any, offset: Long) {
            (UnsafeAccess.getObject(offset, message) as zzjq<*>).zzb()
        }
    }
}
