/*
 * Describes media segments addressed through URL templates. The count comes from a timeline, an
 * end number or the total duration, and each segment's URL comes from the media template given the
 * segment's number and start time.
 */
package unnamed;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.util.List;

public final class LabeledSegment extends SegmentBase {
    public final ExperimentsStore initializationTemplate;
    public final ExperimentsStore mediaTemplate;
    public final long endNumber;

    public LabeledSegment(SegmentInfo segmentInfo, long j, long j2, long j3, long j4, long j5, List list, long j6, ExperimentsStore experimentsStore, ExperimentsStore experimentsStore2, long j7, long j8) {
        // j4 is kept as endNumber and not passed to the base; the other values go to the base in
        // order.
        super(segmentInfo, j, j2, j3, j5, list, j6, j7, j8);
        this.initializationTemplate = experimentsStore;
        this.mediaTemplate = experimentsStore2;
        this.endNumber = j4;
    }

    @Override // unnamed.SegmentBase
    public final SegmentInfo getInitialization(PeriodRequest periodRequest) {
        ExperimentsStore experimentsStore = this.initializationTemplate;
        // With a template the URL uses number 0 and time 0; otherwise the inherited initialization
        // is returned.
        return experimentsStore != null ? new SegmentInfo(0L, -1L, experimentsStore.buildUrl(periodRequest.format.a, 0L, 0L, periodRequest.format.j)) : this.initialization;
    }

    @Override // unnamed.SegmentBase
    public final long getSegmentCount(long j) {
        List list = this.segmentTimeline;
        // A timeline wins over an end number, which wins over duration. Example: startNumber 1 and
        // endNumber 10 give 10.
        if (list != null) {
            return list.size();
        }
        long j2 = this.endNumber;
        if (j2 != -1) {
            return (j2 - this.startNumber) + 1;
        }
        if (j != -9223372036854775807L) {
            // Rounds up so a partial last segment is counted
            BigInteger multiply = BigInteger.valueOf(j).multiply(BigInteger.valueOf(this.timescale));
            // Example: j 10,000,000, timescale 1000 and duration 4000 give 10^10 / 4×10^9 = 2.5,
            // counted as 3. BigInteger keeps these products from overflowing.
            BigInteger multiply2 = BigInteger.valueOf(this.duration).multiply(BigInteger.valueOf(1000000L));
            RoundingMode dRoundingMode = RoundingMode.CEILING;
            int i = PlatformInfo.sdkInt;
            return new BigDecimal(multiply).divide(new BigDecimal(multiply2), 0, dRoundingMode).toBigIntegerExact().longValue();
        }
        // -1 means the count can't be known.
        return -1L;
    }

    @Override // unnamed.SegmentBase
    public final SegmentInfo getSegment(RepresentationRequest representationRequest, long j) {
        long j2;
        List list = this.segmentTimeline;
        long j3 = this.startNumber;
        long j4 = this.duration;
        if (list != null) {
            // j minus startNumber must be a valid timeline index, or get throws.
            j2 = ((TimelineEntry) list.get((int) (j - j3))).startTime;
        } else {
            // Example: startNumber 1, duration 4000 and j 3 give start time 8000.
            j2 = (j - j3) * j4;
        }
        ExperimentsStore experimentsStore = this.mediaTemplate;
        androidx.media3.common.Format bVar = representationRequest.format;
        return new SegmentInfo(0L, -1L, experimentsStore.buildUrl(bVar.a, j, j2, bVar.j));
    }
}
