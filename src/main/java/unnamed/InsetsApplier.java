/*
 * Keeps a host's inset rects in step with the window insets. Insets are applied at once when no
 * insets animation is involved, and deferred while one is. onApplyWindowInsets stores the latest
 * insets and sets the target rect. onPrepare marks an animation as pending and running, and
 * onProgress applies each frame. onEnd or run() then applies the saved insets as the final state
 * and clears them. The prepared and runningAnimation flags carry state between these callbacks and
 * decide which callback does the applying.
 */
package unnamed;

import android.os.Build;
import android.view.View;

import java.util.List;

public final class InsetsApplier extends InsetsAnimationCallback implements Runnable, InsetsApplyListener, View.OnAttachStateChangeListener {
    public InsetsCompat savedInsets;
    public boolean prepared;
    public boolean runningAnimation;
    public final InsetsHost host;

    public InsetsApplier(InsetsHost insetsHost) {
        // A host that consumes insets passes 0 to the superclass; any other host passes 1.
        super(!insetsHost.consumes ? 1 : 0);
        this.host = insetsHost;
    }

    @Override
    public final ViewPagerHolder onStart(InsetsAnimation animation, ViewPagerHolder viewPagerHolder) {
        this.prepared = false;
        return viewPagerHolder;
    }

    @Override
    public final void onEnd(InsetsAnimation animation) {
        this.prepared = false;
        this.runningAnimation = false;
        InsetsCompat insets = this.savedInsets;
        // The saved insets are applied only when the animation had a positive duration. Source and
        // target rects are both set from the same type-8 insets, so the host sees matching start
        // and end values.
        if (animation.impl.getDurationMillis() > 0L && insets != null) {
            InsetsValues values = insets.values;
            InsetsHost insetsListener = this.host;
            insetsListener.sourceInsets.setRect(InsetsUtils.toRect(values.getInsets(8)));
            insetsListener.targetInsets.setRect(InsetsUtils.toRect(values.getInsets(8)));
            InsetsHost.apply(insetsListener, insets);
        }
        this.savedInsets = null;
    }

    @Override
    public final void onPrepare(InsetsAnimation animation) {
        this.prepared = true;
        this.runningAnimation = true;
    }

    @Override
    public final InsetsCompat onProgress(InsetsCompat insets, List list) {
        InsetsHost insetsListener = this.host;
        InsetsHost.apply(insetsListener, insets);
        if (insetsListener.consumes) {
            return InsetsCompat.CONSUMED;
        }
        return insets;
    }

    @Override
    public final InsetsCompat onApplyWindowInsets(View view, InsetsCompat insets) {
        this.savedInsets = insets;
        InsetsHost insetsListener = this.host;
        RectState rectState = insetsListener.targetInsets;
        InsetsValues values = insets.values;
        rectState.setRect(InsetsUtils.toRect(values.getInsets(8)));
        // While an animation is pending, only the target rect is updated. With no animation
        // pending or running, both rects are set and the insets are applied at once. During a
        // running animation, onProgress does the applying instead.
        if (this.prepared) {
            // On API 30 the animation callbacks may not follow, so the insets are applied later from run()
            if (Build.VERSION.SDK_INT == 30) {
                view.post(this);
            }
        } else if (!this.runningAnimation) {
            insetsListener.sourceInsets.setRect(InsetsUtils.toRect(values.getInsets(8)));
            InsetsHost.apply(insetsListener, insets);
        }
        if (insetsListener.consumes) {
            return InsetsCompat.CONSUMED;
        }
        return insets;
    }

    @Override
    public final void onViewAttachedToWindow(View view) {
        view.requestApplyInsets();
    }

    @Override
    public final void onViewDetachedFromWindow(View view) {
    }

    @Override
    public final void run() {
        // Acts only if onStart has not yet cleared prepared. It then finishes the deferred apply
        // and resets both flags.
        if (this.prepared) {
            this.prepared = false;
            this.runningAnimation = false;
            InsetsCompat insets = this.savedInsets;
            if (insets != null) {
                InsetsHost insetsListener = this.host;
                insetsListener.sourceInsets.setRect(InsetsUtils.toRect(insets.values.getInsets(8)));
                InsetsHost.apply(insetsListener, insets);
                this.savedInsets = null;
            }
        }
    }
}
