package app.core;

/** An enum that is written as its number rather than its name. */
public interface IntEncodable {
    int getNumber();
}
