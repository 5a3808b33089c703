/*
 * unescape scans the text once with a single pattern. It copies the plain runs between matches and
 * replaces each match: a backslash escape by its punctuation, a reference by the character
 * reference returns. Null, and text with neither a backslash nor an ampersand, is returned as
 * given. A backslash before a letter, and references with uppercase names such as &AMP;, are left
 * as written.
 */
package app.core;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Resolves markdown escapes in a text: a backslash before ASCII punctuation yields the
 * punctuation, and character references (&amp;#...; and the XML named ones) yield their character.
 */
public final class TextUnescaper {
    private static final Pattern ESCAPE = Pattern.compile(
            "\\\\([!\"#$%&'()*+,./:;<=>?@\\[\\\\\\]^_`{|}~-])|&(#[xX][0-9a-fA-F]{1,6}|#[0-9]{1,7}|amp|lt|gt|quot|apos);");

    private TextUnescaper() {
    }

    public static String unescape(String text) {
        if (text == null || (text.indexOf('\\') < 0 && text.indexOf('&') < 0)) {
            return text;
        }
        Matcher matcher = ESCAPE.matcher(text);
        StringBuilder out = new StringBuilder(text.length());
        int last = 0;
        while (matcher.find()) {
            out.append(text, last, matcher.start());
            if (matcher.group(1) != null) {
                out.append(matcher.group(1));
            } else {
                out.append(reference(matcher.group(2)));
            }
            last = matcher.end();
        }
        out.append(text, last, text.length());
        return out.toString();
    }

    private static String reference(String name) {
        switch (name) {
            case "amp":
                return "&";
            case "lt":
                return "<";
            case "gt":
                return ">";
            case "quot":
                return "\"";
            case "apos":
                return "'";
            default:
                // For example, #x41 parses 41 in base 16 to 65, which gives A; #65 parses the
                // digits after # in base ten.
                int codePoint = name.charAt(1) == 'x' || name.charAt(1) == 'X'
                        ? Integer.parseInt(name.substring(2), 16)
                        : Integer.parseInt(name.substring(1));
                // Zero and values above the Unicode range become U+FFFD, the replacement
                // character. Such values can occur because six hex digits allow up to FFFFFF.
                if (codePoint == 0 || !Character.isValidCodePoint(codePoint)) {
                    codePoint = 0xFFFD;
                }
                return new String(Character.toChars(codePoint));
        }
    }
}
