/*
 * Holds the library version, parsed once from "1.3.0" into a shared instance, and compares other
 * versions against it.
 */
package app.core;

public final class SdkVersion {
    public static SdkVersion current = new SdkVersion();
    public final Version version = VersionParser.parse("1.3.0");

    public static SdkVersion getInstance() {
        return current;
    }

    /**
     * Compares only major, then minor. Against 1.3.0, other versions 1.2.9 and 1.3.5 both give
     * true, and 2.0.0 gives false.
     */
    public static boolean isAtLeast(Version other) {
        Version version = current.version;
        int major = other.major;
        int minor = other.minor;
        if (version.getMajor() != major) {
            return Integer.compare(version.getMajor(), major) >= 0;
        }
        return Integer.compare(version.getMinor(), minor) >= 0;
    }

    public final Version getVersion() {
        return this.version;
    }

    public final String getVersionString() {
        return this.version.toString();
    }
}
