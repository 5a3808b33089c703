/*
 * Gathers a name, a value and optional extra text while parsing. commitItem then turns them into
 * an ItemEntry, if one is pending.
 */
package app.core;

import java.util.ArrayList;

/**
 * Collects the parts of one item and adds it to {@link #items} when it is complete.
 */
public final class ItemBuilder {
    /**
     * Set while parts are being collected; commitItem does nothing until it is true.
     */
    public boolean pending = false;
    public int depth = 1;
    public String name;
    public String value;
    public StringBuilder buffer;
    public StringBuilder valueBuffer;
    public final StringBuilder textBuffer = new StringBuilder();
    public char separator;
    public final ArrayList items = new ArrayList<>();

    public void commitItem() {
        if (!pending) {
            return;
        }
        // The value is unescaped as is. The extra text is unescaped only when valueBuffer exists,
        // so the entry holds null text otherwise.
        String unescapeValue = TextUnescaper.unescape(value);

        String unescapeText = null;
        if (valueBuffer != null) {
            String str = valueBuffer.toString();
            unescapeText = TextUnescaper.unescape(str);
        }
        items.add(new ItemEntry(name, unescapeValue, unescapeText));

        // Resets only the per-item fields. depth, separator, textBuffer and the collected items
        // carry over to the next item.
        buffer = null;
        pending = false;
        name = null;
        value = null;
        valueBuffer = null;
    }
}
