package app.core;

import android.graphics.Bitmap;
import android.os.AsyncTask;

/** Palette's generating task under its minified name: builds the palette off the main thread and hands it to the listener. */
public final class xi5 extends AsyncTask<Bitmap, Void, wi5> {
    private final wi5.Builder builder;
    private final wi5.d listener;

    public xi5(wi5.Builder builder, wi5.d listener) {
        this.builder = builder;
        this.listener = listener;
    }

    @Override
    protected wi5 doInBackground(Bitmap... bitmaps) {
        try {
            return builder.generate();
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    protected void onPostExecute(wi5 palette) {
        listener.a(palette);
    }
}
