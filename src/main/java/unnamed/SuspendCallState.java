/*
 * Frame for a suspending call into ReplyHandler.execute, with slots for message, items and scope.
 * On resume, invokeSuspend stores the result, sets the sign bit of label to flag that the frame is
 * resuming, and calls execute again with this frame as its only non-null argument.
 */
package unnamed;

import java.util.List;

public final class SuspendCallState extends ContinuationFrame {
    public final ReplyHandler handler;
    public String message;
    public List items;
    public CoroutineScope2 scope;
    public Object result;
    public int label;

    public SuspendCallState(ReplyHandler replyHandler, ContinuationFrame continuation) {
        super(continuation);
        this.handler = replyHandler;
    }

    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= Integer.MIN_VALUE;
        return this.handler.execute(null, null, null, null, this);
    }
}
