/*
 * Holds one shared MarginLayoutParams with MATCH_PARENT sizes and zero margins, and a recursive
 * check of whether any LayoutTransition in a view subtree is changing layout.
 */
package unnamed;

import android.animation.LayoutTransition;
import android.view.View;
import android.view.ViewGroup;

public final class LayoutTransitionUtil {
    public static final ViewGroup.MarginLayoutParams emptyMarginParams;

    static {
        // -1 is MATCH_PARENT for both width and height.
        ViewGroup.MarginLayoutParams marginLayoutParams = new ViewGroup.MarginLayoutParams(-1, -1);
        marginLayoutParams.setMargins(0, 0, 0, 0);
        emptyMarginParams = marginLayoutParams;
    }

    /**
     * Depth-first search that returns true at the first ViewGroup whose transition is changing
     * layout; a non-group view is false, and recursion goes as deep as the view tree.
     */
    public static boolean isLayoutChanging(View view) {
        if (!(view instanceof ViewGroup)) {
            return false;
        }
        ViewGroup viewGroup = (ViewGroup) view;
        LayoutTransition layoutTransition = viewGroup.getLayoutTransition();
        if (layoutTransition != null && layoutTransition.isChangingLayout()) {
            return true;
        }
        int childCount = viewGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            if (isLayoutChanging(viewGroup.getChildAt(i))) {
                return true;
            }
        }
        return false;
    }
}
