/*
 * Animator update listener that turns each animation frame into an interpolated window-insets
 * state and sends it to a view. It advances the shared animation step to the animator's fraction,
 * then builds insets from startState with the newest builder the device's API level supports.
 * Types not in flags keep their start values. Flagged types get an offset that shrinks from the
 * full start-to-end difference toward zero as progress rises. The result is dispatched with a
 * singleton list holding the animation wrapper.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.os.Build;
import android.view.View;
import android.view.animation.PathInterpolator;

import java.util.Collections;
import java.util.List;

public final class InsetsAnimationListener implements ValueAnimator.AnimatorUpdateListener {

    public final View view;
    public final InsetsState startState;
    public final InsetsState endState;
    public final int flags;
    public final InsetsAnimationWrapper animationHolder;

    public InsetsAnimationListener(
            InsetsAnimationWrapper animationHolder, InsetsState startState, InsetsState endState, int flags, View view) {
        this.animationHolder = animationHolder;
        this.startState = startState;
        this.endState = endState;
        this.flags = flags;
        this.view = view;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        float fraction = animation.getAnimatedFraction();
        InsetsAnimationWrapper animHolder = this.animationHolder;
        AnimationStep animationStep = animHolder.step;
        animationStep.setFraction(fraction);
        // Progress is read after setFraction, so it reflects this frame.
        float interpolatedProgress = animationStep.getInterpolatedProgress();
        PathInterpolator pathInterpolator = InsetsAnimationDispatcher.INTERPOLATOR;

        int i = Build.VERSION.SDK_INT;
        InsetsState insetsState = this.startState;
        // Picks the builder for the highest API level the device reaches: 36, 35, 34, 31, 30, 29,
        // or the legacy builder below 29.
        InsetsBuilder builder = i >= 36 ? new InsetsBuilderApi36(insetsState) :
                i >= 35 ? new InsetsBuilderApi35(insetsState) :
                i >= 34 ? new InsetsBuilderApi34(insetsState) :
                i >= 31 ? new InsetsBuilderApi31(insetsState) :
                i >= 30 ? new InsetsBuilderApi30(insetsState) :
                i >= 29 ? new InsetsBuilderApi29(insetsState) :
                new InsetsBuilderLegacy(insetsState);

        // Shifting from 1 up to 512 visits ten single-bit inset types.
        for (int type = 1; type <= 512; type <<= 1) {
            int currentFlag = this.flags;
            InsetsImpl insetsSourceConsumer = insetsState.impl;
            if ((currentFlag & type) == 0) {
                InsetValues insets = insetsSourceConsumer.getInsets(type);
                builder.setInsets(type, insets);
            } else {
                InsetValues from = insetsSourceConsumer.getInsets(type);
                InsetsState insetsState2 = this.endState;
                InsetValues to = insetsState2.impl.getInsets(type);
                int leftDelta = from.left - to.left;
                float f = interpolatedProgress;
                // Adding 0.5 and truncating rounds positive values to nearest: from.top 100,
                // to.top 0 and progress 0.25 give 100 × 0.75 + 0.5 = 75.5, which becomes 75.
                // Because truncation goes toward zero, a delta of -100 gives -74.5, which becomes
                // -74.
                int left = (int) ((leftDelta * (1.0f - f)) + 0.5d);
                int top = (int) (((from.top - to.top) * (1.0f - f)) + 0.5d);
                int right = (int) (((from.right - to.right) * (1.0f - f)) + 0.5d);
                int bottom = (int) (((from.bottom - to.bottom) * (1.0f - f)) + 0.5d);
                builder.setInsets(type, InsetsState.inset(from, left, top, right, bottom));
            }
        }
        InsetsState result = builder.build();
        List subsetList = Collections.singletonList(animHolder);
        InsetsAnimationDispatcher.dispatchProgress(this.view, result, subsetList);
    }
}
