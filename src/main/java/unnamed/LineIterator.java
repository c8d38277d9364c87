/*
 * Splits a CharSequence into line strings on demand, treating "\n", "\r" and "\r\n" as line
 * breaks. hasNext finds the next break starting at position and caches its index and width; next
 * returns the cached line and moves position past the break. state records whether a line is
 * pending (1), not yet looked for (0) or exhausted (2), so hasNext may be called any number of
 * times between next calls without rescanning.
 */
package unnamed;

import java.util.Iterator;

import androidx.annotation.NonNull;

/**
 * Lazily iterates over the lines of a {@link CharSequence}.
 */
public final class LineIterator implements Iterator, LineSequence {
    public final CharSequence text;

    public int state;
    public int position;
    public int lineEnd;
    /**
     * Width of the break after the pending line: 1, 2 for "\r\n", or -1 once the last line has no
     * break after it, which ends iteration on the following scan.
     */
    public int lineBreakLength;

    public LineIterator(@NonNull CharSequence text) {
        this.text = text;
    }

    @Override
    public final boolean hasNext() {
        if (state == 0) {
            if (lineBreakLength < 0) {
                state = 2;
                return false;
            } else {
                int length = text.length();
                for (int index = position; index < length; ++index) {
                    char ch = text.charAt(index);
                    if (ch == '\n' || ch == '\r') {
                        int newIdx = index + 1;
                        lineBreakLength = ch == '\r' && newIdx < text.length() && text.charAt(newIdx) == '\n' ? 2 : 1;
                        lineEnd = index;
                        state = 1;
                        return true;
                    }
                }

                // No break left, so the rest of the text is the final line; for "a\n" this yields
                // "a" and then an empty string, because position 2 equals the length.
                lineEnd = text.length();
                lineBreakLength = -1;
                state = 1;
                return true;
            }
        } else {
            return state == 1;
        }
    }

    @Override
    public final Object next() {
        if (hasNext()) {
            state = 0;
            int end = this.lineEnd;
            int position = this.position;
            // Skips the break so the next scan starts after it; for "a\r\nb" the first line is "a"
            // and position becomes 3. After the final line, adding -1 only moves position back,
            // and the next hasNext stops before it reads position.
            this.position = end + lineBreakLength;
            return text.subSequence(position, end).toString();
        } else {
            ExceptionThrower.throwNoSuchElement();
            return null;
        }
    }

    @Override
    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
