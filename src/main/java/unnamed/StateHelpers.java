/*
 * Two helpers: one remembers an o8b and its companion koa in composer slots across recompositions,
 * the other builds a yc4 from a context.
 */
package unnamed;

import android.content.Context;
import android.os.Build;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.Composer;

public abstract class StateHelpers {
    /**
     * Keeps an o8b in a composer slot and reuses it. It is rebuilt when
     * composer.changed(animationTransition) is true or the slot still holds Composer.Companion.getEmpty().
     */
    public static final o8b rememberLazyState(final x8b animationTransition, final cbb callbackPair, final String s, final Composer composer) {
        final boolean f = ((ComposerImpl)composer).changed(animationTransition);
        Object l = ((ComposerImpl)composer).rememberedValue();
        final uwd empty = Composer.Companion.getEmpty();
        if (f || l == empty) {
            l = new o8b(animationTransition, callbackPair, s);
            ((ComposerImpl)composer).updateRememberedValue(l);
        }
        final o8b animation = (o8b)l;
        // Both checks are joined with | rather than ||, so changedInstance runs even when changed
        // is true, and each composition makes the same sequence of composer calls.
        final boolean b = ((ComposerImpl)composer).changed(animationTransition) | ((ComposerImpl)composer).changedInstance(animation);
        Object l2 = ((ComposerImpl)composer).rememberedValue();
        if (b || l2 == empty) {
            l2 = new koa(8, animationTransition, animation);
            ((ComposerImpl)composer).updateRememberedValue(l2);
        }
        yw5.b(animation, (Function1)l2, (ComposerImpl)composer);
        // The stored n8b state is updated only while animationTransition.g() is true, using the
        // two ends of animated.f() mapped by state.c and the t64 from state.b.
        if (animationTransition.g()) {
            final n8b state = (n8b)((xga)animation.b).getValue();
            if (state != null) {
                final x8b animated = animation.c;
                state.a.h(state.c.invoke(animated.f().a), state.c.invoke(animated.f().b), (t64)state.b.invoke(animated.f()));
            }
        }
        return animation;
    }

    public static final yc4 createLocationClient(final Context context) {
        final s10 source = new s10(context, 0);
        // zd4.a.a is called only on API 31 and later; earlier versions pass level 0 to t10.
        final int level = Build.VERSION.SDK_INT >= 31 ? zd4.a.a(context) : 0;
        return new yc4(source, new t10(level));
    }
}
