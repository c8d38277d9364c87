package unnamed;

import java.util.ArrayList;
import java.util.List;

public abstract class LazyListItemFactory {

    /**
     * Builds the item at index. Its measurables are measured once with constraints, and later
     * calls reuse the list cached in platformContext.
     */
    public static final MeasuredItem createItem(
            MeasurablesProvider list, final int index,
            long constraints, ItemKeyProvider lazyLayoutItemProvider, long placementOffset,
            VerticalBias alignment,
            final LayoutScope measureScope,
            int measuredItemOverrides, PlatformContext platformContext
    ) {
        Axis direction = Axis.Vertical;

        // Get the lazy layout item key from the provider
        Object key = lazyLayoutItemProvider.getKey(index);

        // Check if measurements for this item already exist in the cache
        List cached = (List) platformContext.get(index);
        // The cache is keyed by index only. A cached entry is reused whatever constraints are
        // passed.
        if (cached == null) {
            // Not in cache, measure the item now
            List measuredItemList = list.measurablesAt(index);
            // Holds one measured result per measurable, in the same order.
            ArrayList measured = new ArrayList<>(measuredItemList.size());

            int i = 0;
            while (i < measuredItemList.size()) {
                // Measure the item with the passed-in constraints
                MeasurableItem measuredItem = (MeasurableItem) measuredItemList.get(i);
                measured.add(measuredItem.measure(constraints));
                ++i;
            }

            // Store the measured item
            platformContext.put(index, measured);
            cached = measured;
        }

        // Create the measured item from the cached or new measurements
        MeasuredItem result = new MeasuredItem(
                index,
                measuredItemOverrides,
                cached,
                placementOffset,
                key,
                alignment,
                measureScope
        );
        return result;
    }
}
