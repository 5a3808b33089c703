package app.core

public open class SuppressionStrategy : PlatformSupport() {

    final override fun addSuppressed(cause: Throwable, exception: Throwable) {
        // Below API 19 the base implementation is used.
        if (SdkVersion.sdkInt?.let { sdkInt ->
                sdkInt < 19
            } == true) {
            super.addSuppressed(cause, exception)
        } else {
            // On API 19 or higher, or when the SDK level is unknown, the throwable's own
            // addSuppressed is used.
            cause.addSuppressed(exception)
        }
    }

    /**
     * Android's SDK_INT read by reflection, or null when it is unavailable or not positive.
     */
    object SdkVersion {
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
        } catch (t: Throwable) {
            // Any reflection failure, such as running outside Android, yields null.
            null
        }.let { (it as? Int).takeIf { sdkInt -> sdkInt != null && sdkInt > 0 } }
    }
}
