/*
 * Asset fetcher that opens a named asset with AssetManager.openFd and yields its
 * ParcelFileDescriptor, then closes that descriptor when the resource is released.
 */
package app.core;

import android.content.res.AssetManager;
import android.os.ParcelFileDescriptor;

import java.io.IOException;

public final class AssetDescriptorFetcher extends AssetFetcher<ParcelFileDescriptor> {
    public AssetDescriptorFetcher(AssetManager assetManager, String str) {
        super(assetManager, str);
    }

    @Override
    public final Class<ParcelFileDescriptor> getType() {
        return ParcelFileDescriptor.class;
    }

    @Override
    public final void closeResource(ParcelFileDescriptor parcelFileDescriptor) throws IOException {
        parcelFileDescriptor.close();
    }

    @Override
    public final ParcelFileDescriptor openAsset(AssetManager assetManager, String str) throws IOException {
        // openFd works only for assets stored uncompressed in the package; a compressed asset
        // makes it throw an IOException.
        return assetManager.openFd(str).getParcelFileDescriptor();
    }
}
