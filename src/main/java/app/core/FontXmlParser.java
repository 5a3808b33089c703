package app.core;

import androidx.core.content.res.FontResourcesParserCompat;

/** The font XML parser's types (androidx.core's FontResourcesParserCompat). */
public final class FontXmlParser {
    private FontXmlParser() {
    }

    /** A parsed font family resource (FontResourcesParserCompat.FamilyResourceEntry). */
    public interface FamilyEntry extends FontResourcesParserCompat.FamilyResourceEntry {
    }
}
