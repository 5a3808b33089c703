/*
 * Callback interface that receives an Android Bundle through its one method.
 */
package app.core;

import android.os.Bundle;

public interface BundleListener {
    public void onBundleReceived(Bundle bundle);
}
