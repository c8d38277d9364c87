/*
 * Image-load error callback for Coil's AsyncImagePainter that resets a captured Compose flag to
 * false.
 */
package org.koin.generated.DefaultKy;

import coil.compose.AsyncImagePainter;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;
import androidx.compose.runtime.MutableState;
public final class ClearFlagOnErrorLambda extends Lambda implements Function1 {
    public final MutableState flag;

    public ClearFlagOnErrorLambda(MutableState flag) {
        super(1);
        this.flag = flag;
    }

    @Override
    public final Object invoke(Object obj) {
        ((AsyncImagePainter.State.Error) obj).getClass();
        this.flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
