/*
 * Runnable that scrolls a RecyclerView to a stored position in one of two ways, fixed by the
 * constructor used: the RecyclerView constructor sets kind 0, and the AppRecyclerView constructor
 * sets kind 1.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import java.util.Objects;

public final class RecyclerScrollTask implements Runnable {
    public final int kind;
    public final int position;
    public final RecyclerView recyclerView;

    public RecyclerScrollTask(RecyclerView recyclerView, int i) {
        this.kind = 0;
        this.recyclerView = recyclerView;
        this.position = i;
    }

    @Override
    public final void run() {
        int i = this.kind;
        int i2 = this.position;
        RecyclerView recyclerView = this.recyclerView;
        switch (i) {
            case 0:
                RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
                // Without a layout manager, the smooth scroll is skipped silently.
                if (layoutManager != null) {
                    // Each run creates a new CarouselSnapScroller targeted at the position and
                    // hands it to the layout manager to animate.
                    PositionScroller carouselSnapScroller = new CarouselSnapScroller(Objects.requireNonNull(recyclerView.getContext()), 1);
                    carouselSnapScroller.targetPosition = i2;
                    layoutManager.startSmoothScroll(carouselSnapScroller);
                    return;
                }
                return;
            default:
                recyclerView.q0(i2);
                return;
        }
    }

    public RecyclerScrollTask(int i, AppRecyclerView appRecyclerView) {
        this.kind = 1;
        this.position = i;
        this.recyclerView = appRecyclerView;
    }
}
