/*
 * Zero-argument callback that sets the captured Compose MutableState to false whenever it is
 * invoked, then returns Unit, so it can be reused repeatedly.
 */
package org.koin.generated.DefaultKy;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class ClearFlagLambda extends Lambda implements Function0 {
    public final MutableState flag;

    public ClearFlagLambda(MutableState flag) {
        super(0);
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        this.flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
