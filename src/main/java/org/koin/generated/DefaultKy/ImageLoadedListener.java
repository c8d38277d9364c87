/*
 * Callback for a Coil AsyncImagePainter success state. It casts its argument to State.Success,
 * null-checks it and sets the captured MutableState to true, so readers of that state see the
 * image as loaded.
 */
package org.koin.generated.DefaultKy;

import coil.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class ImageLoadedListener extends Lambda implements Function1 {
    public final MutableState loadedState;

    public ImageLoadedListener(MutableState loadedState) {
        super(1);
        this.loadedState = loadedState;
    }

    @Override
    public final Object invoke(Object obj) {
        // A state of any other type fails this cast with ClassCastException.
        AsyncImagePainter.State.Success state = (AsyncImagePainter.State.Success) obj;
        state.getClass();
        this.loadedState.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
