/*
 * Five log severities; in declaration order INFO comes before DEBUG.
 */
package app.core;

public enum LogLevel2 {
    VERBOSE,
    INFO,
    DEBUG,
    WARN,
    ERROR
}
