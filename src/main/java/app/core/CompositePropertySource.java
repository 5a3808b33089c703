/*
 * Combines an ordered list of property sources into one. A single lookup returns the first
 * non-null value in list order, while getProperties merges every source's map, so a later source
 * overwrites an earlier one on the same key. The typed helpers all go through getProperty and add
 * parsing or a default.
 */
package app.core;

import java.util.concurrent.ConcurrentHashMap;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class CompositePropertySource implements PropertySource {
    public final List<PropertySource> sources;

    public CompositePropertySource(ArrayList<PropertySource> list) {
        this.sources = list;
    }

    @Override // app.PropertySource
    public final Map getProperties() {
        // ConcurrentHashMap rejects null keys and values, so putAll throws NullPointerException if
        // any source map holds a null.
        Map concurrentHashMap = new ConcurrentHashMap();
        for (PropertySource source : this.sources)
            concurrentHashMap.putAll(source.getProperties());
        return concurrentHashMap;
    }

    public final Boolean getBooleanProperty(String str) {
        String property = getProperty(str);
        // Boolean.valueOf gives true only for "true" in any letter case; any other non-null text,
        // such as "yes", gives false.
        if (property != null)
            return Boolean.valueOf(property);
        return null;
    }

    public final Long getIdleTimeout() {
        String property = getProperty("idle-timeout");
        if (property != null)
            try {
                return Long.valueOf(property);
            } catch (NumberFormatException unused) {
            }
        return null;
    }

    public final String getProxyPort() {
        String property = getProperty("proxy.port");
        // Falls back to "80" only when no source defines proxy.port; an empty string from a source
        // is returned as is.
        return property == null ? "80" : property;
    }

    @Override // app.PropertySource
    public final String getProperty(String str) {
        for (PropertySource source : this.sources) {
            String property = source.getProperty(str);
            if (property != null) {
                return property;
            }
        }
        return null;
    }
}
