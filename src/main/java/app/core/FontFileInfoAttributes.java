package app.core;

/** Reads a {@link FontFileInfo}'s weight and italic for {@link TypefaceLoader#selectBest}. */
public final class FontFileInfoAttributes implements TypefaceLoader.FontAttributes<FontFileInfo> {
    @Override
    public int getWeight(FontFileInfo font) {
        return font.getWeight();
    }

    @Override
    public boolean isItalic(FontFileInfo font) {
        return font.isItalic();
    }
}
