/*
 * Zero-argument action that writes false into a captured Compose MutableState, so readers of that
 * state see the flag cleared.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class ResetFlagAction2 extends Lambda implements Function0 {
    public final MutableState flag;

    public ResetFlagAction2(MutableState flag) {
        super(0);
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(false);
        return Unit.INSTANCE;
    }
}
