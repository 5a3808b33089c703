/*
 * Once started, passes the stored text to zza on a new zzbzt built with null, on its own thread.
 */
package app.core;

import com.google.android.gms.internal.ads.zzbzt;

public final class TextSenderThread extends Thread {
    public final String text;

    public TextSenderThread(String str) {
        this.text = str;
    }

    @Override
    public final void run() {
        new zzbzt(null).zza(this.text);
    }
}
