package app.core;

/**
 * An immutable sequence of bytes, read by index.
 */
public abstract class ByteSequence {
    public abstract byte byteAt(int index);

    public abstract int size();

    /**
     * A sequence holding a copy of the given bytes.
     */
    public static ByteSequence copyFrom(byte[] bytes) {
        return new ArrayByteSequence(bytes.clone());
    }

    /**
     * Walks the bytes of a sequence.
     */
    public abstract static class ByteIterator {
        public abstract boolean hasNext();
    }

    private static final class ArrayByteSequence extends ByteSequence {
        private final byte[] bytes;

        ArrayByteSequence(byte[] bytes) {
            this.bytes = bytes;
        }

        @Override
        public byte byteAt(int index) {
            return bytes[index];
        }

        @Override
        public int size() {
            return bytes.length;
        }
    }
}
