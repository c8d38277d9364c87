/*
 * Handles messages on the main looper and applies each message's "mask_name" string to a button
 * held through a weak reference.
 */
package org.koin.generated.DefaultKy;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import sid.sdk.auth.view.SIDButton;

public final class MaskNameHandler extends Handler {

    public final WeakReferenceHolder buttonRef;

    public MaskNameHandler(WeakReferenceHolder buttonRef) {
        super(Looper.getMainLooper());
        this.buttonRef = buttonRef;
    }

    @Override
    public final void handleMessage(Message msg) {
        WeakReferenceHolder weakReferenceHolder = this.buttonRef;
        String string = msg.getData().getString("mask_name");
        // Once the button has been collected this is null and the message is dropped. A missing
        // key passes null to setMaskName.
        SIDButton sIDButton = (SIDButton) weakReferenceHolder.reference.get();
        if (sIDButton != null) {
            sIDButton.setMaskName(string);
        }
    }
}
