/*
 * Forwards each dispatched measure node to a settable Function1; callback must be assigned before
 * the first dispatch or invoke fails on null.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class CallbackSubscriber extends Node implements EventSink {
    public Function1 callback;

    @Override // unnamed.EventSink
    public final void dispatchEvent(ComposeMeasureNode composeMeasureNode) {
        this.callback.invoke(composeMeasureNode);
    }
}
