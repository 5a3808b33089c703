package app.core;

import android.net.Uri;

import androidx.core.provider.FontsContractCompat;

/** A font file a provider returned (androidx.core's FontsContractCompat.FontInfo): its URI, weight and italic. */
public class FontFileInfo extends FontsContractCompat.FontInfo {
    public FontFileInfo(Uri uri, int ttcIndex, int weight, boolean italic, int resultCode) {
        super(uri, ttcIndex, weight, italic, resultCode);
    }
}
