/*
 * Shared stateless action that sets the static LinkLauncher.dialogShowing flag back to false each
 * time it is invoked and returns Unit.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ResetFlagAction extends Lambda implements Function0 {
    public static final ResetFlagAction INSTANCE = new ResetFlagAction();

    public ResetFlagAction() {
        super(0);
    }

    @Override
    public final Object invoke() {
        LinkLauncher.dialogShowing = false;
        return Unit.INSTANCE;
    }
}
