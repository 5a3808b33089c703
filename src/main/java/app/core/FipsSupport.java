package app.core;

/**
 * Whether an algorithm may be used when only FIPS-validated crypto is allowed. This build does
 * not restrict itself to FIPS mode, so every algorithm is compatible.
 */
public final class FipsSupport {
    private FipsSupport() {
    }

    /**
     * FIPS-only mode is off in this build.
     */
    public static boolean useOnlyFips() {
        return false;
    }

    public enum Compatibility {
        ALGORITHM_REQUIRES_BORINGCRYPTO {
            @Override
            public boolean isCompatible() {
                // Without FIPS-only mode any implementation will do; with it the BoringCrypto
                // module would be required, and this build has none.
                return !useOnlyFips();
            }
        };

        public abstract boolean isCompatible();
    }
}
