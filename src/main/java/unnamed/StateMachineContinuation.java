/*
 * Holds the saved state of StateOwner.continueWith across suspensions. Its fields keep values
 * between resumptions. invokeSuspend stores the delivered result, marks the resumption in
 * resumeFlags and calls continueWith again with null arguments and this object.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class StateMachineContinuation extends BaseContinuation {
    public Function1 callback;
    public StateHolder holder;
    public String name;
    public Object result;
    public int resumeFlags;
    public final StateOwner owner;

    public StateMachineContinuation(StateOwner stateOwner, BaseContinuation completion) {
        super(completion);
        this.owner = stateOwner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // ORing in Integer.MIN_VALUE sets only the top bit and leaves the lower flag bits
        // unchanged.
        this.resumeFlags |= Integer.MIN_VALUE;
        return this.owner.continueWith(null, null, this);
    }
}
