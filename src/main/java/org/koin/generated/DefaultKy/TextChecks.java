package org.koin.generated.DefaultKy;

import java.io.EOFException;

import okio.Buffer;

public abstract class TextChecks {
    /**
     * Inspects at most the first 64 bytes and 16 code points of a copy, leaving the source buffer
     * unread. An empty buffer counts as text.
     */
    public static final boolean looksLikeText(Buffer buffer) {
        try {
            Buffer buffer2 = new Buffer();
            long j = buffer.size();
            buffer.copyTo(buffer2, 0L, j <= 64 ? j : 64L);
            for (int i = 0; i < 16; i++) {
                if (buffer2.exhausted()) {
                    return true;
                }
                int iCodePointAt = buffer2.readUtf8CodePoint();
                // A control character that is not whitespace marks the data as not text.
                if (Character.isISOControl(iCodePointAt) && !Character.isWhitespace(iCodePointAt)) {
                    return false;
                }
            }
            return true;
        } catch (EOFException unused) {
            return false;
        }
    }
}
