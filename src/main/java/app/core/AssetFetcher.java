package app.core;

import android.content.res.AssetManager;
import java.io.IOException;

/**
 * Fetches one asset of type T from the app's assets by its path.
 */
public abstract class AssetFetcher<T> {
    public final AssetManager assetManager;
    public final String assetPath;

    public AssetFetcher(AssetManager assetManager, String assetPath) {
        this.assetManager = assetManager;
        this.assetPath = assetPath;
    }

    public abstract Class<T> getType();

    public abstract void closeResource(T resource) throws IOException;

    public abstract T openAsset(AssetManager assetManager, String path) throws IOException;
}
