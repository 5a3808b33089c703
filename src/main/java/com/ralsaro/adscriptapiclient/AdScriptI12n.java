/*
 * Holds i12n values in a MetadataRecord under keys built as "i" plus an integer; for example,
 * set(3, "x") stores "x" under "i3". get returns "" when a key is absent or unreadable.
 */
package com.ralsaro.adscriptapiclient;

import app.core.MetadataException;
import core.MetadataParser;
import app.core.MetadataRecord;

public final class AdScriptI12n {
    public MetadataRecord data;

    public AdScriptI12n() {
        data = new MetadataRecord();
    }

    public String get(String key) {
        String result = "";
        try {
            if (data.containsKey(key)) {
                result = data.getString(key);
            }
        }
        catch(MetadataException e) {}
        return result;
    }

    public MetadataRecord getData() {
        return this.data;
    }

    public void set(int key, String value) {
        data.put(value, "i" + key);
    }

    @Override // java.lang.Object
    public String toString() {
        return this.data.toString();
    }

    public AdScriptI12n(String jsonObj) {
        MetadataParser parser = new MetadataParser(jsonObj);
        data = (MetadataRecord) parser.parse();
    }

    /**
     * Uses the given record itself rather than a copy.
     */
    public AdScriptI12n(MetadataRecord record) {
        this.data = record;
    }
}
