package app.core

import android.os.Bundle

/**
 * Implementers expose an integer id and a Bundle form of themselves.
 */
interface BundleConvertible {
    fun getId(): Int

    fun toBundle(): Bundle
}
