/*
 * An immutable triple of version numbers. toString joins them with dots, so new Version(1, 4, 0)
 * prints 1.4.0. Patch has no getter and is read through its public field.
 */
package app.core;

/**
 * A major.minor.patch version.
 */
public final class Version {
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    public int getMajor() {
        return major;
    }

    public int getMinor() {
        return minor;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
