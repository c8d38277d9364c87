/*
 * Wraps a receiver as a no-argument function whose invoke calls handleAction once and returns
 * Unit.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class DeferredAction implements Function0
{
    public final int kind;
    public final ActionReceiver receiver;

    public DeferredAction(final ActionReceiver receiver, final int kind) {
        super();
        this.kind = kind;
        this.receiver = receiver;
    }

    @Override
    public final Object invoke() {
        final int kind = this.kind;
        final ActionReceiver receiver = this.receiver;
        // Kind 0 and every other kind run the same handleAction call, so kind never changes the
        // outcome.
        switch (kind) {
            default: {
                receiver.handleAction();
                return Unit.INSTANCE;
            }
            case 0: {
                receiver.handleAction();
                return Unit.INSTANCE;
            }
        }
    }
}
