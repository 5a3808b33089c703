// Stand-in for the Gemius SDK's com.gemius.sdk.internal.utils.network.NetworkChangeListener, which no registry serves.
package com.gemius.sdk.internal.utils.network;

public interface NetworkChangeListener {
    void onNetworkAvailabilityChanged();
}
