/*
 * Zero-argument function that returns one view-model piece of the host activity, chosen by kind: 0
 * gives the view model store, 1 the default creation extras, and any other value the default
 * factory. requireActivity runs at invoke time, so the fragment must be attached when the function
 * is called.
 */
package unnamed;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class FragmentViewModelLambda extends Lambda implements Function0 {
    public final int kind;
    public final HostFragment fragment;

    public FragmentViewModelLambda(HostFragment fragment, int i) {
        super(0);
        this.kind = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        Fragment fragment = this.fragment;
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
