// Stand-in for the Google Mobile Ads SDK (play-services-ads, minified zzbzt), whose internals no registry serves
// (the served ads-lite 19.0.1 has other names).
// Sends a ping: a GET of the given URL whose answer is read and dropped.
package com.google.android.gms.internal.ads;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public final class zzbzt {
    private final Context context;

    public zzbzt(Context context) {
        this.context = context;
    }

    public final void zza(String url) {
        HttpURLConnection connection = null;
        try {
            connection = (HttpURLConnection) new URL(url).openConnection();
            connection.setConnectTimeout(60000);
            connection.setReadTimeout(60000);
            try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
                if (in != null) {
                    byte[] buffer = new byte[1024];
                    while (in.read(buffer) != -1) {
                    }
                }
            }
        } catch (IOException | RuntimeException ignored) {
            // A failed ping is dropped, as the ads code does.
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
