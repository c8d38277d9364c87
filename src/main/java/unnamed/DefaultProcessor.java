/*
 * Change operation whose execute reads a Function0 from argument slot 0 and queues it on the
 * remember manager's side-effect list instead of running it.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class DefaultProcessor extends ChangeOperation {
    public static final DefaultProcessor DEFAULT = new DefaultProcessor(0, 1, 1);

    @Override
    public final void execute(OperationArgs args, NodeApplier applier, SlotWriterState slots, RememberManager manager, OperationErrorContext context) {
        Function0 function = (Function0) args.getObject(0);
        ((EffectList) manager.sideEffects).add(function);
    }

    public DefaultProcessor(int i, int i1, int i2) {
        super(i, i1, i2);
    }
}
