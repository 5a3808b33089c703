package app.core;

import android.util.Size;

/** Corrects the output sizes a camera reports for a format (drops sizes known not to work). */
public interface SizeFilter {
    Size[] filter(Size[] sizes, int format);
}
