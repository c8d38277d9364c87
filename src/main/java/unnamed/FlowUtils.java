/*
 * Builds a result list and hands the caller's handler a pair of two callbacks that share one sink
 * over that list. Once handle returns, it adds an observer over the same pair. enumDescriptor
 * wraps an enum array.
 */
package unnamed;

public abstract class FlowUtils {
    public static final FlowResultList toFlow(ActionHandler3 handler) {
        final FlowResultList flowResultList = new FlowResultList(2);
        final FlowSink flowSink = new FlowSink(flowResultList, 14);
        FlowPair flowPair = new FlowPair(new FlowCallback(flowSink, 0), new FlowCallback(flowSink, 1));
        handler.handle(flowPair);
        flowResultList.add(new DisposeOnCompleteObserver(flowPair, 0), null);
        return flowResultList;
    }

    public static final EnumDescriptor enumDescriptor(Enum[] items) {
        return new EnumDescriptor(items);
    }
}
