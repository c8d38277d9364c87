/*
 * Guesses whether buffered bytes are text by decoding at most 16 UTF-8 code points from a copy of
 * up to the first 64 bytes.
 */
package org.koin.generated.DefaultKy;

import java.io.EOFException;

import okio.Buffer;

public abstract class TextChecks {
    public static final boolean looksLikeText(Buffer buffer) {
        try {
            Buffer prefix = new Buffer();
            long size = buffer.size();
            // Copying leaves the caller's buffer unread; a 10-byte buffer copies all 10, a
            // 500-byte one only 64.
            buffer.copyTo(prefix, 0L, size <= 64 ? size : 64L);
            for (int i = 0; i < 16; i++) {
                if (prefix.exhausted()) {
                    return true;
                }
                int codePoint = prefix.readUtf8CodePoint();
                // A control character that is not whitespace, such as NUL, marks the data as
                // binary; tab and newline pass.
                if (Character.isISOControl(codePoint) && !Character.isWhitespace(codePoint)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException unused) {
            // A multi-byte character cut off at the 64-byte limit raises EOFException and yields
            // false.
            return false;
        }
    }
}
