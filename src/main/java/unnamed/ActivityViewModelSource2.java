/*
 * Gives back one of three things from the fragment's host activity, picked by kind: its
 * ViewModelStore for 0, its default CreationExtras for 1, and its default ViewModelProvider
 * factory for any other value.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class ActivityViewModelSource2 extends BaseLambda implements Function0 {
   public final int kind;
   public final PharmacyMapFragment fragment;

   public ActivityViewModelSource2(PharmacyMapFragment pharmacyMapFragment, int n) {
      super(0);
      this.kind = n;
      this.fragment = pharmacyMapFragment;
   }

   @Override
   public final Object invoke() {
      // Each call runs requireActivity() again, which throws IllegalStateException if the fragment
      // is not attached at that moment.
      switch (this.kind) {
         case 0:
            return this.fragment.requireActivity().getViewModelStore();
         case 1:
            return this.fragment.requireActivity().getDefaultViewModelCreationExtras();
         default:
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
      }
   }
}
