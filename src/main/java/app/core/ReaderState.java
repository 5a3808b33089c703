/*
 * Mutable reader progress with no methods; values starts null, offset and count at zero, items
 * empty.
 */
package app.core;

import java.util.ArrayList;

public final class ReaderState {
    public int[] values = null;
    public ReaderHeader header;
    public int index;
    public int offset = 0;
    public int count = 0;
    public int marker;
    public int size;
    public int pending;
    public boolean complete;
    public final ArrayList items = new ArrayList();
    public int limit;
}
