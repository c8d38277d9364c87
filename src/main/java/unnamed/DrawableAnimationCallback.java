package unnamed;

import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import ru.talvira.app.screens.begin.LoaderScreen;

   /**
    * For mode 0 the target is a LoaderScreen (the only mode created in the build).
    */
   public final class DrawableAnimationCallback extends Animatable2Compat.AnimationCallback {


    public final int mode;
    public final Object target;


    public DrawableAnimationCallback(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }


    @Override
    public final void onAnimationEnd(Drawable drawable) {
        switch (this.mode) {
            case 0:
                LoaderScreen loaderScreen = (LoaderScreen) this.target;
                // Counting down when the animation ends releases whatever waits on initLatch.
                loaderScreen.getInitLatch().countDown();
                break;
            // default: MaterialCheckBox's tint on animation end (material checkbox internals, library code).
        }
    }


    @Override
    public void onAnimationStart(Drawable drawable) {
        // Every mode calls super exactly once.
        switch (this.mode) {
            // case 1: MaterialCheckBox's tint on animation start (material checkbox internals, library code).
            default:
                break;
        }
        super.onAnimationStart(drawable);

    }

}
