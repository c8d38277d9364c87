/*
 * Supplies the next child view for a layout pass, either from a list of scrapped view holders or
 * from a recycler by adapter position. The public fields hold layout state between calls.
 * getNextView reads currentPosition and moves it forward by itemDirection. When scrapList is set,
 * it instead returns the matching scrapped view and moves currentPosition to the nearest scrapped
 * view that remains.
 */
package unnamed;

import android.view.View;

import java.util.List;

public final class ChildViewFinder {

    public boolean isFirstLayout;
    public int currentPosition;
    public int extraSpace;
    public int visibleStart;
    public int visibleEnd;
    public int availableSpace;
    public int scrollOffset;
    public int itemDirection;
    public List scrapList;
    public int startOffset;
    public boolean isInfinite;
    public int endOffset;

    public final View getNextView(ViewRecycler recycler) {
        View view;
        // While scrapList is non-null the recycler is never asked. Only a scrapped view whose
        // holder is not removed and sits at currentPosition can be returned; otherwise the result
        // is null.
        if (this.scrapList != null) {
            int size = scrapList.size();
            for (int i = 0; i < size; i++) {
                AnimatableViewHolder animatableViewHolder = (AnimatableViewHolder) scrapList.get(
                        i);
                View view2 = animatableViewHolder.view;
                PageLayoutParams lp = (PageLayoutParams) view2.getLayoutParams();
                if (!lp.holder.isRemoved() && currentPosition == lp.holder.getPosition()) {
                    findNearestPosition(view2);
                    return view2;
                }
            }
            return null;
        }
        View a = recycler.viewFor(currentPosition);
        // Steps by itemDirection, so position 4 with direction -1 makes 3 the next position
        // requested.
        currentPosition += itemDirection;
        return a;
    }

    // Moves currentPosition to the closest scrapped view ahead in itemDirection, or to -1 if there is none.
    public final void findNearestPosition(View view) {
        int size = scrapList.size();
        View view2 = null;
        int nearestDistance = Integer.MAX_VALUE;
        for (int i = 0; i < size; i++) {
            View viewNearby = ((AnimatableViewHolder) scrapList.get(i)).view;
            PageLayoutParams layoutNearby = (PageLayoutParams) viewNearby.getLayoutParams();
            if (viewNearby != view && !layoutNearby.holder.isRemoved()) {
                // Gives the signed distance along the layout direction. With currentPosition 5 and
                // itemDirection -1, a holder at 3 gives 2, and one at 7 gives -2, which is skipped
                // as lying behind.
                int distance = (layoutNearby.holder.getPosition() - currentPosition) * itemDirection;
                if (distance >= 0 && distance < nearestDistance) {
                    view2 = viewNearby;
                    nearestDistance = distance;
                    // Zero is the smallest distance possible, so no later entry can beat it and
                    // the scan stops.
                    if (nearestDistance == 0) {
                        break;
                    }
                }
            }
        }
        if (view2 == null) {
            currentPosition = -1;
            return;
        }
        currentPosition = ((PageLayoutParams) view2.getLayoutParams()).holder.getPosition();
    }
}
