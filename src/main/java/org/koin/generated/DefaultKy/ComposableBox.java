package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.g4d;
import unnamed.jd2;
import unnamed.kd2;
import unnamed.nk4;
import unnamed.rb1;
import unnamed.uwd;
import unnamed.w57;
import unnamed.z29;
import unnamed.z57;

public abstract class ComposableBox {
    public static final void renderBox(Function0 lambda, kd2 composer, int flags) {
        lambda.getClass();
        nk4 composerImpl = (nk4) composer;
        composerImpl.Y(714438653);
        int flagsHandled = flags;
        // When the mask-14 bits of flags are unset, they are filled from composerImpl.h(lambda): 4
        // if true, 2 if false.
        if ((flags & 14) == 0) {
            flagsHandled |= composerImpl.h(lambda) ? 4 : 2;
        }
        if ((flagsHandled & 11) == 2 && composerImpl.A()) {
            sid.sdk.auth.R();
        }else {
            z57 modifier = androidx.compose.foundation.layout.b.e(w57.a, StatusDimens.boxSize);
            boolean flag = composerImpl.f(lambda);
            Object next = composerImpl.L();
            uwd empty = jd2.a;
            // A stored HiddenWebViewFactory is reused unless f(lambda) is true or the slot holds
            // jd2.a. The same rule applies to the second lambda below.
            if (flag || next == empty) {
                next = new HiddenWebViewFactory(lambda);
                composerImpl.h0(next);
            }
            rb1.b((Function1) next, modifier, null, composerImpl, 48, 4);
            boolean flagTwo = composerImpl.f(lambda);
            Object nextTwo = composerImpl.L();
            if (flagTwo || nextTwo == empty) {
                nextTwo = new InvokeAndReturnUnitLambda(lambda);
                composerImpl.h0(nextTwo);
            }
            g4d.a( false, (Function0) nextTwo, composerImpl, 0);
        }
        z29 scope = composerImpl.r();
        if (scope != null) {
            // Keeps the caller's flags rather than flagsHandled, so a rerun recomputes the bits
            // from scratch.
            scope.d = new ContentLambda3(lambda, flags);
        }
    }
}
