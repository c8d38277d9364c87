/*
 * A zero-argument function over an OrderListViewModel with two modes: kind 0 builds a LazyPager
 * for the model, and any other kind answers whether another page may be loaded.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

public final class PageLoadFunction implements Function0 {
   public final int kind;
   public final OrderListViewModel viewModel;

   public PageLoadFunction(OrderListViewModel owner, int kind) {
      this.kind = kind;
      this.viewModel = owner;
   }

   @Override
   public final Object invoke() {
      boolean result = true;
      switch (this.kind) {
         case 0: {
            OrderListViewModel viewModel = this.viewModel;
            // The pager is given a kind-1 instance of this class and a reference to the model's
            // loadPage(boolean).
            return new LazyPager(new PageLoadFunction(viewModel, 1), new FunctionReference(0, viewModel, OrderListViewModel.class, "loadPage", "loadPage(Z)V", 0, 9));
         }
         default: {
            OrderListViewModel viewModel = this.viewModel;
            // The result is true only when the model still has more pages and the launcher's Delay
            // reports no job.
            if (!viewModel.hasMore || ((Delay) ((LazyValue) viewModel.launcher).getValue()).hasJob()) result = false;
            return result;
         }
      }
   }
}
