package app.core;

/** What a ResultCallback is handed; the payload's content is up to the sender. */
public interface ResultPayload {
}
