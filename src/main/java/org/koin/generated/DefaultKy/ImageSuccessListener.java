/*
 * Coil success callback that sets a shared MutableState to true and then runs the optional
 * onSuccess action.
 */
package org.koin.generated.DefaultKy;

import coil.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class ImageSuccessListener extends Lambda implements Function1 {

    public final Function0 onSuccess;
    public final MutableState visibleState;

    public ImageSuccessListener(Function0 onSuccess, MutableState visibleState) {
        super(1);
        this.onSuccess = onSuccess;
        this.visibleState = visibleState;
    }

    @Override
    public Object invoke(Object state) {
        // A state that is not a Success throws ClassCastException; a null state passes the cast
        // and then fails on getClass.
        AsyncImagePainter.State.Success runtimeState = (AsyncImagePainter.State.Success) state;
        runtimeState.getClass();

        // The state is set before onSuccess runs, so the action already sees true.
        visibleState.setValue(Boolean.TRUE);
        Function0 completion = onSuccess;
        // onSuccess may be null; in that case only the state changes.
        if (completion != null) {
            completion.invoke();
        }
        return Unit.INSTANCE;
    }
}
