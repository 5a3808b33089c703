// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzt), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// The ads code's shared state; zzj gives the part that records what an ad's page reports (zzb: the page
// asked to stop its video, zzg: the page's content gate was reached).
package com.google.android.gms.ads.internal;

public final class zzt {
    private static final PageState PAGE_STATE = new PageState();

    private zzt() {
    }

    public static PageState zzj() {
        return PAGE_STATE;
    }

    public static final class PageState {
        private int stopRequests;
        private int gateHits;

        public synchronized void zzb() {
            stopRequests++;
        }

        public synchronized void zzg() {
            gateHits++;
        }
    }
}
