/*
 * Static helpers for text and byte encodings: a digest of a string rendered through HexFormatter,
 * base64 decoding to a UTF-8 string, hex decoding to bytes, and a combined decoder.
 * decodeBase64Safe chains them: hex becomes bytes, those bytes are read as base64 text, and that
 * text is decoded. Any error in the combined decoder yields an empty string. The other methods let
 * their exceptions propagate.
 */
package org.koin.generated.DefaultKy;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import unnamed.ArrayUtils;
import unnamed.CollectionUtils;
import unnamed.ErrorUtils;
import kotlin.Result.Failure;
import unnamed.ProgressionUtils;
import unnamed.SlidingWindows;

public abstract class TextCodec {
    public static final String sha256Hex(String input) {
        try {
            MessageDigest digest = MessageDigest.getInstance("SHA256");
            byte[] raw = input.getBytes(StandardCharsets.UTF_8);
            byte[] digestBytes = digest.digest(raw);
            // Digest bytes are joined with an empty separator, each rendered by HexFormatter.
            return ArrayUtils.join(digestBytes, "", HexFormatter.INSTANCE, 30);
        } catch (Throwable t) {
            // Any error, such as NoSuchAlgorithmException from getInstance, is rethrown unchanged
            // through rethrow.
            throw rethrow(t);
        }
    }

    public static final String base64ToText(String str) {
        return TextCodec.decodeBase64(str);
    }

    public static final String decodeBase64(String svg) {
        // Every '=' is stripped first, so padding is inferred only from how many characters remain
        // in the last group.
        String cp1251 = kotlin.text.StringsKt.replace(svg, "=", "", false);

        ArrayList destination = new ArrayList();

        // lastElement is the last start index of a four-character group. For "TWE" (length 3) it
        // is 0, so the loop runs once.
        int lastElement = ProgressionUtils.lastElement(0, (cp1251.length() - 1), 4);
        int step = 0;

        // The loop runs only when lastElement is at least 0, which leaves an empty input as an
        // empty string.
        if (!(lastElement < step)) {
            // Each group of four characters yields up to three bytes; padding yields fewer.
            while (true) {
                char c1;
                if (step < 0 || step > cp1251.length() - 1) {
                    // The first two positions of a group fall back to 'A', that is value 0, when
                    // they lie past the end.
                    c1 = 'A';
                } else {
                    c1 = cp1251.charAt(step);
                }
                int i2 = StringsKt.G("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", c1, 0, 6);
                int step2 = step + 1;
                if (step2 >= 0 && step2 <= cp1251.length() - 1) {
                    c1 = cp1251.charAt(step2);
                } else {
                    c1 = 'A';
                }
                int i3 = StringsKt.G("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", c1, 0, 6);
                if (step + 2 >= 0 && step + 2 <= cp1251.length() - 1) {
                    c1 = cp1251.charAt(step + 2);
                } else {
                    // The third and fourth positions fall back to '=', which marks them as absent
                    // (-1) so they add no byte.
                    c1 = '=';
                }
                int i4;
                if (c1 != '=') {
                    i4 = StringsKt.G("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", c1, 0, 6);
                } else {
                    i4 = -1;
                }

                int i5;
                if (step + 3 >= 0 && step + 3 <= cp1251.length() - 1) {
                    c1 = cp1251.charAt(step + 3);
                } else {
                    c1 = '=';
                }
                if (c1 != '=') {
                    i5 = StringsKt.G("ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789+/", c1, 0, 6);
                } else {
                    i5 = -1;
                }

                // Packs the four 6-bit values into 24 bits, with absent values counted as 0. For
                // "TWE" this gives 19<<18 | 22<<12 | 4<<6 = 5071104.
                int i6 = (i2 << 18) | (i3 << 12) | (i4 >= 0 ? i4 : 0) << 6 | (i5 >= 0 ? i5 : 0);

                // The first byte is always emitted; for 5071104 it is 77, and the second byte, 97,
                // is emitted because the third character was present, so "TWE" decodes to "Ma".
                destination.add(Byte.valueOf((byte)(i6 >> 16 & 0xFF)));
                if (i4 >= 0) {
                    destination.add(Byte.valueOf((byte)(i6 >> 8 & 0xFF)));
                }

                if (i5 >= 0) {
                    destination.add(Byte.valueOf((byte) (i6 & 0xFF)));
                }

                // The loop ends once the group starting at lastElement has been decoded.
                if (step == lastElement) {
                    break;
                } else {
                    step = step +4;
                }
            }
        }
        // The collected bytes are interpreted as UTF-8.
        return new String(CollectionsKt.k0(destination), Charsets.UTF_8);
    }

    public static final byte[] hexToBytes(String str) {
        return TextCodec.decodeHex(str);
    }

    public static final byte[] decodeHex(String svg) {
        if (svg.length() % 2 != 0) {
            // Odd-length input is rejected through ErrorUtils.throwIllegalState before any
            // parsing.
            ErrorUtils.throwIllegalState("Must have an even length");
            return null;
        }

        SlidingWindows.checkWindowSizeStep(2, 2);
        int length = svg.length();
        // The length is even at this point, so the capacity is exactly length / 2.
        ArrayList<String> pairs = new ArrayList<>(length / 2 + (length % 2 == 0 ? 0 : 1));
        int next;
        // Splits the string into two-character chunks, so "a1ff" becomes ["a1", "ff"].
        for (int start = 0; start >= 0 && start < length; start = next) {
            next = start + 2;
            CharSequence chunk = svg.subSequence(start, next >= 0 && next <= length ? next : length);
            pairs.add(chunk.toString());
        }
        ArrayList<Byte> newPairs = new ArrayList<>(CollectionUtils.collectionSizeOrDefault(pairs, 10));

        for(String pair : pairs) {
            // Each pair is parsed in base 16 and narrowed to a byte, so "a1" gives 161, stored as
            // -95, and "ff" gives -1. A non-hex character makes parseInt throw
            // NumberFormatException.
            newPairs.add(Byte.valueOf((byte)Integer.parseInt(pair, CharsKt.checkRadix(16))));
        }

        return CollectionsKt.k0(newPairs);
    }

    public static final String decodeBase64Safe(String input) {
        Object result = null;
        try {
            // The input is logged under the DECODE_FOR tag before decoding starts.
            TraceLogger.log("DECODE_FOR",  new TimedLogMessage(input));

            // Hex, then UTF-8 text, then base64. For example, "5457453d" becomes the text "TWE=",
            // which decodes to "Ma".
            String decoded = decodeBase64(kotlin.text.StringsKt.decodeToString(decodeHex(input)));
            result = decoded;
        } catch (Throwable th) {
            result = new Failure(th);
        }

        // A Failure from any step, whether odd length, bad hex or bad base64, becomes the empty
        // string.
        String str = (String) (result instanceof Failure ? null : result);
        return str != null ? str : "";
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable leave without a throws clause. The method
        // never returns, and its RuntimeException return type lets callers write throw rethrow(t)
        // so the branch ends there.
        throw (T) thrown;
    }
}
