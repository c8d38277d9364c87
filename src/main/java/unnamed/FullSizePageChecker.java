/*
 * When a page is detached, checks that its layout params are -1, Android's MATCH_PARENT, in both
 * width and height, and reports an error if not. Attaching a page does nothing.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public final class FullSizePageChecker implements PageDecorator {
    @Override // unnamed.PageDecorator
    public final void onViewAttached(View view) {
    }

    @Override // unnamed.PageDecorator
    public final void onViewDetached(View view) {
        ViewGroup.MarginLayoutParams layoutParams = (PageLayoutParams) view.getLayoutParams();
        if (layoutParams.width == -1 && layoutParams.height == -1) {
            return;
        }
        ErrorReporter.report("Pages must fill the whole ViewPager2 (use match_parent)");
    }
}
