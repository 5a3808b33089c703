// Stand-in for Google Analytics (com.google.android.gms.analytics.Logger from play-services-analytics), whose
// implementation no registry serves. A log sink with a level.
package com.google.android.gms.analytics;

public interface Logger {
    void error(Exception exception);

    void error(String message);

    int getLogLevel();

    void info(String message);

    void setLogLevel(int level);

    void verbose(String message);

    void warn(String message);
}
