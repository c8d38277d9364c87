/*
 * Float property accessor with two variants. Variant 0 reads and writes a LevelIndicatorDrawable's
 * indicator fraction on a 0..10000 scale, and any other variant delegates to MaterialButton's
 * static helpers. When progress is set on the drawable and its spec is animated, the code checks
 * whether the level lies inside the spec's range. It then animates a range fraction toward 1 or 0
 * with one ValueAnimator, created lazily per drawable, that runs forward on entering the range and
 * in reverse on leaving it.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.animation.LinearInterpolator;

import com.google.android.material.button.MaterialButton;

public final class IndicatorProgressProperty
    extends FloatPropertyAccessor {

    public final int variant;

    public IndicatorProgressProperty(int value) {

        variant = value;
    }

    @Override
    public final float getProgress(Object subject) {

        switch (variant) {

            case 0:
                // The indicator fraction is exposed on a 0..10000 level scale.
                return ((LevelIndicatorDrawable) subject).indicator.fraction * 10000.0F;

            default:
                return MaterialButton.b((MaterialButton) subject);
        }
    }

    @Override
    public final void setProgress(Object progress, float value) {

        switch (variant) {

            case 0: {

                LevelIndicatorDrawable drawable = (LevelIndicatorDrawable) progress;
                // This inverts getProgress: a value of 5000 stores a fraction of 0.5.
                drawable.indicator.fraction = value / 10000.0F;
                drawable.invalidateSelf();
                int level = (int) value;
                IndicatorSpec spec = drawable.spec;
                if (spec.isAnimated(true)) {

                    Context context = drawable.context;
                    // The animator and its two interpolators are created on first use and reused
                    // afterwards. The interpolators are resolved from theme attributes, with
                    // linear as the fallback.
                    if (drawable.rangeAnimator == null) {

                        LinearInterpolator linear = AnimationInterpolators.LINEAR;
                        drawable.enterInterpolator = ThemeMotion.resolveInterpolator(context, 2130969668, linear);
                        drawable.exitInterpolator = ThemeMotion.resolveInterpolator(context, 2130969660, linear);
                        (drawable.rangeAnimator = new ValueAnimator()).setDuration(500L);
                        drawable.rangeAnimator.setFloatValues(0.0F, 1.0F);
                        // The animator itself runs linearly over 0..1. The direction-specific
                        // interpolator is kept separately in activeInterpolator.
                        drawable.rangeAnimator.setInterpolator(null);
                        drawable.rangeAnimator.addUpdateListener(new AnimatorUpdateDispatcher(drawable, 2));
                    }
                    float f1 = level;
                    // 1 while the level lies inside the spec's range, otherwise 0.
                    float target;
                    // Example: with rangeStart 0.2 and rangeEnd 0.8, the bounds are 2000..8000, so
                    // level 5000 gives target 1 and level 9000 gives 0.
                    if (f1 >= spec.rangeStart * 10000.0F && f1 <= spec.rangeEnd * 10000.0F) {

                        target = 1.0F;
                    } else {

                        target = 0.0F;
                    }
                    float current = drawable.targetFraction;
                    ValueAnimator animator = drawable.rangeAnimator;
                    // Only a change of target restarts motion. Any running animation is cancelled
                    // first, then the animator starts forward toward 1 or reverses toward 0.
                    if (target != current) {

                        if (animator.isRunning()) {

                            drawable.rangeAnimator.cancel();
                        }
                        drawable.targetFraction = target;
                        if (target == 1.0F) {

                            drawable.activeInterpolator = drawable.enterInterpolator;
                            drawable.rangeAnimator.start();
                        } else {

                            drawable.activeInterpolator = drawable.exitInterpolator;
                            drawable.rangeAnimator.reverse();
                        }
                    } else if (!animator.isRunning()) {

                        // The target is unchanged and nothing is animating, so the range fraction
                        // snaps straight to the target.
                        drawable.indicator.rangeFraction = target;
                        drawable.invalidateSelf();
                    }
                }
                return;
            }

            default:
                MaterialButton.c((MaterialButton) progress, value);
                return;
        }
    }
}
