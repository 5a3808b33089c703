package com.ralsaro.adscriptapiclient;

/** The playback events the collector measures (their wire names are in AdScriptCollector.getEventName). */
public enum AdScriptEventEnum {
    START,
    PROGRESS1,
    FIRSTQUARTILE,
    MIDPOINT,
    THIRDQUARTILE,
    COMPLETE,
    VIEWSTART,
    VIEWEND
}
