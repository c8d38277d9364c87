/*
 * Continuation object for PharmacyMapSession.startSession: L$0 is a slot for a PharmacyMapState.
 * invokeSuspend stores the result, sets the sign bit of label, and re-enters startSession with
 * this object.
 */
package unnamed;

public final class PharmacyMapSessionContinuation extends Continuation2 {
    public PharmacyMapState L$0;
    public Object result;
    public int label;
    public final PharmacyMapSession this$0;

    public PharmacyMapSessionContinuation(PharmacyMapSession pharmacyMapSession, Continuation2 continuation2) {
        super(continuation2);
        this.this$0 = pharmacyMapSession;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return PharmacyMapSession.startSession(this.this$0, this);
    }
}
