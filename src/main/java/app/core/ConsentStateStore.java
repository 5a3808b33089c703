package app.core;

/** Where the consent manager keeps the consent state; the manager only holds it. */
public class ConsentStateStore {
}
