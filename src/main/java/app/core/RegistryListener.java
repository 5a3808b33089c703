package app.core;

/**
 * Told when a registry event happens.
 */
public interface RegistryListener {
    void onEvent();
}
