// Stand-in for firebase-perf (com.google.firebase.perf.network.FirebasePerfUrlConnection), which no registry
// serves. There is no performance monitoring here, so the connection is handed back as it is.
package com.google.firebase.perf.network;

public class FirebasePerfUrlConnection {
    public static Object instrument(Object connection) {
        return connection;
    }
}
