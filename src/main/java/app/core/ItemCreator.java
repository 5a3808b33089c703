/*
 * Contract for building a CodeMatrix from text, a CodeFormat, two ints and an EnumMap.
 */
package app.core;

import java.util.EnumMap;

public interface ItemCreator {
    CodeMatrix create(String str, CodeFormat format, int i, int i2, EnumMap enumMap);
}
