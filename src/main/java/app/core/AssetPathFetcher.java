package app.core;

import android.content.res.AssetManager;
import android.util.Log;

import com.bumptech.glide.Priority;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.data.DataFetcher;

import java.io.IOException;

/**
 * Opens the asset at path through the subclass and keeps the result so cleanup can release it.
 */
public abstract class AssetPathFetcher<T> implements DataFetcher<T> {
    private static final String TAG = "AssetPathFetcher";

    public final AssetManager assets;
    public final String path;
    public T data;

    public AssetPathFetcher(AssetManager assets, String path) {
        this.assets = assets;
        this.path = path;
    }

    public abstract T openAsset(AssetManager assets, String path) throws IOException;

    public abstract void release(T data) throws IOException;

    @Override
    public final void loadData(Priority priority, DataFetcher.Callback<? super T> callback) {
        try {
            // If openAsset throws, data keeps its previous value, which is null on first use.
            data = openAsset(assets, path);
            callback.onDataReady(data);
        } catch (IOException e) {
            if (Log.isLoggable(TAG, Log.DEBUG)) {
                Log.d(TAG, "Failed to load data from asset manager", e);
            }
            callback.onLoadFailed(e);
        }
    }

    @Override
    public final void cleanup() {
        if (data == null) {
            return;
        }
        try {
            // Release errors are swallowed, so cleanup never throws.
            release(data);
        } catch (IOException ignored) {
            // Ignored.
        }
    }

    /**
     * The asset is opened synchronously in loadData, so there is nothing to cancel.
     */
    @Override
    public final void cancel() {
        // Do nothing.
    }

    @Override
    public final DataSource getDataSource() {
        return DataSource.LOCAL;
    }
}
