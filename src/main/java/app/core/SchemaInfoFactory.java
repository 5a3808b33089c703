package app.core;

/**
 * Gives the schema info of the classes it supports.
 */
public interface SchemaInfoFactory {
    boolean isSupported(Class cls);

    SchemaInfo getUnsupported(Class cls);
}
