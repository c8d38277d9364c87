/*
 * Runnable that applies a stored width and height to a CarouselOverlay and calls createCarouselUI
 * only if either value differed.
 */
package unnamed;

public final class DimensionUpdater implements Runnable {
    public final int $height;
    public final CarouselOverlay $overlay;
    public final int $width;

    public DimensionUpdater(CarouselOverlay overlay, int width, int height) {
        this.$overlay = overlay;
        this.$width = width;
        this.$height = height;
    }

    @Override

    public final void run() {
        CarouselOverlay overlay = this.$overlay;
        // Both values are compared first, so changing width and height together triggers one
        // rebuild, not two.
        boolean changed = false;
        if(overlay.width != this.$width) {
            overlay.width = this.$width;
            changed = true;
        }
        if(overlay.height != this.$height) {
            overlay.height = this.$height;
            changed = true;
        }
        // Rebuild only when a dimension actually changed
        if(changed) {
            overlay.createCarouselUI();
        }
    }
}
