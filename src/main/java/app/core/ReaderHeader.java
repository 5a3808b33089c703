package app.core;

/** The header a reader state was started from; the state only holds it. */
public class ReaderHeader {
}
