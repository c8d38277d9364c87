/*
 * A review event that requests closing everything, and it carries its own flow collector for close
 * events.
 */
package unnamed;
import kotlinx.coroutines.flow.FlowCollector;

public final class CloseAllRequest extends ReviewEvent {
    public final FlowCollector closeEvents = new FlowCollector();

    @Override
    public final String toString() {
        return "RequestCloseAll";
    }
}
