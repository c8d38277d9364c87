/*
 * Holds several shared service references. Closing it closes only the resource obtained from
 * clientFlow, so clientFlow must be set before close is called.
 */
package unnamed;

import java.io.Closeable;

public final class FlowStateStore implements Closeable {
    public ServiceHolder sessionFlow;
    public DispatcherRef dispatcher;
    public ServiceHolder repository;
    public BundleUtils2 cache;
    public ServiceHolder clientFlow;
    public ServiceHolder stateFlow;

    @Override
    public final void close() {
        ((ClientResource) this.clientFlow.get()).close();
    }
}
