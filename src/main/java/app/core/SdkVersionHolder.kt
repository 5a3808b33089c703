package app.core

/** Android's SDK_INT, read once; null where there is no android.os.Build. */
object SdkVersionHolder {
    val sdkVersion: Int? = runCatching { Class.forName("android.os.Build\$VERSION").getField("SDK_INT").getInt(null) }.getOrNull()
}
