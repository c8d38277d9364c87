/*
 * On success, marks itself completed and sets the result of the SignInHubActivity held by its
 * FlowSink from that activity's fields d and e, then finishes the activity. toString delegates to
 * the holder.
 */
package unnamed;

import com.google.android.gms.auth.api.signin.internal.SignInHubActivity;

public final class SignInResultCallback implements Consumer2 {
    public boolean completed = false;
    public final FlowSink holder;

    public SignInResultCallback(CallbackOwner callbackOwner, FlowSink flowSink) {
        this.holder = flowSink;
    }

    @Override
    public final void onSuccess(Object obj) {
        this.completed = true;
        Void voidR = (Void) obj;
        SignInHubActivity signInHubActivity = (SignInHubActivity) this.holder.target;
        signInHubActivity.setResult(signInHubActivity.d, signInHubActivity.e);
        signInHubActivity.finish();
    }

    @Override
    public final String toString() {
        return this.holder.toString();
    }
}
