package app.core;

import java.util.Map;

/**
 * A source of named string properties.
 */
public interface PropertySource {
    Map getProperties();

    String getProperty(String name);
}
