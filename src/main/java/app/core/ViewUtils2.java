/*
 * Static helpers for spans, null checks, byte arrays, Poly1305, download listing, date formats,
 * fragment results and card padding, plus instance methods implementing several interfaces. The
 * byte helpers feed each other: readLittleEndianInt and writeLittleEndianLong pack and unpack the
 * Poly1305 limbs and tag, and xorBytes delegates to xorRange. The card methods share one path:
 * updateCardRadius stores the new values on the drawable and then always recomputes padding.
 */
package app.core;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableStringBuilder;
import android.util.Log;

import androidx.cardview.widget.CardView$a;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.google.android.gms.internal.cast.zzsl;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class ViewUtils2 implements EventListener, ResultProvider, ThreadChecks.ThreadGuard, ColorParser, zzsl {
    public static final ViewUtils2 INSTANCE_A = new ViewUtils2();
    public static final ViewUtils2 INSTANCE_B = new ViewUtils2();
    public static final SemaphoreState REMOVED_TASK = new SemaphoreState("REMOVED_TASK", 2);
    public static final SemaphoreState CLOSED_EMPTY = new SemaphoreState("CLOSED_EMPTY", 2);
    public static final ViewUtils2 INSTANCE_C = new ViewUtils2();
    public static final ViewUtils2 INSTANCE_D = new ViewUtils2();
    public static final ViewUtils2 INSTANCE_E = new ViewUtils2();
    public static final ViewUtils2 INSTANCE_F = new ViewUtils2();
    public static final ViewUtils2 INSTANCE_G = new ViewUtils2();
    public static final ViewUtils2 INSTANCE_H = new ViewUtils2();

    /**
     * Before setting the span, any span of the same class with the same start, end and flags 33
     * (Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) is removed. Calling this twice therefore leaves one span
     * rather than two.
     */
    public static void applySpanOnce(SpannableStringBuilder builder, Object span, int start, int end) {
        for (Object existing : builder.getSpans(start, end, span.getClass())) {
            if (builder.getSpanStart(existing) == start && builder.getSpanEnd(existing) == end && builder.getSpanFlags(existing) == 33) {
                builder.removeSpan(existing);
            }
        }
        builder.setSpan(span, start, end, 33);
    }

    /**
     * Only the first count elements are checked; the exception message carries the index of the
     * first null found.
     */
    public static void checkElementsNotNull(int count, Object[] elements) {
        for (int i = 0; i < count; i++) {
            if (elements[i] == null) {
                throw new NullPointerException(Messages.format("at index ", i));
            }
        }
    }

    /**
     * Poly1305 tag of data under a 32-byte key. The first 16 bytes give r and the last 16 give s,
     * which is added at the end. The accumulator h and r are held as five 26-bit limbs in longs,
     * so products and sums fit without overflow.
     */
    public static byte[] poly1305Mac(byte[] key, byte[] data) {
        if (key.length != 32) {
            throw new IllegalArgumentException("The key length in bytes must be 32.");
        }
        // Each limb comes from a 4-byte read at offsets 0, 3, 6, 9 and 12, shifted by 0, 2, 4, 6
        // and 8 bits. The second mask on each limb applies the clamping of r that the standard
        // requires.
        long r0 = (readLittleEndianInt(0, key) >> 0) & 67108863;
        long r1 = (readLittleEndianInt(3, key) >> 2) & 67108863 & 67108611;
        long r2 = (readLittleEndianInt(6, key) >> 4) & 67108863 & 67092735;
        long r3 = (readLittleEndianInt(9, key) >> 6) & 67108863 & 66076671;
        long r4 = (readLittleEndianInt(12, key) >> 8) & 67108863 & 1048575;
        // Multiplying by 5 folds products above 2^130 back in, since 2^130 is congruent to 5
        // modulo 2^130-5.
        long s1 = r1 * 5;
        long s2 = r2 * 5;
        long s3 = r3 * 5;
        long s4 = r4 * 5;
        // The 17-byte block holds up to 16 data bytes plus a 1 byte right after them. For a 5-byte
        // tail, block[0..4] hold the data, block[5] is 1 and the rest are zeroed. With empty data
        // the loop never runs and the tag is s alone.
        byte[] block = new byte[17];
        int offset = 0;
        long h0 = 0;
        long h1 = 0;
        long h2 = 0;
        long h3 = 0;
        long h4 = 0;
        while (offset < data.length) {
            int min = Math.min(16, data.length - offset);
            System.arraycopy(data, offset, block, 0, min);
            block[min] = 1;
            if (min != 16) {
                Arrays.fill(block, min + 1, 17, (byte) 0);
            }
            long n0 = h0 + ((readLittleEndianInt(0, block) >> 0) & 67108863);
            long n1 = h1 + ((readLittleEndianInt(3, block) >> 2) & 67108863);
            long n2 = h2 + ((readLittleEndianInt(6, block) >> 4) & 67108863);
            long n3 = h3 + ((readLittleEndianInt(9, block) >> 6) & 67108863);
            // For a full block, block[16] is 1 and shifting it by 24 sets bit 128, because limb 4
            // starts at bit 104.
            long n4 = h4 + (((readLittleEndianInt(12, block) >> 8) & 67108863) | (block[16] << 24));
            // Schoolbook multiplication of h by r modulo 2^130-5, with each limb's carry (bits
            // above 26) passed to the next.
            long d0 = (n4 * s1) + (n3 * s2) + (n2 * s3) + (n1 * s4) + (n0 * r0);
            long d1 = (n4 * s2) + (n3 * s3) + (n2 * s4) + (n1 * r0) + (n0 * r1) + (d0 >> 26);
            long d2 = (n4 * s3) + (n3 * s4) + (n2 * r0) + (n1 * r1) + (n0 * r2) + (d1 >> 26);
            long d3 = (n4 * s4) + (n3 * r0) + (n2 * r1) + (n1 * r2) + (n0 * r3) + (d2 >> 26);
            long d4 = (n4 * r0) + (n3 * r1) + (n2 * r2) + (n1 * r3) + (n0 * r4) + (d3 >> 26);
            h4 = d4 & 67108863;
            // The carry out of the top limb is multiplied by 5 and folded back into limb 0.
            long carry = ((d4 >> 26) * 5) + (d0 & 67108863);
            offset += 16;
            h2 = d2 & 67108863;
            h3 = d3 & 67108863;
            h0 = carry & 67108863;
            h1 = (d1 & 67108863) + (carry >> 26);
        }
        // Full carry pass after the last block, so each limb fits in 26 bits before the final
        // reduction.
        long carry2 = h2 + (h1 >> 26);
        long m2 = carry2 & 67108863;
        long carry3 = h3 + (carry2 >> 26);
        long m3 = carry3 & 67108863;
        long carry4 = h4 + (carry3 >> 26);
        long m4 = carry4 & 67108863;
        long carry0 = ((carry4 >> 26) * 5) + h0;
        long m0 = carry0 & 67108863;
        long m1 = (h1 & 67108863) + (carry0 >> 26);
        // g = h + 5 - 2^130; h is kept when g goes negative
        long g0 = m0 + 5;
        long g1 = m1 + (g0 >> 26);
        long g2 = m2 + (g1 >> 26);
        long g3 = m3 + (g2 >> 26);
        long g4 = m4 + (g3 >> 26) - 67108864;
        // keepH is all ones when g4 is negative (h < 2^130-5) and zero otherwise, so the masks
        // pick h or g without branching on the value.
        long keepH = g4 >> 63;
        long keepG = ~keepH;
        long sel1 = (m1 & keepH) | (g1 & 67108863 & keepG);
        long sel2 = (m2 & keepH) | (g2 & 67108863 & keepG);
        long sel3 = (g3 & 67108863 & keepG) | (m3 & keepH);
        // The 26-bit limbs are repacked into four 32-bit words, and s is added word by word; the
        // bits above 32 of each word carry into the next through >> 32.
        long word0 = readLittleEndianInt(16, key) + (((m0 & keepH) | (g0 & 67108863 & keepG) | (sel1 << 26)) & 4294967295L);
        long word1 = readLittleEndianInt(20, key) + (((sel1 >> 6) | (sel2 << 20)) & 4294967295L) + (word0 >> 32);
        long word2 = readLittleEndianInt(24, key) + (((sel2 >> 12) | (sel3 << 14)) & 4294967295L) + (word1 >> 32);
        long word3 = (readLittleEndianInt(28, key) + (((sel3 >> 18) | (((g4 & keepG) | (m4 & keepH)) << 8)) & 4294967295L) + (word2 >> 32)) & 4294967295L;
        byte[] tag = new byte[16];
        writeLittleEndianLong(0, word0 & 4294967295L, tag);
        writeLittleEndianLong(4, word1 & 4294967295L, tag);
        writeLittleEndianLong(8, word2 & 4294967295L, tag);
        writeLittleEndianLong(12, word3, tag);
        return tag;
    }

    /**
     * The running total is checked before each addition, so a total past Integer.MAX_VALUE throws
     * GeneralSecurityException before anything is allocated.
     */
    public static byte[] concatBytes(byte[]... arrays) {
        try {
            int total = 0;
            for (byte[] array : arrays) {
                if (total > Integer.MAX_VALUE - array.length) {
                    throw new GeneralSecurityException("exceeded size limit");
                }
                total += array.length;
            }
            byte[] result = new byte[total];
            int offset = 0;
            for (byte[] array : arrays) {
                System.arraycopy(array, 0, result, offset, array.length);
                offset += array.length;
            }
            return result;
        } catch (Throwable th) {
            // rethrow lets the checked GeneralSecurityException escape even though this method
            // declares no checked exceptions.
            throw rethrow(th);
        }
    }

    /**
     * Reads every stored download, then for each pending download removes stored entries whose id
     * matches and appends the pending one. Pending downloads therefore replace stored ones with
     * the same id and end up at the end of the list.
     */
    public static final ArrayList getAllDownloads(DownloadState downloadState) {
        NullChecks.checkNotNullParameter(downloadState, "<this>");
        androidx.media3.exoplayer.offline.a.a_2 cursor = downloadState.downloadIndex.d();
        NullChecks.checkNotNullExpressionValue(cursor, "downloadIndex.getDownloads()");
        ArrayList loaded = new ArrayList();
        // A cursor starts before the first row, so stepping to position + 1 visits each row once
        // and stops when the move fails.
        while (cursor.c.moveToPosition(cursor.c.getPosition() + 1)) {
            loaded.add(androidx.media3.exoplayer.offline.a.k(cursor.c));
        }
        ArrayList mutableList = ListUtils.toMutableList(loaded);
        cursor.close();
        for (PendingDownload pendingDownload : downloadState.pending) {
            String id = pendingDownload.request.id;
            NullChecks.checkNotNullExpressionValue(id, "download.request.id");
            MutableCollections.removeMatching(mutableList, new SlugMatcher(id));
            mutableList.add(pendingDownload);
        }
        return mutableList;
    }

    /**
     * Date styles 0 to 3 and time styles 0 to 3 pick fixed US patterns; other values throw. Time
     * styles 0 and 1 both include the zone. For example, (2, 3) gives "MMM d, yyyy h:mm a".
     */
    public static SimpleDateFormat createDateFormat(int dateStyle, int timeStyle) {
        String str;
        StringBuilder sb = new StringBuilder();
        if (dateStyle != 0) {
            if (dateStyle == 1) {
                str = "MMMM d, yyyy";
            } else if (dateStyle == 2) {
                str = "MMM d, yyyy";
            } else if (dateStyle == 3) {
                str = "M/d/yy";
            } else {
                throw new IllegalArgumentException(Messages.format("Unknown DateFormat style: ", dateStyle));
            }
        } else {
            str = "EEEE, MMMM d, yyyy";
        }
        sb.append(str).append(" ");
        if (timeStyle != 0 && timeStyle != 1) {
            if (timeStyle == 2) {
                str = "h:mm:ss a";
            } else if (timeStyle == 3) {
                str = "h:mm a";
            } else {
                throw new IllegalArgumentException(Messages.format("Unknown DateFormat style: ", timeStyle));
            }
        } else {
            str = "h:mm:ss a z";
        }
        sb.append(str);
        return new SimpleDateFormat(sb.toString(), Locale.US);
    }

    /**
     * Byte offset is the least significant. The mask turns the int result into an unsigned value,
     * so bytes 01 00 00 80 give 2147483649 rather than a negative number.
     */
    public static long readLittleEndianInt(int offset, byte[] bytes) {
        return 4294967295L & (((bytes[offset + 3] & 255) << 24) | (bytes[offset] & 255) | ((bytes[offset + 1] & 255) << 8) | ((bytes[offset + 2] & 255) << 16));
    }

    /**
     * With a null nodeSet: one key returns the map's value directly, several keys combine their
     * values into a new NodeSet, and null or empty keys return null. With a non-null nodeSet, the
     * value for each key is added to it and the same nodeSet is returned; null or empty keys leave
     * it unchanged.
     */
    public static NodeSet collectNodes(NodeSet nodeSet, String[] keys, Map map) {
        if (nodeSet == null) {
            if (keys != null) {
                if (keys.length == 1) {
                    return (NodeSet) map.get(keys[0]);
                }
                if (keys.length <= 1) {
                    return null;
                }
                NodeSet combined = new NodeSet();
                for (String key : keys) {
                    combined.add((NodeSet) map.get(key));
                }
                return combined;
            }
        } else if (keys == null || keys.length != 1) {
            if (keys != null && keys.length > 1) {
                for (String key : keys) {
                    nodeSet.add((NodeSet) map.get(key));
                }
            }
            return nodeSet;
        } else {
            nodeSet.add((NodeSet) map.get(keys[0]));
        }
        return nodeSet;
    }

    public static final void setFragmentResult(Bundle bundle, Fragment fragment, String key) {
        NullChecks.checkNotNullParameter(fragment, "<this>");
        FragmentManager parentFragmentManager = fragment.getParentFragmentManager();
        FragmentManager.k listener = parentFragmentManager.l.get(key);
        // When a listener is registered under key and the check against STARTED passes, the bundle
        // goes straight to that listener's g. Otherwise the bundle is put in the manager's k map
        // under key, replacing any earlier one.
        if (listener != null && listener.c.b().a(androidx.lifecycle.f.b.STARTED)) {
            listener.g(bundle, key);
        } else {
            parentFragmentManager.k.put(key, bundle);
        }
        if (FragmentManager.J(2)) {
            Log.v("FragmentManager", "Setting fragment result with key " + key + " and result " + bundle);
        }
    }

    public static final void setFragmentResultListener(Fragment fragment, String key, BinaryFunction binaryFunction) {
        NullChecks.checkNotNullParameter(fragment, "<this>");
        // Registers through a0 with this fragment as the owner, wrapping binaryFunction in a
        // FragmentResultAdapter.
        fragment.getParentFragmentManager().a0(key, fragment, new FragmentResultAdapter(binaryFunction, 3));
    }

    /**
     * Only the low four bytes are written, least significant first; for example, 0x01020304
     * becomes 04 03 02 01.
     */
    public static void writeLittleEndianLong(int offset, long value, byte[] bytes) {
        for (int i = 0; i < 4; i++) {
            bytes[offset + i] = (byte) (255 & value);
            value >>= 8;
        }
    }

    public static final void xorBuffers(ByteBuffer output, ByteBuffer first, ByteBuffer second, int length) {
        // All three buffers are checked before any byte is written; a successful call advances
        // each position by length.
        if (length < 0 || first.remaining() < length || second.remaining() < length || output.remaining() < length) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        for (int i = 0; i < length; i++) {
            output.put((byte) (first.get() ^ second.get()));
        }
    }

    public static final byte[] xorRange(byte[] first, int firstOffset, byte[] second, int secondOffset, int length) {
        // The bounds are written as subtractions so that offset plus length cannot overflow an
        // int.
        if (length < 0 || first.length - length < firstOffset || second.length - length < secondOffset) {
            throw new IllegalArgumentException("That combination of buffers, offsets and length to xor result in out-of-bond accesses.");
        }
        byte[] result = new byte[length];
        for (int i = 0; i < length; i++) {
            result[i] = (byte) (first[i + firstOffset] ^ second[secondOffset + i]);
        }
        return result;
    }

    public static final byte[] xorBytes(byte[] x, byte[] y) {
        if (x.length != y.length) {
            throw new IllegalArgumentException("The lengths of x and y should match.");
        }
        // The lengths must match, and the whole of both arrays is XORed into a new array.
        return xorRange(x, 0, y, 0, x.length);
    }

    @Override // app.core.EventListener
    public void onEvent(ViewEvent viewEvent) {
    }

    @Override // app.core.ColorParser
    public Object parseColor(JsonTokenReader reader, float scale) {
        // When peek returns 1, the components are wrapped in begin/endArray. A fourth component is
        // read only when peek returns 7; otherwise alpha is 1.0.
        boolean inArray = reader.peek() == 1;
        if (inArray) {
            reader.beginArray();
        }
        double red = reader.nextDouble();
        double green = reader.nextDouble();
        double blue = reader.nextDouble();
        double alpha = reader.peek() == 7 ? reader.nextDouble() : 1.0d;
        if (inArray) {
            reader.endArray();
        }
        // Components are scaled by 255 only when red, green and blue are all at most 1, and alpha
        // only when it is also at most 1. For example, [1, 0.5, 0] gives red 255, green 127 after
        // truncation, blue 0 and alpha 255. With [255, 128, 0], alpha stays 1.
        if (red <= 1.0d && green <= 1.0d && blue <= 1.0d) {
            red *= 255.0d;
            green *= 255.0d;
            blue *= 255.0d;
            if (alpha <= 1.0d) {
                alpha *= 255.0d;
            }
        }
        return Integer.valueOf(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
    }

    @Override
    public boolean isEnabledFlag() {
        return DescriptorBuilder.isEnabled(this);
    }

    public boolean isMainThreadId(long threadId) {
        // The thread ids are compared rather than the Thread objects.
        return Looper.getMainLooper().getThread().getId() == threadId;
    }

    @Override // app.core.ThreadChecks.ThreadGuard
    public boolean isMainThread(Thread thread) {
        return isMainThreadId(thread.getId());
    }

    @Override // app.core.ResultProvider
    public LayoutResult computeResult(LayoutContext layoutContext, List list) {
        // Always returns null, whatever the input.
        return null;
    }

    @Override
    public Iterable iterateItems(Object item) {
        CallableMember callableMember = (CallableMember) item;
        StateHolder<Object>[] states = StateRegistry.states;
        // Returns the descriptors overridden by the member's original, not by the member itself.
        return callableMember.getOriginal().getOverriddenDescriptors();
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public static int nextApiLevel(int i) {
        // Inputs 0 to 14 return input + 1, and 16 returns 17. Every other input, including 15 and
        // negative values, returns 0.
        switch (i) {
            case 0:
                return 1;
            case 1:
                return 2;
            case 2:
                return 3;
            case 3:
                return 4;
            case 4:
                return 5;
            case 5:
                return 6;
            case 6:
                return 7;
            case 7:
                return 8;
            case 8:
                return 9;
            case 9:
                return 10;
            case 10:
                return 11;
            case 11:
                return 12;
            case 12:
                return 13;
            case 13:
                return 14;
            case 14:
                return 15;
            case 16:
                return 17;
            default:
                return 0;
        }
    }

    public void updateCardRadius(CardViewDelegate cardViewDelegate, float radius) {
        CardView$a delegate = (CardView$a) cardViewDelegate;
        RoundedCardDrawable drawable = (RoundedCardDrawable) delegate.a;
        boolean useCompatPadding = delegate.this$0.getUseCompatPadding();
        boolean preventCornerOverlap = delegate.this$0.getPreventCornerOverlap();
        // The drawable is updated and redrawn only when the radius or either flag has changed, but
        // padding is recomputed on every call.
        if (radius != drawable.radius || drawable.useCompatPadding != useCompatPadding || drawable.preventCornerOverlap != preventCornerOverlap) {
            drawable.radius = radius;
            drawable.useCompatPadding = useCompatPadding;
            drawable.preventCornerOverlap = preventCornerOverlap;
            drawable.updatePaint(null);
            drawable.invalidateSelf();
        }
        updateCardPadding(cardViewDelegate);
    }

    public void updateCardPadding(CardViewDelegate cardViewDelegate) {
        CardView$a delegate = (CardView$a) cardViewDelegate;
        // Without compat padding, all four padding values are zero.
        if (!delegate.this$0.getUseCompatPadding()) {
            delegate.a(0, 0, 0, 0);
            return;
        }
        float radius = ((RoundedCardDrawable) delegate.a).radius;
        float maxRadius = ((RoundedCardDrawable) delegate.a).maxRadius;
        float sidePadding;
        if (delegate.this$0.getPreventCornerOverlap()) {
            // When corner overlap is prevented, the side padding grows by (1 - COMPAT_MULTIPLIER)
            // times maxRadius. Otherwise it equals the radius, so a radius of 4.2 gives paddingX 5
            // after ceil.
            sidePadding = (float) (((1.0 - CardMath.COMPAT_MULTIPLIER) * maxRadius) + radius);
        } else {
            int cornerInset = CardMath.CORNER_INSET;
            sidePadding = radius;
        }
        int paddingX = (int) Math.ceil(sidePadding);
        // The vertical value comes from CardMath.calculateHorizontalPadding, and both values are
        // passed to a as (x, y, x, y).
        int paddingY = (int) Math.ceil(CardMath.calculateHorizontalPadding(radius, maxRadius, delegate.this$0.getPreventCornerOverlap()));
        delegate.a(paddingX, paddingY, paddingX, paddingY);
    }
}
