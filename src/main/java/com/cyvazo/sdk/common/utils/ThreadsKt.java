package com.cyvazo.sdk.common.utils;

import kotlin.jvm.functions.Function0;

/**
 * Bodies of the runnables the SDK posts to run a block on another thread: each runs the block it
 * was given. a serves the main-thread runner, b the background runner.
 */
public final class ThreadsKt {
    private ThreadsKt() {
    }

    public static void a(Function0<?> block) {
        block.invoke();
    }

    public static void b(Function0<?> block) {
        block.invoke();
    }
}
