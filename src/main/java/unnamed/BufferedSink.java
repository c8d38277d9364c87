/*
 * Declares a byte sink that is also a writable NIO channel. Its write methods return the sink so
 * calls can be chained, and buffer gives access to its buffer.
 */
package unnamed;

import java.nio.channels.WritableByteChannel;

public interface BufferedSink extends ByteSink, WritableByteChannel {
    BufferedSink emitCompleteSegments();

    @Override
    void flush();

    long writeAll(Source source);

    BufferedSink write(byte[] bArr);

    BufferedSink writeByte(int i);

    BufferedSink writeByteString(Encodings byteString);

    BufferedSink writeInt(int i);

    BufferedSink writeRange(int i, byte[] bArr);

    BufferedSink writeShort(int i);

    BufferedSink writeUtf8(String str);

    Buffer2 buffer();
}
