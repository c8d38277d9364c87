/*
 * Records a final value once and then notifies each dependent listener. Its kind is 2 when built
 * for a horizontal layout run and 3 for any other run.
 */
package unnamed;

import java.util.ArrayList;

public class CompletionNotifier
    extends ResolutionNode {

    public int counter;

    public CompletionNotifier(LayoutRun run) {

        super(run);
        int type = 3;
        if ((run instanceof HorizontalLayoutRun)) {

            type = 2;
        }
        kind = type;
    }

    @Override
    public final void notifyDone(int value) {

        // Only the first call has any effect, so listeners are notified a single time.
        if (!resolved) {

            resolved = true;
            this.value = value;
            for (ResolutionListener listener : (ArrayList<ResolutionListener>) dependents) {

                listener.update(listener);
            }
        }
    }
}
