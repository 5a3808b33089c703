package com.ralsaro.adscriptapiclient;

/** One queued event: which event it is and the content data it was pushed with. */
public final class AdScriptEventData {
    private final AdScriptEventEnum eventName;
    private final AdScriptDataObject data;

    public AdScriptEventData(AdScriptEventEnum eventName, AdScriptDataObject data) {
        this.eventName = eventName;
        this.data = data;
    }

    public AdScriptEventEnum getEventName() {
        return eventName;
    }

    public AdScriptDataObject getData() {
        return data;
    }
}
