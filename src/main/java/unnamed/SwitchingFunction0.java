/*
 * Wraps another Function0 and post-processes its result by mode. Mode 0 passes the returned
 * Iterable to CollectionsKt.s0. Any other mode unwraps a WrappedValueNode and returns other values
 * unchanged.
 */
package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

public final class SwitchingFunction0 implements Function0 {

    public final int mode;  // selects what invoke() does with the source's value
    public final Function0 source;

    public SwitchingFunction0(Function0 source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            case 0: {
                return CollectionsKt.s0((Iterable)source.invoke());
            }
            default: {
                ValueNode value = (ValueNode)source.invoke();
                // A null result is not a WrappedValueNode, so it is returned as null.
                return value instanceof WrappedValueNode ? ((WrappedValueNode) value).unwrap() : value;
            }
        }
    }
}
