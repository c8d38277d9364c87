/*
 * Serves as one Function1 class whose kind field picks among five handlers for an order list
 * screen: banner list updates, product list updates, a snackbar retry action, a sort choice and
 * retry payloads. The retry handler creates a kind 2 instance as the snackbar's action, so that
 * path passes through invoke twice. Handlers share the screen's snackbar field and the view
 * model's reloading, orders and items state.
 */
package unnamed;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import java.util.Collection;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import ru.talvira.api.model.ApiOrderSearch;
import ru.talvira.app.App;
import ru.talvira.app.screens.order.OrderListScreen;

public final class OrderListCallback implements Function1 {
	public final OrderListScreen screen;

	public OrderListCallback(OrderListScreen screen, int kind) {
		this.kind = kind;
		this.screen = screen;
	}

	public final int kind;

	@Override
	public Object invoke(Object p1)
	{
		OrderListScreen screen = this.screen;
		switch (this.kind)
		{
			case 0:
			{
				// Each adapter is filled only while it is still empty, so later lists do not
				// replace banners already shown.
				List list = (List) p1;
				BannerAdvertController ordersBanner = screen.ordersBanner;
				BannerAdvertController scrollHelper = screen.scrollHelper;
				if (((Collection) ordersBanner.bannerAdapter.items).isEmpty())
				{
					ordersBanner.bannerAdapter.setItems(list);
				}
				if (((Collection) scrollHelper.bannerAdapter.items).isEmpty())
				{
					scrollHelper.bannerAdapter.setItems(list);
				}
				View view = ((OrderListBinding) screen.getBinding()).bannerBlock.root;
				// An empty list hides the banner block with View.GONE; otherwise it is made
				// visible.
				view.setVisibility(list.isEmpty() ? 8 : 0);
				return Unit.INSTANCE;
			}
			case 1:
			{
				List it = (List) p1;
				// The product list is set on the active tab page even when no current order page
				// exists; only the refresh spinner depends on it.
				OrderTabPage order = screen.getCurrentOrder();
				ProductsBlockView productsBlock = (ProductsBlockView) screen.activeTabPage.getValue();
				productsBlock.setItems(it);
				if (order != null)
				{
					SwipeRefreshLayout refresh = order.refreshLayout;
					if (refresh != null)
					{
						refresh.setRefreshing(false);
					}
				}
				return Unit.INSTANCE;
			}
			case 2:
			{
				SnackbarHandle snackbar = screen.snackbar;
				if (snackbar != null)
				{
					snackbar.dismiss();
				}
				// The field is cleared after dismissing so a later hide payload does not dismiss
				// the same snackbar again.
				screen.snackbar = null;
				OrderListViewModel vm = screen.getViewModel();
				vm.reloading = true;
				vm.orders = EmptyValues.INSTANCE;
				// The items show a single loading placeholder until the launched tasks deliver new
				// data.
				vm.items.update(Lists.listOf(LoadingPlaceholder.INSTANCE));
				OrderListLoadTask loadTask = new OrderListLoadTask(vm, null, 0);
				CoroutineBuilders.asyncOnMain(vm.getScope(), loadTask);
				OrderReloadTask reloadTask = new OrderReloadTask(vm, true, null);
				CoroutineBuilders.asyncOnMain(vm.getScope(), reloadTask);
				// This kind alone returns Boolean.TRUE; every other kind returns Unit.
				return Boolean.TRUE;
			}
			case 3:
			{
				Pair[] var3 = new Pair[1];
				SortOption option = (SortOption) p1;
				String title = screen.getString(option.titleRes);
				var3[0] = new Pair<>("sort", title);
				// Logs the sort event with the option's localized title as its sort parameter.
				screen.logEvent("sort", var3);
				OrderListViewModel vm = screen.getViewModel();
				AppCompanion companion = App.Companion;
				// The chosen option is saved in settings before the view model is updated, so it
				// persists beyond this screen.
				AppSettings.getInstance().setSortOption(SortEventParams.List, option);
				vm.loadingState.update(option);
				// The search filter is replaced with one built from the option's field value and
				// direction, then the orders are reloaded with it.
				vm.searchFilter = new ApiOrderSearch(null, null, null, Boolean.TRUE, option.field.value, option.direction, 7, null);
				vm.reloadOrders(true);
				return Unit.INSTANCE;
			}
			default:
			{
				Payload pl = (Payload) p1;
				if (pl.equals(ShowRetryPayload.INSTANCE))
				{
					// Only a list-style current page gets the retry snackbar; any other page is
					// put straight into the loading state without launching new loads.
					if (screen.getCurrentOrder() instanceof ListOrderTabPage)
					{
						// The snackbar handle is kept on the screen so the hide payload or the
						// retry action can dismiss it.
						screen.snackbar = screen.showSnackbar(2131953141, new Object[0], -2, new OrderListCallback(screen, 2));
					} else
					{
						OrderListViewModel vm = screen.getViewModel();
						vm.reloading = true;
						vm.orders = EmptyValues.INSTANCE;
						vm.items.update(Lists.listOf(LoadingPlaceholder.INSTANCE));
					}
				} else if (pl.equals(HideRetryPayload.INSTANCE))
				{
					SnackbarHandle snackbar = screen.snackbar;
					if (snackbar != null)
					{
						snackbar.dismiss();
					}
					screen.snackbar = null;
				}
				// Payloads other than the show and hide retry objects are ignored.
				return Unit.INSTANCE;
			}
		}
	}
}
