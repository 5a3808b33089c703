/*
 * Builds a barcode scanning session for the options passed as the key, choosing between two
 * detector implementations based on what is installed on the device. The module name depends on
 * whether the feature is bundled, and the same module info goes to both the detector and the
 * ScannerSession that wraps it.
 */
package app.core;

import android.content.Context;

import com.google.android.gms.common.GoogleApiAvailabilityLight;
import com.google.android.gms.dynamite.DynamiteModule;
import com.google.android.gms.internal.mlkit_vision_barcode.zzcv;
import com.google.android.gms.internal.mlkit_vision_barcode.zztx;
import com.google.android.gms.internal.mlkit_vision_barcode.zzui;

public final class BarcodeDetectorFactory extends DetectorFactory {

    public final ContextProvider contextProvider;

    public BarcodeDetectorFactory(ContextProvider contextProvider) {
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object createDetector(Object key) {
        BarcodeScanOptions options = (BarcodeScanOptions) key;
        Context context = contextProvider.getContext();

        zztx moduleInfo =
                zzui.zzb(!FeatureFlags.isBundled() ? "play-services-mlkit-barcode-scanning" : "barcode-scanning");

        zzcv optionalModuleFeature =
                BarcodeDetector.OPTIONAL_FEATURE;

        final BarcodeDetectorApi detector;

        // The legacy detector is used only when no local barcode module is present (version 0 or
        // less) and the services APK version is below 204500000; if either check fails, the newer
        // detector is chosen.
        if (DynamiteModule.getLocalVersion(context, "com.google.mlkit.dynamite.barcode") <= 0 && GoogleApiAvailabilityLight.getInstance().getApkVersion(context) < 204500000)
            detector = new LegacyBarcodeDetector(context, options, moduleInfo);
        else
            detector = new BarcodeDetector(context, options, moduleInfo);

        return new ScannerSession(contextProvider, options, detector, moduleInfo);
    }
}
