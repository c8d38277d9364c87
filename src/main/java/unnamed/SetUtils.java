/*
 * Static helpers for set equality and hashing, for adding a filter to a set, for pairing two sets,
 * and for fetching the View behind a modifier node. When the filter helper is given a set that
 * already has a filter, it combines both filters in one wrapper instead of nesting wrappers. It
 * keeps the SortedSet type when the input is a SortedSet.
 */
package unnamed;

import android.view.View;

import java.util.Arrays;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.SortedSet;

public abstract class SetUtils {
    public static boolean setEquals(Set<?> set, Object object) {
        if (set == object) {
            return true;
        }
        if (object instanceof Set) {
            Set<?> thatSetObj = (Set) object;
            // Sets are equal when their sizes match and this set contains every element of the
            // other. A NullPointerException or ClassCastException from containsAll counts as not
            // equal.
            try {
                return set.size() == thatSetObj.size() && set.containsAll(thatSetObj);
            } catch (NullPointerException | ClassCastException e) {
            }
        }
        return false;
    }

    public static FilterSetDelegate withFilter(Set set, SetFilter filter) {
        if (set instanceof SortedSet) {
            SortedSet sortedSet = (SortedSet) set;
            if (sortedSet instanceof FilterSetDelegate) {
                // An existing filter wrapper is not wrapped again: its underlying set is reused
                // with a FilterListCombiner holding the old filter first, then the new one.
                FilterSetDelegate existingFilterSet = (FilterSetDelegate) sortedSet;
                SetFilter existingFilter = existingFilterSet.filter;
                Objects.requireNonNull(existingFilter);
                List filters = Arrays.asList(new SetFilter[]{existingFilter, filter});
                return new FilteredSortedSet((SortedSet) existingFilterSet.set, new FilterListCombiner(filters));
            }
            return new FilteredSortedSet(sortedSet, filter);
        }
        if (set instanceof FilterSetDelegate) {
            FilterSetDelegate existingFilterSet2 = (FilterSetDelegate) set;
            SetFilter existingFilter2 = existingFilterSet2.filter;
            Objects.requireNonNull(existingFilter2);
            List filters2 = Arrays.asList(new SetFilter[]{existingFilter2, filter});
            return new FilterSetDelegate((Set) existingFilterSet2.set, new FilterListCombiner(filters2));
        }
        Objects.requireNonNull(set);
        return new FilterSetDelegate(set, filter);
    }

    public static int setHashCode(Set<?> set) {
        int hashCode = 0;
        // Adds up element hashes, with null counting as 0, so iteration order does not matter; int
        // overflow wraps silently.
        for (Object obj : set) {
            hashCode += obj != null ? obj.hashCode() : 0;
        }
        return hashCode;
    }

    public static PairedSet pairSets(Set set, PairedSetSource set2) {
        NullChecks.checkNotNull(set, "set1");
        NullChecks.checkNotNull(set2, "set2");
        return new PairedSet(set, set2);
    }

    public static final View requireView(ModifierNode modifierNode) {
        // A detached node only triggers a log message, and execution still goes on to the view
        // lookup below.
        if (!((CacheHolder) modifierNode).node.isAttached) {
            UiLogger.log("Cannot get View because the Modifier node is not currently attached.");
        }
        return (View) NonNullChecker.requireNonNull(NodeListPool.getNodeView(modifierNode));
    }
}
