package unnamed;

import java.io.FilterInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * An input stream for injecting or replacing an Exif orientation into a JPEG image stream.
 */
public final class ExifOrientationStream extends FilterInputStream {
    public static final int EXIF_LENGTH;
    public static final byte[] EXIF_HEADER = new byte[]{-1, -31, 0, 28, 69, 120, 105, 102, 0, 0, 77,
            77, 0, 0, 0, 0, 0, 8, 0, 1, 1, 18, 0, 2, 0, 0, 0, 1, 0};

    static {
        // 29 header bytes plus the 2 leading bytes, so EXIF_LENGTH is 31. The orientation byte
        // goes out at position 31.
        EXIF_LENGTH = EXIF_HEADER.length + 2;
    }

    public final byte orientation;
    /**
     * Counts bytes handed to the caller, injected ones included, not bytes taken from the wrapped
     * stream.
     */
    public int position;

    /**
     * Constructs a new ExifOrientationStream that will insert the given orientation into the given
     * InputStream.
     *
     * <p>Valid values for orientation are -1 and 0 to 8.
     *
     * @param in The InputStream to proxy.
     * @param orientation A value between -1 and 8 to insert into the stream as the orientation of the
     *                    image.
     */
    public ExifOrientationStream(InputStream in, int orientation) {
        super(in);
        if (orientation < -1 || orientation > 8) {
            Logger3.illegalArgument("Cannot add invalid orientation: " + orientation);
            throw null;
        }
        this.orientation = (byte) orientation;
    }

    @Override
    public void mark(int readLimit) {
        // position cannot be rewound, so marking is refused.
        throw new UnsupportedOperationException();
    }

    @Override
    public boolean markSupported() {
        return false;
    }

    @Override
    public int read() throws IOException {
        final int result;
        if (position < 2 || position > EXIF_LENGTH) {
            result = super.read();
        } else if (position == EXIF_LENGTH) {
            result = orientation;
        } else {
            result = EXIF_HEADER[position - 2] & 0xFF;
        }

        // End of stream leaves position unchanged.
        if (result != -1) {
            ++position;
        }
        return result;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        final int numBytesRead;
        if (position > EXIF_LENGTH) {
            numBytesRead = super.read(buffer, offset, length);
        } else if (position == EXIF_LENGTH) {
            buffer[offset] = orientation;
            numBytesRead = 1;
        } else if (position < 2) {
            // Reads only up to position 2, so the header is injected at exactly that offset.
            numBytesRead = super.read(buffer, offset, 2 - position);
        } else {
            // Stops at the orientation slot. For example, from position 2 with length 100 it
            // copies 29 bytes.
            numBytesRead = Math.min(EXIF_LENGTH - position, length);
            System.arraycopy(EXIF_HEADER, position - 2, buffer, offset, numBytesRead);
        }
        if (numBytesRead > 0) {
            position += numBytesRead;
        }
        return numBytesRead;
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

    @Override
    public long skip(long byteCount) throws IOException {
        // Skipped wrapped bytes also count as output positions.
        long numBytesSkipped = super.skip(byteCount);
        if (numBytesSkipped > 0) {
            position += numBytesSkipped;
        }
        return numBytesSkipped;
    }
}
