// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzgsh), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// Tells whether a number is a valid value of a message enum.
package com.google.android.gms.internal.ads;

public interface zzgsh {
    boolean zza(int number);
}
