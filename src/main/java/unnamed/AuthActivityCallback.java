/*
 * Wraps a deferred call to one of two static AuthActivity methods, m or a, as a no-argument Kotlin
 * function. Both methods receive the stored Bundle and activity.
 */
package unnamed;

import android.os.Bundle;

import com.vk.id.internal.auth.AuthActivity;

import kotlin.jvm.functions.Function0;

public final class AuthActivityCallback implements Function0 {
    /**
     * Only the constructor's argument order sets this. Activity first gives 0 and calls m. Bundle
     * first gives 1 and calls a.
     */
    public final int kind;
    public final Bundle args;
    public final AuthActivity activity;

    public AuthActivityCallback(final AuthActivity authactivity, final Bundle args) {
        this.kind = 0;
        this.activity = authactivity;
        this.args = args;
    }

    public AuthActivityCallback(final Bundle args, final AuthActivity authactivity) {
        this.kind = 1;
        this.args = args;
        this.activity = authactivity;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return AuthActivity.m(this.args, this.activity);
            default:
                return AuthActivity.a(this.args, this.activity);
        }
    }
}
