/*
 * Animation whose shouldAnimate ignores all its arguments and returns the inherited enabled flag.
 */
package unnamed;

import android.view.View;

public final class FlagPropertyAnimation extends PropertyAnimation {
    @Override
    public final boolean shouldAnimate(final float f, final long l, final AnimationState2 animationstate2, final View view) {
        return enabled;
    }
}
