package org.koin.generated.DefaultKy;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import sid.sdk.auth.view.SIDButton;

import unnamed.IndicatorAnimatorListener;

/**
 * Restarts the loading indicator after each animation cycle while the button is still loading.
 */
public final class SIDButtonAnimationCallback extends IndicatorAnimatorListener {
  public final SIDButton button;

  public SIDButtonAnimationCallback(SIDButton var1) {
    super();
    this.button = var1;
  }

  @Override
  public final void onAnimationEnd(Drawable var1) {
    SIDButton button = this.button;
    // Stops only when isLoading and the loading state's active flag are both false.
    if (!button.isLoading && !button.loadingState.isActive) {
      button.stopLoadingAnimation();
      return;
    }
    // Still loading: schedule the animation to run again.
    Handler handler = button.getHandler();
    // With no handler, the animation is simply not restarted.
    if (handler != null) {
      handler.post(this.button.restartAnimationRunnable);
    }
  }
}
