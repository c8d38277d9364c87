/*
 * One-argument callback whose kind decides how it writes the visited value into a shared holder
 * and which Boolean it returns. Kind 0 always stores the controller and returns true. Kind 1
 * stores enabled flags only while the holder is empty, and returns true. Other kinds store a cache
 * entry only when its node is attached; they return false in that case and true otherwise.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class StateUpdateFunction extends Lambda implements Function1 {
    public final int kind;
    public final ObjectHolder state;

    public StateUpdateFunction(int kind, ObjectHolder state) {
        super(1);
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value) {

        switch (this.kind) {
            case 0:
                this.state.value = (ScreenController) value;
                return Boolean.TRUE;
            case 1:
                ItemFlags flags = (ItemFlags) value;
                if (this.state.value == null && flags.enabled) {
                    this.state.value = flags;
                } else if (this.state.value != null) {
                    // Once a value is held, later flags are only checked for null and are not
                    // stored.
                    flags.getClass();
                }
                return Boolean.TRUE;
            default:
                ObjectHolder holder = this.state;
                CacheEntry cacheentry = (CacheEntry) value;
                boolean child = true;
                if (((Node) cacheentry).node.attached) {
                    holder.value = cacheentry;
                    child = false;
                }
                return Boolean.valueOf(child);
        }
    }
}
