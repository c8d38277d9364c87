/*
 * Composes a fixed-size element from one Function0. It remembers a HiddenWebViewFactory and an
 * InvokeAndReturnUnitLambda, both built around lambda. The first goes to rb1.b with a modifier
 * sized to StatusDimens.boxSize, and the second goes to g4d.a. Both remembered objects are rebuilt
 * only when lambda changes, and the restart scope gets a ContentLambda3 holding lambda and the
 * original flags.
 */
package org.koin.generated.DefaultKy;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import unnamed.g4d;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import unnamed.rb1;
import unnamed.uwd;
import androidx.compose.ui.Modifier;
import unnamed.z29;
import androidx.compose.ui.Modifier;
import unnamed.SizeModifiers;
public abstract class ComposableBox {
    public static final void renderBox(Function0 lambda, Composer composer, int flags) {
        // Throws NullPointerException for a null lambda before any group is started.
        lambda.getClass();
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(714438653);
        int flagsHandled = flags;
        // When the mask-14 bits of flags are unset, they are filled from composerImpl.changedInstance(lambda): 4
        // if true, 2 if false.
        if ((flags & 14) == 0) {
            flagsHandled |= composerImpl.changedInstance(lambda) ? 4 : 2;
        }
        // Mask 11 keeps bits 0, 1 and 3. The body is skipped only when they equal 2, meaning
        // lambda reported unchanged, and the composer is skipping.
        if ((flagsHandled & 11) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        }else {
            Modifier modifier = SizeModifiers.size(Modifier.Companion, StatusDimens.boxSize);
            boolean flag = composerImpl.changed(lambda);
            Object next = composerImpl.rememberedValue();
            uwd empty = Composer.Companion.getEmpty();
            // A stored HiddenWebViewFactory is reused unless f(lambda) is true or the slot holds
            // Composer.Companion.getEmpty(). The same rule applies to the second lambda below.
            if (flag || next == empty) {
                next = new HiddenWebViewFactory(lambda);
                composerImpl.updateRememberedValue(next);
            }
            rb1.b((Function1) next, modifier, null, composerImpl, 48, 4);
            boolean flagTwo = composerImpl.changed(lambda);
            Object nextTwo = composerImpl.rememberedValue();
            if (flagTwo || nextTwo == empty) {
                nextTwo = new InvokeAndReturnUnitLambda(lambda);
                composerImpl.updateRememberedValue(nextTwo);
            }
            g4d.a( false, (Function0) nextTwo, composerImpl, 0);
        }
        z29 scope = composerImpl.endRestartGroup();
        if (scope != null) {
            // Stores flags as received, not flagsHandled, so the next run recomputes the change
            // bits.
            scope.d = new ContentLambda3(lambda, flags);
        }
    }
}
