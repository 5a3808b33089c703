package app.core;

/** Told of each new state of the Firebase installation, or of the error that stopped it; true when done. */
public interface InstallationStateListener {
    boolean onStateReached(InstallationEntry entry);

    boolean onException(Exception exception);
}
