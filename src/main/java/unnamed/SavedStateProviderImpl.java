/*
 * A saved-state provider with two kinds. Kind 0 wraps an activity and saves an empty bundle. Kind
 * 1 registers itself with the registry under "androidx.savedstate.Restarter" in its constructor,
 * and saves the names in its set as "classes_to_restore".
 */
package unnamed;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashSet;
import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

public final class SavedStateProviderImpl implements SavedStateProvider {

    public final int kind;
    public final Object state;

    public SavedStateProviderImpl(BaseActivity baseActivity) {
        this.kind = 0;
        this.state = baseActivity;
    }

    public SavedStateProviderImpl(SavedStateRegistry savedStateRegistry) {
        this.kind = 1;
        this.state = new LinkedHashSet();
        // Registration happens in the constructor, so creating a kind 1 instance is enough to take
        // part in saving.
        savedStateRegistry.registerSavedStateProvider("androidx.savedstate.Restarter", this);
    }

    @Override
    public final Bundle saveState() {
        int i = this.kind;
        Object obj = this.state;
        switch (i) {
            case 0:
                Bundle bundle = new Bundle();
                BaseActivity activity = (BaseActivity) obj;
                // The delegate is fetched but nothing from it goes into the bundle, so the result
                // is always empty.
                activity.getDelegate();

                return bundle;
            default:
                Bundle bundleOf = BundleFactory.bundleOf(Arrays.copyOf(new Pair[0], 0));
                // LinkedHashSet keeps insertion order, so the names come out in the order they
                // were added, each only once.
                List list = CollectionsKt.o0((LinkedHashSet) obj);
                // putStringArrayList needs an ArrayList, so the list is copied only when it is
                // some other List type.
                bundleOf.putStringArrayList("classes_to_restore", list instanceof ArrayList ? (ArrayList) list : new ArrayList(list));
                return bundleOf;
        }


    }
}
