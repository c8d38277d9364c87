/*
 * Unbinds the held service connection from the button's application context, but only while
 * connection.connected is true.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import sid.sdk.auth.view.SIDButton;

import kotlin.jvm.internal.Lambda;
public final class ServiceUnbinder extends Lambda implements Function0 {
    public final AuthStateLazyHolder connection;
    public final SIDButton button;

    public ServiceUnbinder(AuthStateLazyHolder connection, SIDButton button) {
        super(0);
        this.connection = connection;
        this.button = button;
    }

    @Override
    public final Object invoke() {
        if (this.connection.connected) {
            // Clearing the flag first means any later invoke skips unbindService, even if this
            // unbind throws.
            this.connection.connected = false;

            this.button.getContext().getApplicationContext().unbindService(this.connection);
        }

        return Unit.INSTANCE;
    }
}
