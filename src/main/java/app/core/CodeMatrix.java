package app.core;

/**
 * The module grid a barcode is drawn from: width by height cells.
 */
public final class CodeMatrix {
    public final int width;
    public final int height;

    public CodeMatrix(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
