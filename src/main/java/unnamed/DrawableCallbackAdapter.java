/*
 * Routes a drawable's invalidate and scheduling callbacks either to a wrapping drawable (kind 0)
 * or, for any other kind, to a DrawablePainter. For the painter, each invalidation bumps a counter
 * state and republishes the drawable's intrinsic size. Its scheduling goes through the main-thread
 * handler.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.os.Handler;

import com.google.accompanist.drawablepainter.DrawablePainter;

public final class DrawableCallbackAdapter implements Drawable.Callback {
    public final int kind;
    public final Object target;

    public DrawableCallbackAdapter(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void invalidateDrawable(Drawable drawable) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                ((WrappedDrawable) target).invalidateSelf();
                return;
            default:
                {
                    DrawablePainter painter = (DrawablePainter) target;
                    MutableStateValue tick = painter.f;
                    // Every invalidation writes a new counter value into the snapshot state, so
                    // each one is a distinct state change.
                    Integer next = ((Number) ((SnapshotStateValue) tick).getValue()).intValue() + 1;
                    ((SnapshotStateValue) tick).setValue(next);
                    Drawable current = painter.e;
                    // Falls back to the packed "unspecified" size when the drawable has no intrinsic size.
                    long size = current.getIntrinsicWidth() >= 0 && current.getIntrinsicHeight() >= 0
                            ? SizeUtil.pack(current.getIntrinsicWidth(), current.getIntrinsicHeight()) : 9205357640488583168L;
                    // The size is recomputed on each invalidation, so a change in the drawable's
                    // intrinsic width or height shows up in this state.
                    MutableStateValue intrinsicSize = painter.g;
                    SizeValue sizeValue = new SizeValue(size);
                    ((SnapshotStateValue) intrinsicSize).setValue(sizeValue);
                    return;
                }
        }
    }

    @Override
    public final void scheduleDrawable(Drawable drawable, Runnable runnable, long when) {
        switch (kind) {
            case 0:
                ((WrappedDrawable) target).scheduleSelf(runnable, when);
                return;
            default:
                {
                    ((Handler) MainThread.handler.getValue()).postAtTime(runnable, when);
                    return;
                }
        }
    }

    @Override
    public final void unscheduleDrawable(Drawable drawable, Runnable runnable) {
        switch (kind) {
            case 0:
                ((WrappedDrawable) target).unscheduleSelf(runnable);
                return;
            default:
                {
                    ((Handler) MainThread.handler.getValue()).removeCallbacks(runnable);
                    return;
                }
        }
    }
}
