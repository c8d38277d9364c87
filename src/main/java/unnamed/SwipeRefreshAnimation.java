/*
 * Animation for a SwipeRefreshLayout; mode picks what each frame changes. Mode 0 sets the layout's
 * animation progress forward, and mode 1 sets it in reverse. Mode 2 moves the target view and
 * scales the progress ring. Other modes pass the time fraction to the layout's k method.
 */
package unnamed;

import android.view.animation.Animation;
import android.view.animation.Transformation;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class SwipeRefreshAnimation extends Animation {
    public final int mode;
    public final SwipeRefreshLayout swipeLayout;

    public SwipeRefreshAnimation(SwipeRefreshLayout swipeLayout2, int i) {
        this.mode = i;
        this.swipeLayout = swipeLayout2;
    }

    @Override
    public final void applyTransformation(float f, Transformation transformation) {
        switch (this.mode) {
            case 0:
                this.swipeLayout.setAnimationProgress(f);
                return;
            case 1:
                // Using 1 - f runs the same progress from 1 down to 0 over the animation.
                this.swipeLayout.setAnimationProgress(1.0f - f);
                return;
            case 2:
                SwipeRefreshLayout swipeRefreshLayout = this.swipeLayout;
                float f2 = 1.0f - f;
                int abs = swipeRefreshLayout.x - Math.abs(swipeRefreshLayout.w);
                int i = swipeRefreshLayout.v;
                // The new top is interpolated from v toward x minus the absolute w, and the
                // current top is subtracted to give a relative offset; with v 0, an end of 100 and
                // f 0.5, the target top is 50.
                int top = (i + (int) (((float) (abs - i)) * f)) - swipeRefreshLayout.t.getTop();
                swipeRefreshLayout.setTargetOffsetTopAndBottom(top);
                ProgressDrawable progressDrawable = swipeRefreshLayout.z;
                float f3 = f2;
                // The ring scale falls from 1 to 0 as f rises and is written only when it changes,
                // but the drawable is invalidated on every frame.
                if (f2 != progressDrawable.ring.scale) {
                    progressDrawable.ring.scale = f3;
                }
                progressDrawable.invalidateSelf();
                return;
            default:
                this.swipeLayout.k(f);
                return;
        }
    }
}
