/*
 * Supplies ViewModel wiring from a fragment's host activity so view models can be scoped to the
 * activity. Kind 0 returns the activity's ViewModelStore, kind 1 its default creation extras, and
 * any other kind its default factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class RequireActivityLambda extends Lambda implements Function0 {
    public final int kind;
    public final OwnerFragment owner;

    public RequireActivityLambda(OwnerFragment ownerFragment, int i) {
        super(0);
        this.kind = i;
        this.owner = ownerFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.owner;
        // requireActivity throws IllegalStateException when the fragment is not attached, so
        // invoke must only run while it is attached.
        switch (i) {
            case 0:
                return fragment.requireActivity().getViewModelStore();
            case 1:
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
