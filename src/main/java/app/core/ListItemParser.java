/*
 * Handles list blocks for a line-based block parser. The factory recognises a bullet or ordered
 * marker and computes the column where item content starts. It then either adds an item to the
 * current list of the same kind or opens a new list with a fresh ListItemParser. The list parser
 * stays open on every line and watches blank lines to decide when the list becomes loose.
 */
package app.core;

import java.util.Objects;

public final class ListItemParser extends BaseBlockParser {
    public final ListBlock block;
    /**
     * Set by a blank line; cleared once the list has been marked loose.
     */
    public boolean inList;
    /**
     * Non-blank lines seen since the last blank line; reset to 0 on each blank line.
     */
    public int listItemCount;

    /**
     * Pairs the matched list with the column where item content begins.
     */
    public static final class ListContentStart {
        public final int offset;
        public final ListBlock block;

        public ListContentStart(ListBlock block, int offset) {
            this.block = block;
            this.offset = offset;
        }
    }

    /**
     * Pairs the matched list with the line index just past its marker.
     */
    public static final class ListMarkerMatch {
        public final ListBlock block;
        public final int offset;

        public ListMarkerMatch(ListBlock block, int offset) {
            this.block = block;
            this.offset = offset;
        }
    }

    public ListItemParser(ListBlock block) {
        this.block = block;
    }

    @Override
    public final Block getBlock() {
        return this.block;
    }

    @Override
    public final BlockContinue tryContinue(ParserState parserState) {
        DocumentParser documentParser = (DocumentParser) parserState;
        if (documentParser.blank) {
            this.inList = true;
            this.listItemCount = 0;
        } else if (this.inList) {
            this.listItemCount++;
        }
        // Never ends the list itself: every line, blank or not, continues at the current index.
        return BlockContinue.atIndex(documentParser.index);
    }

    @Override
    public final boolean isContainer() {
        return true;
    }

    @Override
    public final boolean canContain(Block child) {
        if (!(child instanceof ListItem)) {
            return false;
        }
        // A list item arriving when exactly one non-blank line has followed a blank line marks the
        // list loose. Clearing inList means this happens once per blank line.
        if (this.inList && this.listItemCount == 1) {
            this.block.tight = false;
            this.inList = false;
        }
        return true;
    }

    public static final class ListItemParserFactory extends BaseBlockParserFactory {

