package app.core;

/** The service that is always there, found before any loaded from the class path. */
public final class BuiltinIdentifiable implements Identifiable {
    @Override
    public String getId() {
        return "builtin";
    }
}
