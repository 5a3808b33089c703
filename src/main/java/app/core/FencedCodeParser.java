/*
 * Parses fenced code blocks in Markdown-style text. Opener looks for a run of at least three
 * backticks or tildes at an indent under four and creates a FencedCodeParser that remembers the
 * fence character, length and indent. For each following line, tryOpen either reports that a
 * closing fence ends the block or strips the opening indent and lets the line through. The first
 * line given to addLine becomes the info string and later ones the content, which finish stores
 * into the FencedCode node.
 */
package app.core;

public final class FencedCodeParser extends AbstractParser {
    /**
     * Stays null until the first addLine call; finish trims and unescapes it.
     */
    public String info;
    public final FencedCode data = new FencedCode();
    public StringBuilder content = new StringBuilder();

    public FencedCodeParser(int fenceLength, int indent, char fenceChar) {
        this.data.fenceChar = fenceChar;
        this.data.fenceLength = fenceLength;
        this.data.indent = indent;
    }

    @Override
    public final ContentNode getState() {
        return this.data;
    }

    @Override
    public final ContinueResult tryOpen(ParserState state) {
        LineParser parser = (LineParser) state;
        int start = parser.start;
        int pos = parser.pos;
        CharSequence text = parser.text;
        boolean closing = false;
        // A fence of the same kind, at least as long and followed only by blanks, closes the block
        if (parser.indent < 4) {
            // Length of the run of fence characters at start; with a fence of 3, a line of four
            // backticks and trailing spaces closes, while two backticks, or three followed by
            // text, does not.
            int fenceLength = Scanning.skip(this.data.fenceChar, text, start, text.length()) - start;
            if (fenceLength >= this.data.fenceLength
                    && Scanning.skipSpaceTab(text, start + fenceLength, text.length()) == text.length()) {
                closing = true;
            }
        }
        if (closing) {
            return new ContinueResult(-1, -1, true);
        }
        // Content lines lose at most as many leading spaces as the opening fence was indented
        int indent = this.data.indent;
        int length = text.length();
        // With an opening fence indented two spaces, a content line of four spaces then x keeps
        // two spaces.
        while (indent > 0 && pos < length && text.charAt(pos) == ' ') {
            pos++;
            indent--;
        }
        return ContinueResult.atIndex(pos);
    }

    @Override
    public final void addLine(CharSequence charSequence) {
        if (this.info == null) {
            this.info = charSequence.toString();
        } else {
            this.content.append(charSequence);
            // Every content line, including the last, ends with a newline.
            this.content.append('\n');
        }
    }

    @Override
    public final void finish() {
        this.data.info = Unescaper.unescape(this.info.trim());
        this.data.content = this.content.toString();
    }

    public static final class Opener extends AbstractParserFactory {
        @Override
        public final StartResult tryStart(ParserState state, LineParser.Matched matched) {
            LineParser parser = (LineParser) state;
            int indent = parser.indent;
            StartResult result = null;
            if (indent >= 4) {
                return null;
            }
            int start = parser.start;
            CharSequence text = parser.text;
            int length = text.length();
            int backticks = 0;
            int tildes = 0;
            // Counts both characters in the leading run, so a mixed run such as three backticks
            // then a tilde matches neither branch and starts nothing.
            for (int i = start; i < length; i++) {
                char c = text.charAt(i);
                if (c == '`') {
                    backticks++;
                } else if (c == '~') {
                    tildes++;
                } else {
                    break;
                }
            }
            FencedCodeParser blockParser;
            if (backticks >= 3 && tildes == 0) {
                // The info string of a backtick fence may not contain a backtick
                int found = -1;
                for (int i = start + backticks; i < length; i++) {
                    if (text.charAt(i) == '`') {
                        found = i;
                        break;
                    }
                }
                if (found == -1) {
                    blockParser = new FencedCodeParser(backticks, indent, '`');
                } else {
                    blockParser = null;
                }
            } else if (tildes >= 3 && backticks == 0) {
                // Tilde fences accept backticks in their info string.
                blockParser = new FencedCodeParser(tildes, indent, '~');
            } else {
                blockParser = null;
            }
            if (blockParser != null) {
                result = new StartResult(new ContentParser[]{blockParser});
                // Continues after the fence characters; for three backticks found at start 2, the
                // index is 5.
                result.index = start + blockParser.data.fenceLength;
            }
            return result;
        }
    }
}
