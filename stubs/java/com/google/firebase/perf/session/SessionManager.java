// Stand-in for firebase-perf (com.google.firebase.perf.session.SessionManager), which no registry serves.
package com.google.firebase.perf.session;

public class SessionManager {
    private static final SessionManager instance = new SessionManager();

    public static SessionManager getInstance() {
        return instance;
    }
}
