/*
 * Thin static wrapper that forwards a checksum request for one package straight to PackageManager.
 */
package app.core;

import android.content.pm.PackageManager;

import com.google.ads.interactivemedia.v3.internal.aox;

import java.security.cert.CertificateEncodingException;
import java.util.ArrayList;

public final class ChecksumRequester {
    public static void requestChecksums(PackageManager packageManager, String packageName, ArrayList trustedInstallers, aox listener) throws PackageManager.NameNotFoundException, CertificateEncodingException {
        // Passing false leaves split APKs out; the checksum types value, the installer list and
        // the listener are passed through unchanged.
        packageManager.requestChecksums(packageName, false, 8, trustedInstallers, listener);
    }
}
