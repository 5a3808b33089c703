package app.core;

/** Base of the web message ports the app hands to and gets from the WebView. */
public abstract class MessagePortBase {
}
