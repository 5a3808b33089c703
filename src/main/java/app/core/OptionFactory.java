package app.core;

import androidx.camera.core.impl.Config;

/** Makes CameraX config option keys. */
public final class OptionFactory {
    private OptionFactory() {
    }

    /** A key named by its attribute string, whose values are of the given class. */
    public static final class AttributeKey {
        private AttributeKey() {
        }

        public static <T> Config.Option<T> create(Class<?> valueClass, String name) {
            return Config.Option.create(name, valueClass);
        }
    }
}
