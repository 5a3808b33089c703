package com.cyvazo.sdk.wireframe;

import com.cyvazo.sdk.common.utils.extensions.StringExtKt;

import app.core.ClassKey;

public final class l1 extends d4 {
    /**
     * Built from the class name string; getIntendedClass always returns this same key.
     */
    public final ClassKey<?> j = StringExtKt.toKClass("androidx.core.widget.ContentLoadingProgressBar");

    @Override
    public final ClassKey<?> getIntendedClass() {
        return j;
    }
}
