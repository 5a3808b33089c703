/*
 * Parses dotted version text into a Version.
 */
package app.core;

/**
 * Reads "major.minor.patch" into a Version; missing parts count as 0.
 */
public final class VersionParser {
    private VersionParser() {
    }

    public static Version parse(String text) {
        String[] parts = text.trim().split("\\.");
        int[] numbers = new int[3];
        for (int i = 0; i < numbers.length && i < parts.length; i++) {
            numbers[i] = Integer.parseInt(parts[i]);
        }
        return new Version(numbers[0], numbers[1], numbers[2]);
    }
}
