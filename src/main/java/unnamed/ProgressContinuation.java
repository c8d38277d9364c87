/*
 * Keeps the label and resumed result of a suspended PharmacyMapSession.stopSession call, and on
 * resumption calls stopSession again with itself as the continuation.
 */
package unnamed;

public final class ProgressContinuation extends BaseContinuation
{
    public int label;
    public Object result;
    public final PharmacyMapSession owner;
    
    public ProgressContinuation(final PharmacyMapSession owner, final BaseContinuation baseContinuation) {
        super(baseContinuation);
        this.owner = owner;
    }
    
    @Override
    public final Object invokeSuspend(final Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return PharmacyMapSession.stopSession(this.owner, this);
    }
}
