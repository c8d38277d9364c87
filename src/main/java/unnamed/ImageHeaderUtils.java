/*
 * Asks an ordered list of header parsers, one after another, for an image's orientation or type,
 * and returns the first answer that is not the unknown value. The stream variants mark the stream
 * once and reset it after each parser, so every parser reads from the same start. The buffer
 * variant rewinds to position 0 instead. A null input returns the unknown result at once.
 */
package unnamed;

import com.bumptech.glide.load.ImageHeaderParser$ImageType;

import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public abstract class ImageHeaderUtils {
    public static final MultiComparator pool = new MultiComparator(23);

    public static int getOrientation(List parsers, InputStream is, ByteArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return -1;
        }

        // Streams without mark support are wrapped in ReusableInputStream, backed by the byte
        // array pool, before mark is called.
        if (!is.markSupported()) {
            is = new ReusableInputStream(is, byteArrayPool);
        }

        // The read limit is 5 * 1024 * 1024 = 5,242,880 bytes, the most a parser may read while a
        // later reset still returns to the mark.
        is.mark(5 * 1024 * 1024);
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            HeaderParser parser = (HeaderParser) parsers.get(i);

            int result;
            try {
                result = parser.getOrientation(is, byteArrayPool);
            } finally {
                // Reset runs in finally, so the next parser, or the caller, sees the stream at the
                // marked start even if a parser throws.
                is.reset();
            }
            // A result of -1 means this parser found no orientation, so the next one is tried. If
            // none answers, or the list is empty, -1 is returned.
            if (result != -1) {
                return result;
            }
        }
        return -1;
    }

    public static ImageHeaderParser$ImageType getType(List parsers, InputStream is, ByteArrayPool byteArrayPool) throws IOException {
        if (is == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }

        if (!is.markSupported()) {
            is = new ReusableInputStream(is, byteArrayPool);
        }

        is.mark(5 * 1024 * 1024);
        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            HeaderParser parser = (HeaderParser) parsers.get(i);

            ImageHeaderParser$ImageType type;
            try {
                type = parser.getType(is);
            } finally {
                is.reset();
            }
            // UNKNOWN moves on to the next parser. The first known type wins, so list order
            // decides ties.
            if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    public static ImageHeaderParser$ImageType getTypeFromBuffer(List parsers, ByteBuffer byteBuffer) throws IOException {
        if (byteBuffer == null) {
            return ImageHeaderParser$ImageType.UNKNOWN;
        }

        //noinspection ForLoopReplaceableByForEach
        for (int i = 0, size = parsers.size(); i < size; i++) {
            HeaderParser parser = (HeaderParser) parsers.get(i);

            ImageHeaderParser$ImageType type;
            // The finally block puts the buffer back at position 0 after each parser, even if it
            // throws, so the next parser also reads from the start.
            try {
                type = parser.getType(byteBuffer);
            } finally {
                AtomicReference bufferRef = ByteBufferHelper.BUFFER_REF;
                ((Buffer) byteBuffer).position(0);
            }
            if (type != ImageHeaderParser$ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageHeaderParser$ImageType.UNKNOWN;
    }

    public static final void resolveSourceName(DeclarationNode declaration, NameLookup nameLookup, CheckerSink sink, TADeclarationDescriptor descriptor) {
        String name = ((SourceCheckerSink) sink).target.header.name;
        descriptor.getSource();
    }

}
