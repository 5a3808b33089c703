package com.ralsaro.adscriptapiclient;

/** An event the collector refuses, e.g. a data object without its assetId or type. */
public class AdScriptException extends RuntimeException {
    public AdScriptException(String message) {
        super(message);
    }
}
