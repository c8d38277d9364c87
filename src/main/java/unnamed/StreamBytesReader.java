/*
 * Reads an InputStream to its end into one byte array, buffering chunks in a queue and joining
 * them once the total length is known.
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayDeque;
import java.util.Arrays;

public abstract class StreamBytesReader {
    static {
        new StreamReaderInit();
    }

    // Joins the queued chunks into one array of the given total length.
    public static byte[] concatChunks(ArrayDeque arrayDeque, int totalLength) {
        if (arrayDeque.isEmpty()) {
            return new byte[0];
        }
        byte[] first = (byte[]) arrayDeque.remove();
        if (first.length == totalLength) {
            return first;
        }
        int remaining = totalLength - first.length;
        // If the first chunk is longer than the total, copyOf truncates it and the loop is
        // skipped. For example, 50 bytes read into a 128-byte chunk give a 50-byte result, and an
        // empty stream gives an empty array.
        byte[] result = Arrays.copyOf(first, totalLength);
        while (remaining > 0) {
            byte[] chunk = (byte[]) arrayDeque.remove();
            int copyLength = Math.min(remaining, chunk.length);
            System.arraycopy(chunk, 0, result, totalLength - remaining, copyLength);
            remaining -= copyLength;
        }
        return result;
    }

    public static byte[] readAllBytes(InputStream inputStream) throws IOException {
        ArrayDeque arrayDeque = new ArrayDeque(20);
        // Evaluates to 128, so chunks run 128, 512, 2048 and 8192, then double each round.
        int bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2));
        int total = 0;
        while (total < 2147483639) {
            // Each chunk is trimmed so the total can never pass the 2147483639-byte cap.
            int toRead = Math.min(bufferSize, 2147483639 - total);
            byte[] buffer = new byte[toRead];
            arrayDeque.add(buffer);
            int offset = 0;
            while (offset < toRead) {
                int read = inputStream.read(buffer, offset, toRead - offset);
                if (read == -1) {
                    // total counts only bytes actually read, so a last, partly filled chunk
                    // contributes just its filled part.
                    return concatChunks(arrayDeque, total);
                }
                offset += read;
                total += read;
            }
            // Chunks grow fourfold while small, then double.
            bufferSize = IntConversions.toInt((long) bufferSize * (bufferSize < 4096 ? 4 : 2));
        }
        // At the cap, one extra byte is probed: end of stream means the data fit exactly, and
        // anything more raises OutOfMemoryError.
        if (inputStream.read() == -1) {
            return concatChunks(arrayDeque, 2147483639);
        }
        throw new OutOfMemoryError("input is too large to fit in a byte array");
    }
}
