/*
 * Tracks connectivity on a NetworkMonitor2 by updating its networkType, connected flag and
 * activeNetworks set from system network callbacks. onAvailable records each network with internet
 * capability and sets the type from its transport. onLost removes the network and, when none
 * remain, resets the type to 0; otherwise it derives the type from the first remaining network.
 */
package app.core;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;

public final class NetworkStateCallback
extends ConnectivityManager.NetworkCallback {
    public final NetworkMonitor2 monitor;

    public NetworkStateCallback(NetworkMonitor2 networkMonitor) {
        this.monitor = networkMonitor;
    }

    @Override
    public final void onAvailable(Network network) {
        Logger.log('D', "AppNetworkStateMonitor: onAvailable()");
        NetworkCapabilities networkCapabilities = this.monitor.connectivityManager.getNetworkCapabilities(network);
        // capability 12 is internet access
        if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
            int previousType = 0;
            // cellular transport maps to type 1, Wi-Fi transport to type 2
            int type = networkCapabilities.hasTransport(0) ? 1 : (networkCapabilities.hasTransport(1) ? 2 : 0);
            NetworkMonitor2 networkMonitor = this.monitor;
            int currentType = networkMonitor.networkType;
            // With no current type, the new type is adopted and connected is cleared; for example,
            // a monitor at 0 receiving a Wi-Fi network ends with networkType 2.
            if (currentType == 0) {
                Logger.log('D', "AppNetworkStateMonitor: Network connection available. Network type - %s", NetworkMonitor2.getTypeName(type));
                networkMonitor = this.monitor;
                networkMonitor.networkType = type;
                networkMonitor.connected = false;
            } else if (type != 0 && currentType != type && !networkMonitor.connected) {
                networkMonitor = this.monitor;
                previousType = networkMonitor.networkType;
                networkMonitor.getClass();
                Logger.log('D', "AppNetworkStateMonitor: Network connection type changed from %s to %s", NetworkMonitor2.getTypeName(previousType), NetworkMonitor2.getTypeName(type));
                networkMonitor = this.monitor;
                networkMonitor.networkType = type;
                networkMonitor.connected = true;
            }
            // Added for every network with internet capability, even when neither branch changed
            // the type, so onLost can count what remains.
            this.monitor.activeNetworks.add(network);
        }
    }

    @Override
    public final void onLost(Network network) {
        Logger.log('D', "AppNetworkStateMonitor: onLost()");
        NetworkMonitor2 networkMonitor = this.monitor;
        // connected is cleared on every loss, before the remaining networks are counted.
        networkMonitor.connected = false;
        networkMonitor.activeNetworks.remove(network);
        // With the set empty, no tracked network is left, so the type resets to 0.
        if (this.monitor.activeNetworks.size() <= 0) {
            Logger.log('D', "AppNetworkStateMonitor: Network connection lost! Last known network type - %s", NetworkMonitor2.getTypeName(this.monitor.networkType));
            this.monitor.networkType = 0;
            this.monitor.connected = false;
        } else {
            networkMonitor = this.monitor;
            // Reads whichever element the set's iterator yields first; when several networks
            // remain, that order decides which one sets the type.
            NetworkCapabilities networkCapabilities = networkMonitor.connectivityManager.getNetworkCapabilities((Network)networkMonitor.activeNetworks.iterator().next());
            if (networkCapabilities != null && networkCapabilities.hasCapability(12)) {
                int previousType = this.monitor.networkType;
                // A remaining network with neither transport leaves networkType unchanged.
                if (networkCapabilities.hasTransport(0)) {
                    this.monitor.networkType = 1;
                } else if (networkCapabilities.hasTransport(1)) {
                    this.monitor.networkType = 2;
                }
                int currentType = this.monitor.networkType;
                // Since connected was cleared above, any change between two known types always
                // sets connected back to true here.
                if (currentType != 0 && previousType != 0 && previousType != currentType && !this.monitor.connected) {
                    Logger.log('D', "AppNetworkStateMonitor: Network connection type changed from %s to %s", NetworkMonitor2.getTypeName(previousType), NetworkMonitor2.getTypeName(this.monitor.networkType));
                    this.monitor.connected = true;
                }
            }
        }
    }
}
