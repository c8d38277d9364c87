/*
 * Routes a click to one of many handlers, chosen by the action code fixed at construction. Each
 * handler casts receiver, payload and extra to the types it expects, so a listener must be built
 * with objects that match its code, or the click fails with ClassCastException. Handlers typically
 * log an analytics event, update screen or dialog state, and then navigate, show a popup or
 * tooltip, or refresh a list.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.RatingBarSvg;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import ru.talvira.api.model.ApiBanner;
import ru.talvira.api.model.ApiDeliveryPartnerOptions;
import ru.talvira.api.model.ApiProductLegalInfo;
import ru.talvira.api.model.ApiProductRegionPrice;
import ru.talvira.api.model.ApiPromocodeBanner;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.model.local.ProductInfo;
import ru.talvira.app.model.local.Text;
import ru.talvira.app.model.storable.DeliveryOption;
import ru.talvira.app.screens.AppScreen;
import ru.talvira.app.screens.delivery.DeliveryChooseOptionScreen;
import ru.talvira.app.screens.favorites.FavoritesScreen;
import ru.talvira.app.screens.feed.FeedScreen;
import ru.talvira.app.screens.home.HomeScreen;
import ru.talvira.app.screens.order.OrderCancelReasonScreen;
import ru.talvira.app.screens.product_filter.ProductFiltersScreen;
import ru.talvira.app.utils.EventActionParams;

public final class ClickDispatchListener implements View.OnClickListener {
   /**
    * Selects the handler in onClick; a value with no case, such as 8 or anything above 15, makes
    * the click do nothing.
    */
   public final int action;
   /**
    * Some cases cast to a concrete subclass before widening, for example FavoritesScreen in case
    * 2, so only that subclass is accepted even where an AppScreen is used.
    */
   public final Object receiver;
   public final Object payload;
   public final Object extra;

   public ClickDispatchListener(Object receiver, Object payload, Object extra, int action) {
      this.action = action;
      this.receiver = receiver;
      this.payload = payload;
      this.extra = extra;
   }

   @Override
   public final void onClick(View view) {
      switch(action) {
      case 0: {
         DeliveryChooseOptionScreen screen = (DeliveryChooseOptionScreen)receiver;
         Pair[] pairs = new Pair[1];
         ApiDeliveryPartnerOptions options = (ApiDeliveryPartnerOptions)payload;
         DeliveryOption option = (DeliveryOption)extra;
         String title = options.getTitle();
         pairs[0] = new Pair<>("network", title);
         screen.logEvent("choose pharmacy", pairs);
         DeliveryChooseOptionViewModel viewModel = screen.getViewModel();
         // Slot counts and the price flag feed DeliverySlotsEvent; for example, 3 date slots, 4
         // time slots and all prices equal give (3, 4, false).
         int dateSlotCount = option.getLocalDateSlots().size();
         int timeSlotCount = option.getTimeSlotsLocal().size();
         boolean pricesDiffer = !option.getAllPricesTheSame();
         AnalyticsTracker tracker = AppServices.getAnalytics();
         EventActionParams params = viewModel.eventParams;
         tracker.launchEvent(new DeliverySlotsEvent(dateSlotCount, timeSlotCount, pricesDiffer, tracker, params, null));
         screen.openOptionDetails(option);
         return;
      }
      case 1: {
         FavoriteItemHolder holder = (FavoriteItemHolder)receiver;
         ProductItemBinding binding = (ProductItemBinding)payload;
         FavoritesScreen screen = (FavoritesScreen)extra;
         long id = holder.item.getId();
         // The favorite button is deactivated at once, before the screen removes the entry by the
         // holder item's id.
         binding.favoriteButton.setActivated(false);
         screen.removePharmacyFromFavorites(id);
         return;
      }
      case 2: {
         AppScreen screen = (FavoritesScreen)receiver;
         ApiProductLegalInfo info = (ApiProductLegalInfo)payload;
         Pair[] pairs = new Pair[1];
         Long productId = ((ProductInfo)extra).id;
         pairs[0] = new Pair<>("product_id", productId);
         // Favorites always passes false where the home banner in case 6 passes banner.isSocial();
         // the product id is the single event parameter.
         screen.showLegalInfoPopup(info, false, Arrays.copyOf(pairs, 1));
         return;
      }
      case 3: {
         AppScreen screen = (FavoritesScreen)receiver;
         ReviewsBinding binding = (ReviewsBinding)payload;
         Object[] formatArgs = new Object[2];
         ProductInfo product = (ProductInfo)extra;
         screen.logEvent("rating tap");
         RatingBarSvg ratingBar = binding.ratingBar;
         Resources resources = view.getContext().getResources();
         int ratingCount = product.ratingCount;
         formatArgs[0] = product.ratingValue;
         formatArgs[1] = ratingCount;
         // The plural form is picked by ratingCount, and the format arguments are rating value
         // then count, for example 4.5 and 12 for twelve ratings.
         String quantityString = resources.getQuantityString(2131820574, ratingCount, formatArgs);
         BadgeFormatter.showTooltip(ratingBar, quantityString);
         return;
      }
      case 4: {
         AppScreen screen = (FeedScreen)receiver;
         ReviewData review = (ReviewData)payload;
         ActionTarget target = (ActionTarget)extra;
         AnalyticsTracker tracker = AppServices.getAnalytics();
         boolean checked = target.checked;
         String type = target.type;
         String id = target.id;
         // The feed event, built from the review and the target's type, id and checked state, is
         // launched before the router opens the target's destination.
         tracker.launchEvent(new FeedActionEvent(tracker, review, type, id, checked, null));
         screen.getRouter().open(target.destination);
         return;
      }
      case 5: {
         HomeScreen screen = (HomeScreen)receiver;
         // Only receiver and extra are used here; payload is ignored.
         ApiPromocodeBanner banner = (ApiPromocodeBanner)extra;
         screen.logEvent("Promocode banner tap");
         screen.navigateTo(new TargetScreen.PromoCode(banner), null);
         return;
      }
      case 6: {
         AppScreen screen = (HomeScreen)receiver;
         ApiProductLegalInfo info = (ApiProductLegalInfo)payload;
         Pair[] pairs = new Pair[1];
         ApiBanner banner = (ApiBanner)extra;
         boolean social = banner.isSocial();
         Long bannerId = banner.getBannerId();
         pairs[0] = new Pair<>("banner_id", bannerId);
         screen.showLegalInfoPopup(info, social, pairs);
         return;
      }
      case 7: {
         PharmacyMapFragment fragment = (PharmacyMapFragment)receiver;
         ApiConfig config = (ApiConfig)payload;
         TextView textView = (TextView)extra;
         // The selection goes back through a MultiScreenCallback built with code 10, the fragment
         // and the text view.
         ScreenUtils.showSortSelector(fragment, ApiConfig.pharmacySorts, config, new MultiScreenCallback(10, fragment, textView));
         return;
      }
      // case 8: the notification settings switch lives in profile/NotificationsSettingsScreen.
      case 9: {
         OrderCancelReasonScreen screen = (OrderCancelReasonScreen)receiver;
         CancelReason reason = (CancelReason)payload;
         RefreshableList list = (PresenterAdapter)extra;
         // Storing the reason first means both the refreshed list and the check below read the new
         // selection.
         screen.selectedReason = reason;
         list.refresh();
         // Only a reason without an id asks for a comment
         boolean needsComment = true;
         CancelReason selected = screen.selectedReason;
         if (selected == null || selected.getId() != null) {
            needsComment = false;
         }
         ((OrderCancelBinding)screen.getBinding()).commentContainer.setVisibility(needsComment ? View.VISIBLE : View.GONE);
         // A reason with an id hides the comment container and the keyboard; a reason without one
         // shows the container and opens the keyboard only if the comment input actually takes
         // focus.
         if (!needsComment) {
            ViewHelpersKt.hideKeyboardFromFragment(screen);
         } else if (((OrderCancelBinding)screen.getBinding()).commentInput.requestFocus()) {
            ViewHelpersKt.showKeyboard(screen, ((OrderCancelBinding)screen.getBinding()).commentInput);
         }
         return;
      }
      case 10: {
         AppScreen screen = (ProductFiltersScreen)receiver;
         Pair[] pairs = new Pair[1];
         CategoryItem category = (CategoryItem)payload;
         HintItemBinding binding = (HintItemBinding)extra;
         // The keyboard is hidden before navigating away to the category's sub-screen.
         ViewHelpersKt.hideKeyboardFromFragment(screen);
         Text title = category.title;
         pairs[0] = new Pair<>("filter_category", title);
         screen.logEvent("FilterDetails tap", pairs);
         Function2 subElementsScreen = category.subElementsScreen;
         Text categoryTitle = category.title;
         Context context = binding.root.getContext();
         // subElementsScreen receives the title resolved to a String in the row's context plus the
         // category's searchField, and its result must be a TargetScreen.
         screen.navigateTo((TargetScreen)subElementsScreen.invoke(categoryTitle.getText(context).toString(), category.searchField), null);
         return;
      }
      case 11: {
         // Cases 11, 12 and 14 differ only in the holder class they expect; each forwards event
         // and product to onProductClick.
         ListenerViewHolder holder = (CartActionsHolder)receiver;
         ProductEventData event = (ProductEventData)payload;
         ProductInfo product = (ProductInfo)extra;
         ((CartActionListener)holder.listener).onProductClick(event, product);
         return;
      }
      case 12: {
         ListenerViewHolder holder = (CartActionsHolder)receiver;
         ProductEventData event = (ProductEventData)payload;
         ProductInfo product = (ProductInfo)extra;
         ((CartActionListener)holder.listener).onProductClick(event, product);
         return;
      }
      case 13: {
         // This holder's listener instead gets onProductAction with fixed leading arguments 0 and
         // 1.
         ListenerViewHolder holder = (CartListenerHolder)receiver;
         ProductEventData event = (ProductEventData)payload;
         ProductInfo product = (ProductInfo)extra;
         ((CartListener)holder.listener).onProductAction(0, 1, event, product);
         return;
      }
      case 14: {
         ListenerViewHolder holder = (OrderActionsHolder)receiver;
         ProductEventData event = (ProductEventData)payload;
         ProductInfo product = (ProductInfo)extra;
         ((CartActionListener)holder.listener).onProductClick(event, product);
         return;
      }
      case 15: {
         PricesOtherRegionsDialog dialog = (PricesOtherRegionsDialog)receiver;
         Pair[] pairs = new Pair[1];
         ApiProductRegionPrice price = (ApiProductRegionPrice)payload;
         RefreshableList list = (PresenterAdapter)extra;
         String title = price.getCity().getTitle();
         pairs[0] = new Pair<>("region", title);
         dialog.trackEvent("choose location", pairs);
         // The city title is logged as the region before the chosen price is stored on the dialog
         // and the list is refreshed to show it.
         dialog.selectedPrice = price;
         list.refresh();
         return;
      }
      // default: reminder/ReminderSearchScreen's producer tap (copy out of the build); the program's reminder search is search/ReminderSearchScreen on ASearchV2Screen.
      }
   }
}
