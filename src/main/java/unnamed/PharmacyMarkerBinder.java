/*
 * Fills a pharmacy-summary layout binding from captured screen state when invoked with the binding
 * and a navigation value. It toggles the header frame and divider together, shows a minimum-price
 * title, and wires click listeners on the bottom frame, the header and the footer. It then
 * attaches the shared list presenter to the recycler view and, last, asks that presenter to reload
 * with a callback that receives the binding and the navigation value.
 */
package unnamed;

import android.content.Context;
import android.location.Location;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormatSymbols;
import java.util.Comparator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ru.talvira.api.model.ApiMapStatistics;
import ru.talvira.app.screens.pharmacies.AMapScreen;

public final class PharmacyMarkerBinder implements Function2 {
   public final boolean isHeaderVisible;
   public final BaseListPresenter listBinder;
   public final ApiMapStatistics state;
   public final AMapScreen screen;
   public final ObjectHolder2 viewDelegate;
   public final Location userLocation;
   public final MutableItemList clusterHandler;

   public PharmacyMarkerBinder(boolean isHeaderVisible, BaseListPresenter listBinder, ApiMapStatistics state, AMapScreen screen, ObjectHolder2 viewDelegate, Location userLocation, MutableItemList clusterHandler) {
      this.isHeaderVisible = isHeaderVisible;
      this.listBinder = listBinder;
      this.state = state;
      this.screen = screen;
      this.viewDelegate = viewDelegate;
      this.userLocation = userLocation;
      this.clusterHandler = clusterHandler;
   }

   @Override
   public final Object invoke(Object o, Object o1) {
      PrescriptionLayoutBinding binding = (PrescriptionLayoutBinding) o;
      ScreenCoroutine2 navParams = (ScreenCoroutine2) o1;
      Comparator comparator = AMapScreen.pharmacyComparator;
      View frameTop = binding.frameTop;
      boolean visible = this.isHeaderVisible;
      // 0 and 8 are View.VISIBLE and View.GONE, so a hidden header also frees its space; the frame
      // and the divider always share one state.
      frameTop.setVisibility(visible ? 0 : 8);
      binding.divider.setVisibility(visible ? 0 : 8);
      TextView titleView = binding.titleView;
      Context context = titleView.getContext();
      Comparator screenComparator = AMapScreen.pharmacyComparator;
      DecimalFormatSymbols symbols = FormatSymbols.decimalSymbols;
      ApiMapStatistics state = this.state;
      // The minimum price is formatted first and inserted into a string resource, and
      // setTextOrHide receives the result for the title.
      Object minPrice = NumberFormatter.format(state.getMinPrice(), false);
      ViewUtils.setTextOrHide(titleView, BadgeFormatter.format(context.getString(2131951880, minPrice), null), false);
      AMapScreen screen = this.screen;
      binding.frameBottom.setOnClickListener(new ScreenActionListener(6, screen, state));
      binding.headerBinding.root.setOnClickListener(new HeaderClickListener(screen, navParams, 1));
      RecyclerView recyclerView = binding.recyclerView;
      BaseListPresenter listBinder = this.listBinder;
      // Binding happens before the reload call at the end, and the same presenter is also handed
      // to the footer listener.
      listBinder.bindRecyclerView(recyclerView);
      TextView footerView = binding.footerView;
      ObjectHolder2 viewDelegate = this.viewDelegate;
      // The footer label comes from the config held in viewDelegate, which must hold an ApiConfig
      // or the cast fails.
      footerView.setText(((ApiConfig) viewDelegate.value).buttonMyPharmacies);
      footerView.setOnClickListener(new FilterClickListener3(screen, viewDelegate, this.userLocation, footerView, listBinder, 4));
      listBinder.reload(new ListReloadCallback(listBinder, this.clusterHandler, binding, navParams, 0));
      return Unit.INSTANCE;
   }
}
