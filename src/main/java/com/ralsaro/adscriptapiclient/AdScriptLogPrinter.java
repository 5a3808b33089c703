package com.ralsaro.adscriptapiclient;

/** Where the collector, its runnable and its debugger write their log lines. */
public interface AdScriptLogPrinter {
    void printLogMessage(String message);
}
