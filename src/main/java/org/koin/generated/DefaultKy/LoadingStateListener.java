/*
 * Image-loading callback that runs an optional action when it is given a Loading state. Other
 * state types fail the cast.
 */
package org.koin.generated.DefaultKy;

import coil.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class LoadingStateListener extends Lambda implements Function1 {

    public final Function0 onLoading;

    public LoadingStateListener(Function0 onLoading) {
        super(1);
        this.onLoading = onLoading;
    }

    @Override
    public final Object invoke(Object p1) {
        AsyncImagePainter.State.Loading state = (AsyncImagePainter.State.Loading) p1;
        state.getClass();
        // With a null onLoading, the state is accepted and nothing else happens.
        if (onLoading != null) {
            onLoading.invoke();
        }
        return Unit.INSTANCE;
    }
}
