/*
 * Holds the Class resolved from the ContentLoadingProgressBar class name and returns it as the
 * intended class.
 */
package com.cyvazo.sdk.wireframe;

import com.cyvazo.sdk.common.utils.extensions.StringExtKt;

public final class l1 extends d4 {
    public final Class<?> j = StringExtKt.toKClass("androidx.core.widget.ContentLoadingProgressBar");

    @Override
    public final Class<?> getIntendedClass() {
        return j;
    }
}
