/*
 * Works as a frame callback whose action depends on the int given at construction. Kinds 0, 1 and
 * 2 mark an AnimationState as completed, and any other kind updates a DrawableState.
 */
package unnamed;

public final class ProgressUpdateTask implements FrameCallback {
    public final int frameRate;
    public final Object runnable;

    public ProgressUpdateTask(Object obj, int i) {
        this.frameRate = i;
        this.runnable = obj;
    }

    @Override
    public final void doFrame() {
        int i = this.frameRate;
        Object obj = this.runnable;
        switch (i) {
            case 0:
                ((AnimationState) obj).completed = true;
                return;
            case 1:
                ((AnimationState) obj).completed = true;
                return;
            case 2:
                ((AnimationState) obj).completed = true;
                return;
            default:
                DrawableState drawableState = (DrawableState) obj;
                // Progress is compared exactly with 1.0f, so active becomes true only when the
                // animator reports precisely full progress.
                boolean z = drawableState.animator.getProgress() == 1.0f;
                if (z != drawableState.active) {
                    drawableState.active = z;
                    // The drawable is invalidated only when active actually changes, not on every
                    // frame.
                    drawableState.drawable.invalidateSelf();
                    return;
                }
                return;
        }
    }
}
