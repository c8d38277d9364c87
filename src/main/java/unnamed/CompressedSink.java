/*
 * Pairs an output buffer with a compressing sink whose setup depends on mode. Mode 0 creates a
 * Deflater and a DeflatingSink that writes into buffer. Every other mode creates only the buffer
 * and leaves sink and deflater null, so code elsewhere must attach them. close dispatches on mode
 * the same way.
 */
package unnamed;

import java.io.Closeable;
import java.util.zip.Deflater;

public final class CompressedSink implements Closeable {

    public final int mode;
    public final Buffer2 buffer;
    public Closeable sink;
    public Object deflater;
    public final boolean nowrap;

    public CompressedSink(boolean flag, int mode) {
        this.mode = mode;
        switch (mode) {
            default:
                nowrap = flag;
                buffer = new Buffer2();
                return;
            case 0:
                nowrap = flag;
                buffer = new Buffer2();
                // Level -1 selects the Deflater's default compression, and true writes raw deflate
                // data with no zlib header or checksum, whatever the nowrap flag says.
                Deflater deflater = new Deflater(-1, true);
                this.deflater = deflater;
                DeflatingSink deflateSink = new DeflatingSink(buffer, deflater);
                sink = deflateSink;
        }
    }

    @Override
    public final void close() {
        switch (mode) {
            case 0:
                // Mode 0 closes the deflating sink but keeps both references.
                DeflatingSink deflateSink = (DeflatingSink) sink;
                deflateSink.close();
                return;
            default:
                // In other modes the sink is treated as an InflatingSource. Clearing the fields
                // makes a second close do nothing.
                InflatingSource inflaterSource = (InflatingSource) sink;
                if (inflaterSource != null) {
                    inflaterSource.close();
                }
                sink = null;
                deflater = null;
        }
    }

}
