package app.core;

/** Where the consent manager gets its consent form from; the manager only holds it. */
public class ConsentFormSource {
}
