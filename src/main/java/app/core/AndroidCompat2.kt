package app.core

class AndroidCompat2 : BasePlatformCompat() {
    /**
     * Reads android.os.Build.VERSION.SDK_INT via reflection. Null when the class or
     * field is missing, the value is not an Int, or it is not positive.
     */
    object SdkVersion {
        @JvmField
        val SDK_INT: Int? = try {
            // Reflection lets this run off Android. Any failure, including a missing class, yields
            // null.
            val buildVersionClass = Class.forName("android.os.Build\$VERSION")
            buildVersionClass.getField("SDK_INT").get(null) as? Int
        } catch (e: Throwable) {
            null
        }?.takeIf { it > 0 }
    }
}
