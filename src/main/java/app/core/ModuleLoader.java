/*
 * Loads a class by name, creates it with its no-argument constructor and returns it as a
 * GlideModule, turning every failure into an unchecked exception.
 */
package app.core;

import com.bumptech.glide.module.GlideModule;
import java.lang.reflect.InvocationTargetException;

/**
 * Instantiates a {@link GlideModule} implementation from its class name.
 */
@Deprecated
public final class ModuleLoader {

    public static GlideModule instantiate(String className) {
        Object module;
        Class<?> clazz;
        try {
            // Class.forName also initializes the class, so its static initializers run here.
            clazz = Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new IllegalArgumentException("Unable to find GlideModule implementation", e);
        }

        try {
            module = clazz.getDeclaredConstructor().newInstance();
        } catch (InstantiationException e) {
            // throwInstantiationError always throws; the return null after it only satisfies the
            // compiler.
            throwInstantiationError(clazz, e);
            return null;
        } catch (IllegalAccessException e) {
            throwInstantiationError(clazz, e);
            return null;
        } catch (NoSuchMethodException e) {
            throwInstantiationError(clazz, e);
            return null;
        } catch (InvocationTargetException e) {
            throwInstantiationError(clazz, e);
            return null;
        }

        // A class that loads and constructs but is not a GlideModule is rejected only after it has
        // been instantiated.
        if (!(module instanceof GlideModule)) {
            throw new RuntimeException("Expected instanceof GlideModule, but found: " + module);
        }

        return (GlideModule) module;
    }

    public static void throwInstantiationError(Class<?> clazz, ReflectiveOperationException e) {
        throw new RuntimeException("Unable to instantiate GlideModule implementation for " + clazz, e);
    }
}
