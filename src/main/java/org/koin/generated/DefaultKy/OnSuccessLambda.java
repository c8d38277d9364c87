/*
 * Image-load success callback for Coil's AsyncImagePainter that updates a captured state and then
 * notifies an optional listener.
 */
package org.koin.generated.DefaultKy;

import coil.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class OnSuccessLambda extends Lambda implements Function1 {
    public final Function1 onSuccess;
    public final MutableState loading;

    public OnSuccessLambda(Function1 onSuccess, MutableState loading) {
        super(1);
        this.onSuccess = onSuccess;
        this.loading = loading;
    }

    @Override
    public final Object invoke(Object obj) {
        AsyncImagePainter.State.Success state = (AsyncImagePainter.State.Success) obj;
        state.getClass();
        // The state is set to true before the listener runs, so it already holds the new value
        // when the listener is called; a null listener is skipped.
        this.loading.setValue(Boolean.TRUE);
        Function1 function1 = this.onSuccess;
        if (function1 != null) {
            function1.invoke(state);
        }
        return Unit.INSTANCE;
    }
}
