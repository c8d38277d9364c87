/*
 * Controls an end icon that is shown only while the field or the icon has focus and there is text
 * or a suffix, and animates it in and out. Durations and interpolators are read from the theme
 * when the delegate is built. createAnimators must run before setUp or onEndIconChanged, because
 * animateVisibility uses the animators it creates. isEndIconVisible decides the target state each
 * time it is asked.
 */
package unnamed;

import android.animation.AnimatorSet;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.widget.EditText;

public final class PasswordToggleDelegate extends EndIconDelegate {
    /** Scale of the end icon at the start of its show animation. */
    private static final float ICON_SCALE = 0.8f;

    /**
     * Click handler for the end icon, created once per delegate.
     */
    public final ClickHandler3 clickListener = new ClickHandler3(this, 3);

    /**
     * One focus listener serves both the edit text and the icon, so focus moving between them is
     * handled in one place.
     */
    public final FocusChangeHandler2 focusChangeListener = new FocusChangeHandler2(this, 1);
    public final int showDuration;
    public final int hideDuration;
    public final TimeInterpolator enterInterpolator;
    public final TimeInterpolator exitInterpolator;
    public AnimatorSet animatorSet;
    public ValueAnimator fadeOutAnimator;

    public EditText editText;

    public PasswordToggleDelegate(EndIconLayout textInputLayout) {
        super(textInputLayout);
        // showDuration paces the fade-in and fade-out animators, while hideDuration paces the
        // scale animator.
        showDuration =
                ThemeUtils.readInt(
                        textInputLayout.getContext(), 2130969655, 100);

        hideDuration =
                ThemeUtils.readInt(
                        textInputLayout.getContext(), 2130969655, 150);

        // enterInterpolator drives both fades, while exitInterpolator drives the scale.
        enterInterpolator =
                ThemeUtils.readInterpolator(
                        textInputLayout.getContext(),
                        2130969664,
                        FloatMath.FADE_INTERPOLATOR);

        exitInterpolator =
                ThemeUtils.readInterpolator(
                        textInputLayout.getContext(),
                        2130969662,
                        FloatMath.SCALE_INTERPOLATOR);
    }

    @Override
    public final void setUp() {
        // Animates only when there is no suffix text.
        if (endLayout.suffixText != null) {
            return;
        }

        animateVisibility(isEndIconVisible());
    }

    @Override
    public final int getIconContentDescriptionResId() {
        return 2131952169;
    }

    @Override
    public final int getIconDrawableResId() {
        return 2131232009;
    }

    @Override
    public final View.OnFocusChangeListener getEditTextFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public final View.OnClickListener getIconClickListener() {
        return clickListener;
    }

    @Override
    public final View.OnFocusChangeListener getIconFocusChangeListener() {
        return focusChangeListener;
    }

    @Override
    public final void setEditText(EditText input) {
        // The field is set before visibility is computed, and this first state is applied
        // directly, without animation.
        editText = input;
        layout.setEndIconVisible(isEndIconVisible());
    }

    @Override
    public final void onEndIconChanged(boolean hasStartIcon) {
        // The argument is used as the target visibility, and animation happens only while a suffix
        // is set.
        if (endLayout.suffixText == null) {
            return;
        }
        animateVisibility(hasStartIcon);
    }

    @Override
    public final void createAnimators() {
        // Runs from 0.8 to 1 together with the fade-in below, so the icon grows to full size as it
        // appears.
        ValueAnimator scaleDownAnimator = ValueAnimator.ofFloat(ICON_SCALE, 1);
        scaleDownAnimator.setInterpolator(exitInterpolator);
        scaleDownAnimator.setDuration(hideDuration);
        scaleDownAnimator.addUpdateListener(
                new FadeUpdateListener(this, 1));

        ValueAnimator fadeInAnimator = ValueAnimator.ofFloat(0, 1);
        fadeInAnimator.setInterpolator(enterInterpolator);
        fadeInAnimator.setDuration(showDuration);
        fadeInAnimator.addUpdateListener(
                new FadeUpdateListener(this, 0));

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playTogether(scaleDownAnimator, fadeInAnimator);
        // The listener on the set and the one on fadeOutAnimator are created with different kinds,
        // one for showing and one for hiding.
        animatorSet.addListener(
                new FadeAnimatorListener(this, 0));
        this.animatorSet = animatorSet;

        ValueAnimator fadeOutAnimator = ValueAnimator.ofFloat(1, 0);
        fadeOutAnimator.setInterpolator(enterInterpolator);
        fadeOutAnimator.setDuration(showDuration);
        fadeOutAnimator.addUpdateListener(
                new FadeUpdateListener(this, 0));
        fadeOutAnimator.addListener(
                new FadeAnimatorListener(this, 1));
        this.fadeOutAnimator = fadeOutAnimator;
    }

    @Override
    public final void postEndIconUpdate() {
        final View editText = this.editText;
        if (editText != null) {
            // The update runs later on the field's message queue; nothing is posted before an edit
            // text is attached.
            editText.post(
                    new MultiTaskRunnable2(this, 25));
        }
    }

    public final void animateVisibility(boolean shouldBeVisible) {
        // When the icon already has the target visibility, jump to the end of the animation.
        final boolean isToggledFromPrevious = endLayout.isEndIconVisible() == shouldBeVisible;
        // A show already in progress is not restarted, and the fade-out is cancelled first so the
        // two never run together.
        if (shouldBeVisible && !animatorSet.isRunning()) {
            fadeOutAnimator.cancel();
            animatorSet.start();
            // When the icon already had the target state, ending at once jumps to the final
            // values, so no visible animation plays.
            if (isToggledFromPrevious) {
                animatorSet.end();
            }
        } else if (!shouldBeVisible) {
            // Hiding always restarts the fade-out, even if one is already running.
            animatorSet.cancel();
            fadeOutAnimator.start();
            if (isToggledFromPrevious) {
                fadeOutAnimator.end();
            }
        }
    }

    /**
     * For example, a focused field with empty text and no suffix gives false.
     */
    public final boolean isEndIconVisible() {
        return editText != null
                && (editText.hasFocus() || endIconView.hasFocus())
                && (editText.getText().length() > 0 || endLayout.suffixText != null);
    }
}
