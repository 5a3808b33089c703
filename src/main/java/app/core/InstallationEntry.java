package app.core;

/**
 * A stored Firebase installation: its id and its registration status, as the codes 1 ATTEMPT_MIGRATION,
 * 2 NOT_GENERATED, 3 UNREGISTERED, 4 REGISTERED, 5 REGISTER_ERROR.
 */
public class InstallationEntry {
    public final String installationId;
    private final int status;

    public InstallationEntry(String installationId, int status) {
        this.installationId = installationId;
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public int state() {
        return status;
    }
}
