/*
 * Holds the anchor a FlexboxLayoutManager lays out from: adapter position, flex line index, pixel
 * coordinates and direction flags. reset restores sentinel values and derives layoutFromEnd from
 * the manager's settings; assignCoordinate then fills coordinate from the manager's AxisHelper
 * padding edges, so it should follow reset once the direction is chosen.
 */
package unnamed;

import com.google.android.flexbox.FlexboxLayoutManager;

public final class FlexAnchorInfo {

    public int position;
    public int coordinate;
    public int perpendicularCoordinate;
    public int flexLinePosition;
    public boolean valid;
    public boolean layoutFromEnd;
    public boolean assignedFromSavedState;

    public final FlexboxLayoutManager layoutManager;

    public FlexAnchorInfo(FlexboxLayoutManager layoutManager) {
        this.layoutManager = layoutManager;

        perpendicularCoordinate = 0;}

    public static void reset(FlexAnchorInfo info) {
        info.position = -1;
        info.flexLinePosition = -1;
        info.coordinate = Integer.MIN_VALUE;
        info.valid = false;
        info.assignedFromSavedState = false;
        FlexboxLayoutManager layoutManager = info.layoutManager;
        if (layoutManager.k()) {
            // With q at 0 the flag follows p, being set for p == 1 when k() is true and for p == 3
            // otherwise; with any other q it is set only when q == 2.
            if (layoutManager.q == 0) {
                info.layoutFromEnd = layoutManager.p == 1;
            } else {
                info.layoutFromEnd = layoutManager.q == 2;
            }
        } else {
            if (layoutManager.q == 0) {
                info.layoutFromEnd = layoutManager.p == 3;
            } else {
                info.layoutFromEnd = layoutManager.q == 2;
            }
        }
    }

    public static void assignCoordinate(FlexAnchorInfo info) {
        FlexboxLayoutManager layoutManager = info.layoutManager;
        if (!layoutManager.k() && layoutManager.t) {
            // When k() is false and t is set, the start case is mirrored as n minus the start
            // padding edge; for example n = 1080 and start padding 24 give 1056.
            info.coordinate = info.layoutFromEnd
                    ? layoutManager.B.getEndAfterPadding()
                    : layoutManager.n - layoutManager.B.getStartAfterPadding();
        } else {
            AxisHelper helper = layoutManager.B;
            info.coordinate = info.layoutFromEnd
                    ? helper.getEndAfterPadding()
                    : helper.getStartAfterPadding();
        }
    }

    @Override
    public String toString() {
        return Checks.closeWith(new StringBuilder("AnchorInfo{mPosition=").append(position)
                .append(", mFlexLinePosition=").append(flexLinePosition)
                .append(", mCoordinate=").append(coordinate)
                .append(", mPerpendicularCoordinate=").append(perpendicularCoordinate)
                .append(", mLayoutFromEnd=").append(layoutFromEnd)
                .append(", mValid=").append(valid)
                .append(", mAssignedFromSavedState="), assignedFromSavedState, '}');
    }
}
