package com.ralsaro.adscriptapiclient;

import android.util.Log;

/** Writes the collector's log lines to the Android log under the tag "AdScript". */
public final class AdScriptLogger implements AdScriptLogPrinter {
    @Override
    public void printLogMessage(String message) {
        Log.d("AdScript", String.valueOf(message));
    }
}