        @Override
        public final BlockStart tryStart(ParserState parserState, DocumentParser.MatchedBlockParser matchedBlockParser) {
            BlockParser matched = matchedBlockParser.parser;
            DocumentParser documentParser = (DocumentParser) parserState;
            int indent = documentParser.indent;
            // Four or more columns of indent cannot start a list item.
            if (indent >= 4) {
                return null;
            }
            int markerIndex = documentParser.nextNonSpaceIndex;
            int markerColumn = documentParser.column + indent;
            boolean isParagraph = matched instanceof ParagraphParser;
            StringBuilder paragraphText = null;
            // An empty paragraph is treated as no paragraph, so it does not restrict which lists
            // may start.
            if (isParagraph && (paragraphText = ((ParagraphParser) matched).content.text).length() == 0) {
                paragraphText = null;
            }
            boolean inParagraph = paragraphText != null;
            ListContentStart listContentStart = null;
            ListMarkerMatch match = parseListMarker(markerIndex, documentParser.line);
            if (match != null) {
                ListBlock listBlock = match.block;
                int index = match.offset;
                // Column just past the marker. For "- x" indented by 2 from column 0, markerIndex
                // is 2, markerColumn is 2 and the marker ends at index 3, giving 3.
                int columnAfterMarker = (index - markerIndex) + markerColumn;
                CharSequence line = documentParser.line;
                boolean hasContent = false;
                int column = columnAfterMarker;
                int length = line.length();
                for (int position = index; position < length; position++) {
                    char current = line.charAt(position);
                    if (current == '\t') {
                        // A tab advances to the next multiple of 4: column 5 becomes 8, and column
                        // 8 becomes 12.
                        column = (4 - (column % 4)) + column;
                    } else if (current == ' ') {
                        column++;
                    } else {
                        hasContent = true;
                        break;
                    }
                }
                // Inside a paragraph only a non-empty list starting at 1 may interrupt it
                if (!inParagraph || ((!(listBlock instanceof OrderedList) || ((OrderedList) listBlock).startNumber == 1) && hasContent)) {
                    // With no content, or more than four columns of spacing, content starts one
                    // column after the marker. For "-" followed by six spaces and text, 7 - 1 = 6
                    // > 4, so content starts at column 2 and the extra spaces belong to the item.
                    if (!hasContent || column - columnAfterMarker > 4) {
                        column = columnAfterMarker + 1;
                    }
                    listContentStart = new ListContentStart(listBlock, column);
                }
            }
            if (listContentStart == null) {
                return null;
            }
            int newColumn = listContentStart.offset;
            // The content parser receives its column relative to the line's current column.
            ListItemContentParser contentParser = new ListItemContentParser(newColumn - documentParser.column);
            // The same bullet character, or the same ordered delimiter, continues the current list
            // with just a new item, whatever the start number. Any other pairing, including a
            // bullet after an ordered list, opens a new list.
            if (matched instanceof ListItemParser) {
                ListBlock current = (ListBlock) matched.getBlock();
                ListBlock next = listContentStart.block;
                boolean sameType;
                if (current instanceof BulletList && next instanceof BulletList) {
                    sameType = Objects.equals(((BulletList) current).bulletMarker, ((BulletList) next).bulletMarker);
                } else if (current instanceof OrderedList && next instanceof OrderedList) {
                    sameType = Objects.equals(((OrderedList) current).delimiter, ((OrderedList) next).delimiter);
                } else {
                    sameType = false;
                }
                if (sameType) {
                    BlockStart blockStart = new BlockStart(new BlockParser[]{contentParser});
                    blockStart.newColumn = newColumn;
                    return blockStart;
                }
            }
            ListItemParser listItemParser = new ListItemParser(listContentStart.block);
            // A new list starts tight; canContain may later mark it loose.
            listItemParser.block.tight = true;
            BlockStart blockStart = new BlockStart(new BlockParser[]{listItemParser, contentParser});
            blockStart.newColumn = newColumn;
            return blockStart;
        }

        /**
         * Returns the list block and the index just past the marker, or null when the text at
         * index is not a marker.
         */
        private static ListMarkerMatch parseListMarker(int index, CharSequence line) {
            char marker = line.charAt(index);
            // A bullet must be followed by a space, a tab or the end of the line, so "-x" is
            // rejected.
            if (marker == '*' || marker == '+' || marker == '-') {
                int next = index + 1;
                if (next < line.length()) {
                    char following = line.charAt(next);
                    if (following != '\t' && following != ' ') {
                        return null;
                    }
                }
                BulletList bulletList = new BulletList();
                bulletList.bulletMarker = marker;
                return new ListMarkerMatch(bulletList, next);
            }
            int length = line.length();
            int position = index;
            int digits = 0;
            while (position < length) {
                char current = line.charAt(position);
                if (current != ')' && current != '.') {
                    switch (current) {
                        case '0':
                        case '1':
                        case '2':
                        case '3':
                        case '4':
                        case '5':
                        case '6':
                        case '7':
                        case '8':
                        case '9':
                            digits++;
                            // At most nine digits are allowed, which keeps parseInt within int
                            // range; "1234567890." returns null.
                            if (digits <= 9) {
                                position++;
                                continue;
                            } else {
                                return null;
                            }
                        default:
                            return null;
                    }
                } else if (digits < 1) {
                    return null;
                } else {
                    int next = position + 1;
                    if (next < line.length()) {
                        char following = line.charAt(next);
                        if (following != '\t' && following != ' ') {
                            return null;
                        }
                    }
                    OrderedList orderedList = new OrderedList();
                    // Only the digits between index and the delimiter are parsed: "07) x" gives
                    // start number 7 and delimiter ')'.
                    orderedList.startNumber = Integer.parseInt(line.subSequence(index, position).toString());
                    orderedList.delimiter = Character.valueOf(current);
                    return new ListMarkerMatch(orderedList, next);
                }
            }
            // Reached when the line ends in digits with no delimiter.
            return null;
        }
    }
}
