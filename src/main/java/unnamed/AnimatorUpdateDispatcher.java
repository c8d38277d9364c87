/*
 * Routes each ValueAnimator frame to one of five kinds of target, picked by the integer kind fixed
 * at construction. The target must be the class its branch casts to, or the first frame throws
 * ClassCastException. Cases 0, 1 and 3 read the animated value as a Float, so their animator must
 * produce Float values. Case 2 ignores the frame's value and instead feeds the target's own
 * animator fraction through the target's interpolator.
 */
package unnamed;

import android.animation.ValueAnimator;

import com.google.android.material.slider.BaseSlider;

import java.util.ArrayList;

public final class AnimatorUpdateDispatcher implements ValueAnimator.AnimatorUpdateListener {
    public final int kind;
    public final Object target;

    public AnimatorUpdateDispatcher(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        // Any kind other than 0 to 3 falls to the default branch, which expects a StringTarget.
        switch (this.kind) {
            case 0: {
                BaseSlider slider = (BaseSlider) this.target;
                Float f = (Float) animation.getAnimatedValue();
                for (SliderLabelDrawable thumbDrawable : (ArrayList<SliderLabelDrawable>) slider.labels) {
                    // Reveal and scale follow the animated value directly, while opacity is
                    // derived from it through AnimationMath.lerp with the fixed bounds shown.
                    thumbDrawable.revealFraction = f.floatValue();
                    thumbDrawable.scaleFactor = f.floatValue();
                    thumbDrawable.labelOpacity = AnimationMath.lerp(0.0F, 1.0F, 0.19F, 1.0F, f.floatValue());
                    thumbDrawable.invalidateSelf();
                }
                // A single postInvalidateOnAnimation after the loop redraws the slider once per
                // frame rather than once per label.
                slider.postInvalidateOnAnimation();
                return;
            }
            case 1: {
                AnimatedRectView rectView = (AnimatedRectView) this.target;
                rectView.progress = ((Float) animation.getAnimatedValue()).floatValue();
                // Only dirtyRect is invalidated, so anything drawn from progress outside that rect
                // is not refreshed.
                rectView.invalidate(rectView.dirtyRect);
                return;
            }
            case 2: {
                InterpolatedAnimation interpolatedAnimation = (InterpolatedAnimation) this.target;
                interpolatedAnimation.state.progress = interpolatedAnimation.interpolator.getInterpolation(interpolatedAnimation.animator.getAnimatedFraction());
                return;
            }
            case 3: {
                FadingViewHolder holder = (FadingViewHolder) this.target;
                holder.view.setAlpha(((Float) animation.getAnimatedValue()).floatValue());
                return;
            }
            default: {
                StringTarget stringTarget = (StringTarget) this.target;
                AsyncUpdateMode draw = stringTarget.asyncMode;
                // A null mode is treated as AUTOMATIC.
                if (draw == null) {
                    draw = AsyncUpdateMode.AUTOMATIC;
                }
                // With ENABLED the drawable only invalidates itself and the layer is left alone.
                // Otherwise the progress is pushed to the layer when there is one, and the frame
                // does nothing when the layer is null.
                if (draw == AsyncUpdateMode.ENABLED) {
                    stringTarget.invalidateSelf();
                    return;
                }
                LayerRenderer layer = stringTarget.layer;
                if (layer != null) {
                    layer.updateProgress(stringTarget.animator.currentValue());
                    return;
                }
                return;
            }
        }
    }
}
