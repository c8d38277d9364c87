/*
 * Supplies one of three activity-scoped ViewModel inputs, chosen by kind. Kind 0 gives the hosting
 * activity's ViewModelStore, kind 1 gives its default creation extras, and any other value gives
 * its default provider factory.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ActivityViewModelSource extends Lambda implements Function0 {
    public final int kind;
    public final AnnounceDialog owner;

    public ActivityViewModelSource(AnnounceDialog owner, int kind) {
        super(0);
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        // requireActivity throws if the owner dialog is not attached to an activity, so invoke
        // only works while the owner is attached.
        switch (this.kind) {
            case 0:
                return this.owner.requireActivity().getViewModelStore();
            case 1:
                return this.owner.requireActivity().getDefaultViewModelCreationExtras();
            default:
                return this.owner.requireActivity().getDefaultViewModelProviderFactory();
        }
    }
}
