/*
 * Adds two config options, keyed by the camerax target name and class strings, along with
 * accessors for the target name; resolveTargetName takes a default name.
 */
package app.core;

import androidx.camera.core.impl.Config;
import androidx.camera.core.impl.Config.Option;

public abstract interface TargetConfig<T> extends Config {
    public static final Option OPTION_TARGET_NAME = OptionFactory.AttributeKey.create(String.class, "camerax.core.target.name");
    public static final Option OPTION_TARGET_CLASS = OptionFactory.AttributeKey.create(Class.class, "camerax.core.target.class");

    public String resolveTargetName(String defaultName);

    public String getTargetName();
}
