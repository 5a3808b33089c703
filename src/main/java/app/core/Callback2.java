/*
 * Callback with a single event hook that takes no arguments and returns nothing.
 */
package app.core;

public interface Callback2 {

    public void onEvent();

}
