/*
 * Finds frames by scanning for a 16-bit sync code and validating the header after it, then
 * classifies a target against the sample numbers of two consecutive frames. seekFrame moves only
 * the peek position, leaving it at the next valid frame's start or at the end of input;
 * setupInternal calls it twice and packs the outcome into a SearchResult.
 */
package unnamed;

import java.nio.ByteOrder;

public final class FrameSeeker implements TimestampSeeker {

    public final StreamMetadata mediaFormat;

    public final int syncCode;

    public final SampleHolder frameStartMarker;

    public FrameSeeker(StreamMetadata mediaFormat, int syncCode) {
        this.mediaFormat = mediaFormat;
        this.syncCode = syncCode;
        this.frameStartMarker = new SampleHolder(0);
    }

    public final long seekFrame(MediaInput input) {
        SampleHolder marker;
        StreamMetadata format;
        // Scan forward until a frame header passes validation or the data runs out
        while (true) {
            long peekPosition = input.getPeekPosition();
            // Scanning stops six bytes before the end, so at least seven bytes remain for each
            // candidate.
            long limit = input.getLength() - 6L;
            marker = this.frameStartMarker;
            format = this.mediaFormat;
            if (peekPosition >= limit) {
                break;
            }
            long currentPosition = input.getPeekPosition();
            // Seventeen bytes hold the two sync bytes plus up to fifteen header bytes.
            ScratchBytes scratch = new ScratchBytes(17);
            byte[] scratchData = scratch.data;
            int bytesRead = 0;
            boolean frameFound;
            input.peekFully(scratchData, 0, 2);
            char sync = scratch.peekChar(0, ByteOrder.BIG_ENDIAN);
            int code = this.syncCode;
            if (sync == code) {
                byte[] headerData = scratch.data;
                int read;
                // Short reads are retried until fifteen header bytes arrive or the input reports
                // -1, so near the end the limit shrinks to what was actually read.
                for (; bytesRead < 15; bytesRead += read) {
                    read = input.peek(headerData, 2 + bytesRead, 15 - bytesRead);
                    if (read == -1) {
                        break;
                    }
                }
                bytesRead += 2;
                scratch.setLimit(bytesRead);
                // Rewinds the peek position to the candidate's first byte, so a valid frame is
                // reported from its start and a rejected one is stepped past by exactly one byte.
                input.resetPeekPosition();
                input.advancePeekPosition((int) (currentPosition - input.getPosition()));
                frameFound = FrameHeaders.checkFrameHeader(scratch, format, code, marker);
            } else {
                input.resetPeekPosition();
                input.advancePeekPosition((int) (currentPosition - input.getPosition()));
                frameFound = false;
            }
            if (frameFound) {
                break;
            }
            input.advancePeekPosition(1);
        }
        // When the scan ran out, the peek position is moved to the end and format.totalSamples is
        // returned instead of a frame's sample number.
        if (input.getPeekPosition() >= input.getLength() - 6L) {
            input.advancePeekPosition((int) (input.getLength() - input.getPeekPosition()));
            return format.totalSamples;
        }
        return marker.sampleNumber;
    }

    @Override
    public final SearchResult setupInternal(MediaInput input, long timeUs) {
        long currentPosition = input.getPosition();
        long timeUs1 = seekFrame(input);
        long frameEndPosition1 = input.getPeekPosition();
        input.advancePeekPosition(Math.max(6, mediaFormat.minFrameSize));
        long frameStartPosition2 = seekFrame(input);
        long frameEndPosition2 = input.getPeekPosition();
        // Example: frames at samples 1000 and 2000 give code 0 with the first frame's position for
        // a target of 1500, code -2 with sample 2000 for 2500, and code -1 with the starting read
        // position for 500.
        if (timeUs1 <= timeUs && frameStartPosition2 > timeUs) {
            return new SearchResult(0, -9223372036854775807L, frameEndPosition1);
        }
        if (frameStartPosition2 <= timeUs) {
            return new SearchResult(-2, frameStartPosition2, frameEndPosition2);
        }
        return new SearchResult(-1, timeUs1, currentPosition);
    }
}
