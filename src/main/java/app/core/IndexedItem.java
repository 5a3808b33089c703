package app.core;

/** An item that knows its position in the list it came from. */
public abstract class IndexedItem {
    public final int index;

    protected IndexedItem(int index) {
        this.index = index;
    }
}
