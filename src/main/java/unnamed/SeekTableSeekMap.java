package unnamed;

/**
 * A {@link SeekMap} that interpolates positions and times from a seek table of 100 entries.
 */
public final class SeekTableSeekMap implements SeekMap {
    public final long durationUs;
    public final long dataLength;
    public final int headerSize;
    public final int frameCount;
    public final long[] seekTable;
    public final long startPosition;
    public final long endPosition;

    /**
     * @param startPosition Offset of the first frame in the input stream.
     * @param headerSize Size of the input stream header, in bytes.
     * @param durationUs Total duration of the input stream, in microseconds.
     * @param frameCount Value returned by {@link #getFrameCount()}.
     * @param dataLength The length of the data region in bytes, or -1 if unknown.
     * @param seekTable The seek table, or {@code null} if the stream is not seekable.
     */
    public SeekTableSeekMap(
            long startPosition,
            int headerSize,
            long durationUs,
            int frameCount,
            long dataLength,
            long[] seekTable) {
        this.startPosition = startPosition;
        this.headerSize = headerSize;
        this.durationUs = durationUs;
        this.frameCount = frameCount;
        this.dataLength = dataLength;
        this.seekTable = seekTable;
        // The end stays -1 when the data length is unknown.
        endPosition = dataLength != -1L ? startPosition + dataLength : -1L;
    }

    @Override
    public final boolean isSeekable() {
        return seekTable != null;
    }

    @Override
    public final long getEndPosition() {
        return endPosition;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        if (!isSeekable()) {
            // Without a table, every time maps to time 0 at the first byte after the header.
            SeekPoint startSeekPoint = new SeekPoint(/* timeUs= */ 0, startPosition + headerSize);
            return new SeekPoints(startSeekPoint, startSeekPoint);
        }

        timeUs = AnalyticsKeys.clamp(timeUs, 0, durationUs);

        double percent = (timeUs * 100d / durationUs);
        double marginPercent = 0;
        if (percent <= 0) {
            marginPercent = 0;
        } else if (percent >= 100) {
            marginPercent = 256;
        } else {
            // For example, a percent of 37.5 gives index 37 and coefficient 0.5, so the result
            // lies halfway between table[37] and table[38].
            int seekTableIndex = (int) percent;

            // interpolate between point A (v[index]) and B (v[index + 1])
            double predictionA = seekTable[seekTableIndex];
            // After the last entry, the end of the data is 256.
            double predictionB = (seekTableIndex == 99) ? 256 : seekTable[seekTableIndex + 1];

            // linear interpolation in the interval [predictionA, predictionB]
            double interpolateCoefficient = percent - seekTableIndex;
            marginPercent =
                    predictionA + (predictionB - predictionA) * interpolateCoefficient;
        }

        // Converts the 0..256 scale to bytes: 128 of a 1000-byte data region gives 500. The result
        // is kept within [headerSize, dataLength - 1].
        long positionOffset =
                AnalyticsKeys.clamp(
                        Math.round((marginPercent / 256.0) * dataLength),
                        headerSize,
                        dataLength - 1);

        long seekPointPositionP2 = startPosition + positionOffset;
        long seekPointTimeUsP2 = timeUs;
        SeekPoint seekPoint = new SeekPoint(seekPointTimeUsP2, seekPointPositionP2);
        return new SeekPoints(seekPoint, seekPoint);
    }

    @Override
    public final long getTimeUsForPosition(long position) {
        // The table positions are relative to startPosition.
        position -= startPosition;
        if (!isSeekable() || position <= headerSize) {
            return 0L;
        }
        double scaledPosition = (position * 256.0) / dataLength;
        int index =
                AnalyticsKeys.binarySearch(seekTable, (long) scaledPosition, /* inclusive= */ true);
        // Each table index stands for one percent of the duration: index 37 of a 10 s stream
        // starts at 3.7 s.
        long timeUsAtIndexA = durationUs * index / 100L;
        long bValue = seekTable[index];
        long timeUsAtIndexB = durationUs * (index + 1) / 100L;
        long bLatterValue = (index == 99) ? 256L : seekTable[index + 1];

        // Equal neighbouring entries would divide by zero, so the coefficient is 0 in that case.
        double interpolateCoefficient =
                (bValue == bLatterValue) ? 0 : (scaledPosition - bValue) / (bLatterValue - bValue);
        return Math.round(interpolateCoefficient * (timeUsAtIndexB - timeUsAtIndexA))
                + timeUsAtIndexA;
    }

    @Override
    public final long getDurationUs() {
        return durationUs;
    }

    @Override
    public final int getFrameCount() {
        return frameCount;
    }
}
