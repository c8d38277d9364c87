/*
 * Seek map for audio stored as fixed-size blocks, where both byte offset and time grow linearly
 * with block index. The constructor derives block count and duration from the data range;
 * getSeekPoints picks the block at or before a time and adds the next block when the target falls
 * between two.
 */
package unnamed;

import java.math.RoundingMode;

public final class ConstantBitrateSeekMap implements SeekMap {
    public final AudioFormatInfo format;
    public final int framesPerBlock;
    public final long dataStartPosition;
    public final long blockCount;
    public final long durationUs;

    public ConstantBitrateSeekMap(AudioFormatInfo format, int framesPerBlock, long dataStartPosition, long dataEndPosition) {
        this.format = format;
        this.framesPerBlock = framesPerBlock;
        this.dataStartPosition = dataStartPosition;
        // Whole blocks only: 10,000 data bytes with blockSize 4,096 give 2 blocks.
        long length2 = (dataEndPosition - dataStartPosition) / (long) format.blockSize;
        this.blockCount = length2;
        this.durationUs = frameToTimeUs(length2);
    }

    @Override
    public SeekPoints getSeekPoints(long timeUs) {
        AudioFormatInfo format = this.format;
        // At 44,100 Hz and 1,024 frames per block, 1,000,000 µs gives block 43; the result is then
        // clamped to the valid block range.
        long targetBlock = format.frameRateHz * timeUs / (framesPerBlock * 1000000L);
        long lastBlock = blockCount - 1L;
        long blockIndex = AnalyticsKeys.constrainValue(targetBlock, 0L, lastBlock);
        int blockSize = format.blockSize;
        long startPosition = this.dataStartPosition;
        long seekTimeUs = frameToTimeUs(blockIndex);
        SeekPoint first = new SeekPoint(seekTimeUs, blockSize * blockIndex + startPosition);
        if (seekTimeUs < timeUs && blockIndex != lastBlock) {
            long nextBlock = blockIndex + 1L;
            long nextTimeUs = frameToTimeUs(nextBlock);
            SeekPoint second = new SeekPoint(nextTimeUs, blockSize * nextBlock + startPosition);
            return new SeekPoints(first, second);
        }
        return new SeekPoints(first, first);
    }

    @Override
    public boolean isSeekable() {
        return true;
    }

    @Override
    public long getDurationUs() {
        return this.durationUs;
    }

    public final long frameToTimeUs(long blockIndex) {
        // Rounds down: block 43 is 44,032 frames, or 998,458 µs, which is below 1,000,000, so the
        // example above also returns block 44.
        return AnalyticsKeys.scaleLargeValue(blockIndex * this.framesPerBlock, 1000000L, this.format.frameRateHz, RoundingMode.DOWN);
    }
}
