/*
 * Resumption state for a suspended verifyCode call on the presenter. When resumed, it stores the
 * result, sets the top bit of resumeFlags and calls verifyCode again with itself.
 */
package unnamed;
import kotlin.coroutines.Continuation;

public final class SuspendCallContinuation extends Continuation2 {
    public final CascadeAuthPresenter owner;
    public Cart cache;
    public String name;
    public Object result;
    public int resumeFlags;

    public SuspendCallContinuation(CascadeAuthPresenter presenter, Continuation cont) {
        super(cont);
        owner = presenter;
    }

    @Override
    public final Object invokeSuspend(Object o) {
        this.result = o;
        this.resumeFlags |= 0x80000000;
        return owner.verifyCode(null, null, this);
    }
}
