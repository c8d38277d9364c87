package unnamed;

import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;

import androidx.vectordrawable.graphics.drawable.Animatable2Compat;

import ru.talvira.app.screens.begin.LoaderScreen;

   /**
    * For mode 0 the target is a LoaderScreen. For any other mode it is a
    * com.google.android.material.checkbox.b.
    */
   public final class DrawableAnimationCallback extends Animatable2Compat.AnimationCallback {


    public final int mode;
    public final Object target;


    public DrawableAnimationCallback(Object obj, int i) {
        this.mode = i;
        this.target = obj;
    }


    @Override
    public final void onAnimationEnd(Drawable drawable) {
        int i = this.mode;
        Object obj = this.target;
        switch (i) {
            case 0:
                LoaderScreen loaderScreen = (LoaderScreen) obj;
                // Counting down when the animation ends releases whatever waits on initLatch.
                loaderScreen.initLatch.countDown();
                break;
            default:
                ColorStateList colorStateList = ((com.google.android.material.checkbox.b) obj).o;
                if (colorStateList != null) {
                    // At the end of the animation the whole tint list is applied again. This is
                    // skipped when o is null.
                    drawable.setTintList(colorStateList);
                }
        }
    }


    @Override
    public void onAnimationStart(Drawable drawable) {
        // Only mode 1 tints at the start. Every mode calls super exactly once.
        switch (this.mode) {
            case 1:
                super.onAnimationStart(drawable);
                com.google.android.material.checkbox.b material3CheckBox = (com.google.android.material.checkbox.b) this.target;
                ColorStateList colorStateList = material3CheckBox.o;
                if (colorStateList != null) {
                    // The start tint is the single color for state s, or the default color when s
                    // has no match.
                    drawable.setTint(colorStateList.getColorForState(material3CheckBox.s, colorStateList.getDefaultColor()));
                }
                return;
            default:
                break;
        }
        super.onAnimationStart(drawable);

    }

}
