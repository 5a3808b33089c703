package app.core;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.oned.OneDimensionalCodeWriter;

import java.util.Set;

/** A one-row barcode writer: subclasses give the bars, the library renders them into a matrix. */
public abstract class OneDimensionalWriter extends OneDimensionalCodeWriter {
    public abstract Set<BarcodeFormat> getSupportedFormats();
}
