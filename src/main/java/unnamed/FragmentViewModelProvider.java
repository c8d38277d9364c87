/*
 * Supplies view-model pieces from the fragment's host activity each time it is invoked. Kind 0
 * returns the ViewModelStore, kind 1 the default creation extras, and any other kind the default
 * factory. requireActivity throws if the fragment is not attached to an activity at that moment.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelProvider extends Lambda implements Function0 {
    public final int kind;
    public final ViewModelFragment fragment;

    public FragmentViewModelProvider(ViewModelFragment fragment, int n) {
        super(0);
        this.kind = n;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        Fragment fragment = this.fragment;
        switch (this.kind) {
            case 0: {
                return fragment.requireActivity().getViewModelStore();
            }
            case 1: {
                return fragment.requireActivity().getDefaultViewModelCreationExtras();
            }
            default: {
                return fragment.requireActivity().getDefaultViewModelProviderFactory();
            }
        }
    }
}
