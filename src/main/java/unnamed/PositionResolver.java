/*
 * Computes a pager page on demand, choosing its rule by the mode passed at construction: 0, 1 or
 * any other value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PositionResolver implements Function0 {
    public final int getVersion;
    public final PagerModel pager;

    public PositionResolver(PagerModel pagerModel, int i) {
        this.getVersion = i;
        this.pager = pagerModel;
    }

    @Override
    public final Object invoke() {
        int mode = this.getVersion;
        PagerModel pager = this.pager;
        int page;
        switch (mode) {
            case 0:
                // Mode 0: while a scroll is in progress the target page state wins; otherwise the
                // settled current page is used.
                return pager.scrollInteraction.isInProgress() ? ((IntStateValue) pager.targetPageState).getIntValue() : pager.scrollPosition.getCurrentPage();
            case 1:
                {
                    IntState pendingState = pager.pendingPageState;
                    boolean inProgress = pager.scrollInteraction.isInProgress();
                    ScrollPosition position = pager.scrollPosition;
                    int target;
                    if (!inProgress) {
                        target = position.getCurrentPage();
                    } else if (((IntStateValue) pendingState).getIntValue() != -1) {
                        target = ((IntStateValue) pendingState).getIntValue();
                    } else {
                        float offset = Math.abs(position.getOffsetFraction());
                        DensityScale density = pager.density;
                        PagerDefaultValues defaults = PagerDefaults.INSTANCE;
                        // move on to the neighbouring page once the offset passes the snap threshold
                        if (offset >= Math.abs(Math.min(density.toPx(56.0F), pager.pageSpan() / 2.0F) / pager.pageSpan())) {
                            boolean forward = pager.isScrollingForward();
                            int current = pager.currentIndex;
                            target = forward ? current + 1 : current;
                        } else {
                            target = position.getCurrentPage();
                        }
                    }
                    // Every mode 1 result passes through coercePage before it is returned.
                    page = pager.coercePage(target);
                    break;
                }
            default:
                page = pager.defaultPage();
                break;
        }
        return page;
    }
}
