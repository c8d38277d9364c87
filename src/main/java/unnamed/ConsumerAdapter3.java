/*
 * Turns one of three callbacks into a single-value consumer, and kind chooses the branch on each
 * accept. Kind 0 treats target as a map from rotation sources to listeners and posts an adjusted
 * rotation to each listener. Kind 1 logs and finishes an update task, and any other kind forwards
 * the result to a result handler.
 */
package unnamed;

import java.util.Map;
import java.util.Set;

public final class ConsumerAdapter3 implements ValueConsumer
{
    public final Object target;
    public final int kind;
    
    public ConsumerAdapter3(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
    
    @Override
    public final void accept(final Object o) {
        final int kind = this.kind;
        final Object target = this.target;
        switch (kind) {
            default: {
                ((SurfaceResultHandler)target).onResult((SurfaceReleaseResult)o);
                break;
            }
            case 1: {
                final UpdateCallbackTask updateCallbackTask = (UpdateCallbackTask)target;
                final SurfaceReleaseResult releaseResult = (SurfaceReleaseResult)o;
                Logger.debug("SurfaceViewImpl", "Safe to release surface.");
                // A null task is allowed, and then only the log line is written.
                if (updateCallbackTask != null) {
                    updateCallbackTask.finish();
                    break;
                }
                break;
            }
            case 0: {
                final Map map = (Map)target;
                final u01 result = (u01)o;
                // Deliver each listener's rotation relative to its own source
                for (final Map.Entry entry : (Set<Map.Entry>)map.entrySet()) {
                    // Example: a value b of 90 with an offset of 30 gives 60, which becomes -60
                    // for a mirrored source before normalize.
                    final int n = result.b - ((RotationSource)entry.getKey()).rotationOffset;
                    int n2;
                    if (((RotationSource)entry.getKey()).mirrored) {
                        n2 = -n;
                    }
                    else {
                        n2 = n;
                    }
                    final int i = Rotations.normalize(n2);
                    final RotationListener listener = (RotationListener)entry.getValue();
                    // Updates are posted, not called directly, so listeners run later and not
                    // inside accept.
                    UiThread.post(new RotationUpdate(listener, i, -1));
                }
                break;
            }
        }
    }
}
