package app.core;

/**
 * Gives the message info of the classes it supports.
 */
public interface ComponentProvider {
    boolean supports(Class<?> clazz);

    MessageInfo3 createComponent(Class<?> clazz);
}
