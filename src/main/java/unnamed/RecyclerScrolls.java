/*
 * Looks up a predicate's item index through rv's PresenterAdapter and, when one is found, passes
 * it to recyclerView.n0, then scrolls by 0 dp horizontally and -110 dp vertically.
 */
package unnamed;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.functions.Function1;

public abstract class RecyclerScrolls {
	
	public static final MultiComparator defaultScroller = new MultiComparator(25);
    
	public static final void scrollToMatchingItem(RecyclerView rv, RecyclerView recyclerView, Function1 predicate) {
		RecyclerView.Adapter adapter = rv.getAdapter();
		PresenterAdapter adapter2 = null;
		if (adapter instanceof PresenterAdapter) {
			adapter2 = (PresenterAdapter) adapter;
		}
		if (adapter2 != null) {
			int indexOfItem = adapter2.indexOfItem(predicate);
			// An index of -1, or an adapter of any other type, leaves both lists untouched.
			if (indexOfItem != -1) {
				recyclerView.n0(indexOfItem);
				recyclerView.scrollBy(DpConverter.roundToInt(AndroidUtils.dpToPx(0)), DpConverter.roundToInt(AndroidUtils.dpToPx(-110)));
			}
		}
	}
}
