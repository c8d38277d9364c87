/*
 * Coil error callback that sets a shared Compose MutableState to true when the image load fails,
 * so composables that read it recompose.
 */
package org.koin.generated.DefaultKy;

import coil.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class ImageErrorListener extends Lambda implements Function1 {

    public final MutableState visibleState;

    public ImageErrorListener(MutableState visible) {
        super(1);
        visibleState = visible;
    }

    @Override
    public Object invoke(Object state) {
        AsyncImagePainter.State.Error errorState = (AsyncImagePainter.State.Error) state;
        // A null state throws NullPointerException; the error details are never read.
        errorState.getClass();
        this.visibleState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
