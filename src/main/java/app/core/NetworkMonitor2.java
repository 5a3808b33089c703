/*
 * Keeps one shared record of network state for networks with internet capability. registerCallback
 * registers a NetworkStateCallback with the system ConnectivityManager and hands it this monitor,
 * so the callback can reach the public fields. hasValidNetwork reads activeNetworks and
 * networkType to decide whether a usable network exists. Until something adds to activeNetworks,
 * that set is empty and hasValidNetwork returns false.
 */
package app.core;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;

import java.util.HashSet;

/**
 * Use this helper if you want to remain updated on network connectivity
 */
public final class NetworkMonitor2 {

    /**
     * Network type constants
     */
    private static final int CELLULAR = 1;
    private static final int WIFI     = 2;

    public static final NetworkMonitor2 INSTANCE = new NetworkMonitor2();

    public ConnectivityManager connectivityManager;
    public NetworkStateCallback networkCallback;
    /**
     * 0 means no known type; hasValidNetwork accepts only CELLULAR (1) and WIFI (2).
     */
    public int networkType;
    public boolean connected;
    public HashSet<Network> activeNetworks;

    public NetworkMonitor2() {
        networkType = 0;
        connected = false;
        activeNetworks = new HashSet<>();
    }

    public static NetworkMonitor2 getInstance() {
        return INSTANCE;
    }

    public final void registerCallback(Context context) {

        connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkRequest.Builder builder = new NetworkRequest.Builder();
        // The request asks only for networks that have internet capability.
        builder.addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);

        networkCallback = new NetworkStateCallback(this);
        connectivityManager.registerNetworkCallback(builder.build(), networkCallback);
    }

    public final boolean hasValidNetwork() {
        boolean isValid = activeNetworks.size() > 0 && (networkType == CELLULAR || networkType == WIFI);
        // A failed check also resets the type: WIFI with an empty activeNetworks returns false and
        // sets networkType to 0.
        if (!isValid) {
            this.networkType = 0;
        }

        return isValid;
    }

    public static String getTypeName(int currentType) {
        if (CELLULAR == currentType) {
            return "Cellular";
        } else if (WIFI == currentType) {
            return "WiFi";
        }
        // Returned for 0 and for any value other than 1 or 2.
        return "Unavailable";
    }
}
