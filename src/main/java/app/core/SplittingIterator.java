/*
 * Iterates string pieces, computing each one ahead of time in hasNext and handing it out in next.
 * state holds 2 before a lookahead, 4 while one runs, 1 once a piece is waiting and 3 once input
 * is used up. StateOrdinalMap turns state into the switch case. The lookahead casts this to
 * StringSplitter.PieceIterator and SeparatorIterator, reading their offset, limit, trimmer and
 * omitEmptyStrings fields as it goes.
 */
package app.core;

import java.util.Iterator;
import java.util.NoSuchElementException;

public abstract class SplittingIterator<T> implements Iterator<T> {
    /**
     * Holds the piece found by hasNext until next takes it.
     */
    public String nextValue;
    /**
     * Starting at 2 makes the first hasNext call run a lookahead.
     */
    public int state = 2;

    @Override // java.util.Iterator
    public final void forEachRemaining(java.util.function.Consumer consumer) {
        Iterator.super.forEachRemaining(consumer);
    }

    @Override // java.util.Iterator
    public final boolean hasNext() {
        int state = this.state;
        boolean result = true;
        // Calling hasNext again while a lookahead is running (state 4) fails this check.
        ByteEscaper.checkState(state != 4);
        // The table gives case 1 for state 3, which answers false, and case 2 for state 1, which
        // answers true without recomputing. Other states fall to the default case and compute.
        switch (StateOrdinalMap.stateOrdinals[HashUtils.ordinal(this.state)]) {
            case 1:
                return false;
            case 2:
                break;
            default: {
                this.state = 4;
                StringSplitter.PieceIterator iterator = (StringSplitter.PieceIterator) this;
                // start moves past leading trimmed chars and is reset to the new offset when an
                // empty piece is skipped.
                int start = iterator.offset;
                String piece;
                while (true) {
                    int position = iterator.offset;
                    // An offset of -1 means the final piece was already returned, so the iteration
                    // ends with state 3 and no piece.
                    if (position == -1) {
                        iterator.state = 3;
                        piece = null;
                        break;
                    }
                    SeparatorIterator separatorIterator = (SeparatorIterator) iterator;
                    // Splitting "a,b" on ',' finds end 1 and sets offset to 2, giving "a". The
                    // next pass finds no separator, so end is 3 and offset -1, giving "b". The
                    // pass after that ends the iteration.
                    int end = separatorIterator.strategy.separator.indexIn(position, separatorIterator.toSplit);
                    if (end == -1) {
                        end = iterator.toSplit.length();
                        iterator.offset = -1;
                    } else {
                        iterator.offset = end + 1;
                    }
                    int offset = iterator.offset;
                    if (offset == start) {
                        // Empty separator match: step one char further.
                        offset++;
                        iterator.offset = offset;
                        // Stepping past the end of the input sets offset to -1, so the next pass
                        // ends the iteration.
                        if (offset > iterator.toSplit.length()) {
                            iterator.offset = -1;
                        }
                        continue;
                    }
                    // Drops leading chars that the trimmer matches.
                    for (; start < end && iterator.trimmer.matches(iterator.toSplit.charAt(start)); start++) {}
                    int last;
                    // Drops trailing chars that the trimmer matches, stopping at start so the
                    // range never inverts.
                    for (; end > start; end = last) {
                        CharFilter trimmer = iterator.trimmer;
                        CharSequence toSplit = iterator.toSplit;
                        last = end - 1;
                        if (!trimmer.matches(toSplit.charAt(last))) {
                            break;
                        }
                    }
                    // A piece left empty after trimming is skipped when omitEmptyStrings is set,
                    // so "a,,b" yields only "a" and "b".
                    if (iterator.omitEmptyStrings && start == end) {
                        start = iterator.offset;
                        continue;
                    }
                    // limit counts the pieces still allowed; each piece returned before the last
                    // lowers it by one.
                    int limit = iterator.limit;
                    if (limit == 1) {
                        // Last allowed piece takes the rest of the input.
                        end = iterator.toSplit.length();
                        iterator.offset = -1;
                        int previous;
                        for (; end > start; end = previous) {
                            CharFilter trimmer = iterator.trimmer;
                            CharSequence toSplit = iterator.toSplit;
                            previous = end - 1;
                            if (!trimmer.matches(toSplit.charAt(previous))) {
                                break;
                            }
                        }
                    } else {
                        iterator.limit = limit - 1;
                    }
                    // The piece is the trimmed range from start up to end, with end excluded.
                    piece = iterator.toSplit.subSequence(start, end).toString();
                    break;
                }
                this.nextValue = piece;
                // State 3 is set only in the offset -1 branch above, where piece is null and
                // hasNext answers false.
                if (this.state != 3) {
                    this.state = 1;
                    break;
                }
                result = false;
                break;
            }
        }
        return result;
    }

    @Override // java.util.Iterator
    public final T next() {
        // hasNext runs the lookahead if no piece is waiting, so next works without a prior hasNext
        // call.
        if (!hasNext()) {
            throw new NoSuchElementException();
        }
        // Going back to state 2 makes the following hasNext compute the next piece.
        this.state = 2;
        String str = this.nextValue;
        this.nextValue = null;
        return (T) str;
    }

    @Override // java.util.Iterator
    public final void remove() {
        // Pieces come from a string, so there is nothing to remove.
        throw new UnsupportedOperationException();
    }
}
