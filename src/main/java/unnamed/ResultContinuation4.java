/*
 * Suspension state for a static login handler on AuthBasePresenter. invokeSuspend records the
 * resumed value, sets label's sign bit, and re-enters the handler with the owner, a null second
 * argument and this continuation.
 */
package unnamed;

public final class ResultContinuation4 extends Continuation2 {
    
    public TidTokenPayload state;
    
    public Object result;
    
    public int label;
    
    public final AuthBasePresenter owner;
    
    public ResultContinuation4(final AuthBasePresenter authbasepresenter, final Continuation2 continuation) {
        super(continuation);
        this.owner = authbasepresenter;
    }
    
    @Override
    public final Object invokeSuspend(Object object) {
        this.result = object;
        this.label |= 0x80000000;
        object = AuthBasePresenter.handleTinkoffLogin(owner, null, (Continuation2)this);
        return object;
    }
}
