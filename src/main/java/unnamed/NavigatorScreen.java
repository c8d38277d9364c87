/*
 * Bottom sheet titled "Select navigator" that lists the given NavigatorTarget entries through a
 * CompositeAdapter with a single RenderRule delegate. The adapter is built in the constructor, so
 * it already exists when setupView attaches it to the recycler view.
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;

public final class NavigatorScreen extends BaseBottomSheetFragment {

    public final CompositeAdapter adapter;
    public NavigatorScreen(ArrayList<NavigatorTarget> arrayList) {
        super(ListScreenBinding2.class, "Select navigator");
        final ListDataSource dataSource = new ListDataSource(arrayList);
        final ItemDelegate[] items = {
                new RenderRule<>(ReflectionSelector.NAVIGATOR_ITEM, NavigatorTarget.class,
                        NavigatorDefaults.INSTANCE,
                        new ScreenBinder(this, 17))
        };
        adapter = new CompositeAdapter(dataSource, items);
    }
    @Override
    public final void setupView(ViewBinding binding, Bundle savedInstanceState) {
        ((ListScreenBinding2) binding).recyclerView.setAdapter(adapter);
    }
}
