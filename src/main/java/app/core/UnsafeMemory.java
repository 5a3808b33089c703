/*
 * The static fields initialize in declaration order: UNSAFE is loaded first, because
 * bufferAddressOffset reads it. Callers choose the big- or little-endian byte methods themselves,
 * for example by checking bigEndian.
 */
package app.core;

import java.lang.reflect.Field;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

import sun.misc.Unsafe;

/**
 * Raw memory access through sun.misc.Unsafe (protobuf's UnsafeUtil): a direct buffer's address, single bytes
 * at an address, and single bytes inside an object read and written through the aligned int that holds them,
 * in the platform's byte order.
 */
public class UnsafeMemory {
    public static final Unsafe UNSAFE = loadUnsafe();
    public static final boolean bigEndian = ByteOrder.nativeOrder() == ByteOrder.BIG_ENDIAN;
    /**
     * Must stay declared after UNSAFE; if it came first, UNSAFE would still be null while this
     * offset is computed. It is -1 when Buffer has no address field.
     */
    private static final long BUFFER_ADDRESS_OFFSET = bufferAddressOffset();

    protected UnsafeMemory() {
    }

    private static Unsafe loadUnsafe() {
        try {
            // If this lookup fails, class initialization throws, so no member of the class can be
            // used.
            Field f = Unsafe.class.getDeclaredField("theUnsafe");
            f.setAccessible(true);
            return (Unsafe) f.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("sun.misc.Unsafe is not available", e);
        }
    }

    private static long bufferAddressOffset() {
        try {
            return UNSAFE.objectFieldOffset(Buffer.class.getDeclaredField("address"));
        } catch (NoSuchFieldException e) {
            return -1L;
        }
    }

    /** The native address of a direct buffer's memory. */
    public static long addressOf(ByteBuffer buffer) {
        if (BUFFER_ADDRESS_OFFSET < 0) {
            throw new UnsupportedOperationException("no buffer address field on this platform");
        }
        return UNSAFE.getLong(buffer, BUFFER_ADDRESS_OFFSET);
    }

    public static byte getByte(long address) {
        return UNSAFE.getByte(address);
    }

    public static boolean getBooleanBigEndian(Object target, long offset) {
        // Example: offset 6 reads the int at 4 and takes byte 2. The big-endian shift is (~6 & 3)
        // × 8 = 8, while the little-endian one below is 2 × 8 = 16.
        return (byte) ((UNSAFE.getInt(target, offset & ~3L) >>> (int) (((~offset) & 3) << 3)) & 0xFF) != 0;
    }

    public static boolean getBooleanLittleEndian(Object target, long offset) {
        return (byte) ((UNSAFE.getInt(target, offset & ~3L) >>> (int) ((offset & 3) << 3)) & 0xFF) != 0;
    }

    public static void putByteBigEndian(Object target, long offset, byte value) {
        int intValue = UNSAFE.getInt(target, offset & ~3L);
        int shift = ((~(int) offset) & 3) << 3;
        // The value is masked with 0xFF so a negative byte's sign bits cannot spill into the other
        // three bytes, which are written back unchanged.
        int output = (intValue & ~(0xFF << shift)) | ((0xFF & value) << shift);
        UNSAFE.putInt(target, offset & ~3L, output);
    }

    public static void putByteLittleEndian(Object target, long offset, byte value) {
        int intValue = UNSAFE.getInt(target, offset & ~3L);
        int shift = (((int) offset) & 3) << 3;
        int output = (intValue & ~(0xFF << shift)) | ((0xFF & value) << shift);
        UNSAFE.putInt(target, offset & ~3L, output);
    }
}
