package app.core;

public final class CollectionIterator extends ByteSequence.ByteIterator {

    public final ByteSequence collection;
    public int index = 0;
    /**
     * The size is captured at construction, so hasNext does not see later changes to the
     * sequence's size.
     */
    public final int size;

    public CollectionIterator(ByteSequence byteSequence) {
        this.collection = byteSequence;
        this.size = byteSequence.size();
    }

    @Override
    public final boolean hasNext() {
        return this.index < this.size;
    }
}
