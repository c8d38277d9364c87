/*
 * Redirect action that launches the stored intent from the stored GoogleApiActivity to get a
 * result back; if the intent is null, the redirect does nothing.
 */
package unnamed;

import android.content.Intent;

import com.google.android.gms.common.api.GoogleApiActivity;

public final class ActivityResultStarter extends RedirectAction {

    public ActivityResultStarter(Intent intent, GoogleApiActivity googleApiActivity) {
        this.intent = intent;
        this.activity = googleApiActivity;
    }

    @Override public final void redirect() {
        Intent intent = this.intent;
        if (intent != null) {
            // Request code 2 is the value the activity gets back in its result callback for this
            // launch.
            this.activity.startActivityForResult(intent, 2);
        }
    }
    public final GoogleApiActivity activity;
    public final Intent intent;
}
