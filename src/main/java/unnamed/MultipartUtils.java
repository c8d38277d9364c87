/*
 * Byte-level text helpers: precomputed UTF-8 bytes for CRLF and "--", double-quoting of a value
 * with backslash escapes, and UTF-8 encoding written one char at a time straight to a stream.
 * utf8Length predicts how many bytes writeUtf8 will produce for the same string.
 */
package unnamed;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.Charset;

import kotlin.text.Charsets;

public abstract class MultipartUtils {
    public static final byte[] crlfBytes;
    public static final byte[] doubleDashBytes;

    static {
        Charset charset = Charsets.UTF_8;
        byte[] byArray = "\r\n".getBytes(charset);
        crlfBytes = byArray;
        byte[] byArray2 = "--".getBytes(charset);
        doubleDashBytes = byArray2;
    }

    // Appends the string in double quotes, escaping quote, backslash and carriage return.
    public static final void appendQuoted(String string, StringBuilder stringBuilder) {
        stringBuilder.append('"');
        int escapeIndex = 0;
        int scanIndex = 0;
        while (true) {
            // Fast path: when no character needs escaping, the string is appended whole.
            if (scanIndex >= string.length()) {
                stringBuilder.append(string);
                break;
            }
            char c = string.charAt(scanIndex);
            if (c != '"' && c != '\\' && c != '\r') {
                scanIndex++;
                continue;
            }
            // Once an escapable character is found, the string is rewritten from its start with
            // escapes, so a"b becomes "a\"b".
            for (; escapeIndex < string.length(); escapeIndex++) {
                char c2 = string.charAt(escapeIndex);
                if (c2 == '"' || c2 == '\\' || c2 == '\r') {
                    stringBuilder.append('\\');
                }
                stringBuilder.append(c2);
            }
            break;
        }
        stringBuilder.append('"');
    }

    public static final int utf8Length(String string) {
        int length = 0;
        for (int i = 0; i < string.length(); i++) {
            char c = string.charAt(i);
            // Each UTF-16 unit is counted on its own: three bytes for anything above U+07FF,
            // including each half of a surrogate pair. This matches what writeUtf8 emits.
            length += c <= '\u007f' ? 1 : c <= '\u07ff' ? 2 : 3;
        }
        return length;
    }

    public static final void writeUtf8(OutputStream outputStream, String string) throws IOException {
        int length = string.length();
        for (int i = 0; i < length; i++) {
            char c = string.charAt(i);
            if (c <= '\u007f') {
                outputStream.write(c);
            } else if (c <= '\u07ff') {
                // Example: é (0xE9) becomes 0xC3 0xA9, with the top bits after the 110 prefix and
                // the low six bits after the 10 prefix.
                outputStream.write(c >> 6 | 0xC0);
                outputStream.write(c & 0x3F | 0x80);
            } else {
                outputStream.write(c >> 12 | 0xE0);
                outputStream.write(c >> 6 & 0x3F | 0x80);
                outputStream.write(c & 0x3F | 0x80);
            }
        }
    }
}
