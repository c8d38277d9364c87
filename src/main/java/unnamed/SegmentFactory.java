/*
 * Function reference to SegmentChannelOps.createSegment, shared as createSegmentRef. invoke takes
 * a segment id and the previous ChannelSegment and returns a new segment on the same channel,
 * linked after the previous one.
 */
package unnamed;

import java.util.Objects;

import kotlin.jvm.functions.Function2;

public final class SegmentFactory extends FunctionReferenceBase implements Function2 {
    public static final SegmentFactory createSegmentRef;

    static {
        SegmentFactory segmentFactory = new SegmentFactory(2, SegmentChannelOps.class, "createSegment",
                "createSegment(JLkotlinx/coroutines/channels/ChannelSegment;)Lkotlinx/coroutines/channels/ChannelSegment;",
                1);
        createSegmentRef = segmentFactory;
    }

    public SegmentFactory(int i, Class cls, String str, String str2, int i2) {
        super(i, cls, str, str2, i2);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object id, Object prev) {
        // The id arrives boxed, and any Number is accepted; for example, an Integer 3 becomes 3L.
        long segmentId = ((Number) id).longValue();
        ChannelSegment previousSegment = (ChannelSegment) prev;

        ChannelSegment template = SegmentChannelOps.emptySegment;
        // prev must be non-null and must carry a non-null channel; otherwise this throws
        // NullPointerException.
        return new ChannelSegment(segmentId, previousSegment,
                Objects.requireNonNull(previousSegment.channel), 0);
    }
}
