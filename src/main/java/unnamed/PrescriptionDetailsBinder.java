/*
 * Binds prescription list rows for APrescriptionDetailsScreen: invoke receives a view binding, a
 * PresenterAdapter, a position and an item, and mode picks the row type. Mode 0 fills a
 * prescription summary, mode 1 a product row, and other modes an empty placeholder on the product
 * layout. Click handlers route back to the screen through listener objects tagged with fixed
 * numbers, and product rows share the screen's cart listener adapter and product event data.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.text.DecimalFormatSymbols;
import java.util.Collection;

import kotlin.Unit;

import ru.talvira.api.model.ApiPrescriptionSummary;
import ru.talvira.app.App;
import ru.talvira.app.logic.navigation.TargetScreen;
import ru.talvira.app.model.local.ProductInfo;
import ru.talvira.app.screens.prescription.APrescriptionDetailsScreen;

public final class PrescriptionDetailsBinder implements QuadFunction {
   public final APrescriptionDetailsScreen screen;
   public final int mode;

   public PrescriptionDetailsBinder(APrescriptionDetailsScreen screen, int mode) {
      this.mode = mode;
      this.screen = screen;
   }

   @Override
   public final Object invoke(Object binding, Object adapter, Object position, Object item) {
      int mode = this.mode;
      // 8 is View.GONE; it stays the items button's value unless the request has items, when it
      // becomes 0, View.VISIBLE.
      int visibility = 8;
      APrescriptionDetailsScreen screen = this.screen;
      CharSequence text;
      TextView textView;
      Object result;
      switch(mode) {
      case 0:
         PrescriptionSummaryBinding summaryBinding = (PrescriptionSummaryBinding)binding;
         PresenterAdapter summaryAdapter = (PresenterAdapter)adapter;
         ((Integer)position).getClass();
         PrescriptionListRequest request = (PrescriptionListRequest)item;
         summaryBinding.getClass();
         summaryAdapter.getClass();
         request.getClass();
         ApiPrescriptionSummary summary = request.summary;
         boolean hideDetails = request.hideDetails;
         textView = summaryBinding.organizationView;
         Context context = textView.getContext();
         context.getClass();
         // With hideDetails set, organization, address and date all receive null text, so none of
         // the three is read from the summary.
         if (hideDetails) {
            text = null;
         } else {
            text = summary.getOrganization();
         }

         ViewUtils.setTextOrHide(textView, text, true);
         textView = summaryBinding.addressView;
         context = textView.getContext();
         context.getClass();
         if (hideDetails) {
            text = null;
         } else {
            text = summary.getAddress();
         }

         ViewUtils.setTextOrHide(textView, text, true);
         textView = summaryBinding.dateView;
         context = textView.getContext();
         context.getClass();
         if (hideDetails) {
            text = null;
         } else {
            String date = request.date.format(Formats.dateFormatter);
            // The formatted date is inserted as the single argument of a string resource.
            text = screen.getString(2131953260, new Object[]{date});
         }

         ViewUtils.setTextOrHide(textView, text, true);
         TextView actionView = summaryBinding.actionView;
         ViewUtils.setTextOrHideText(actionView, request.actionText, true);
         // The action view routes to the screen's click listener whatever the action text is.
         actionView.setOnClickListener(new PrescriptionScreenClickListener(screen, 0));
         // The items button is shown only when request.items is non-empty, and its listener is set
         // either way.
         if (!((Collection)request.items).isEmpty()) {
            visibility = 0;
         }

         summaryBinding.itemsButton.setVisibility(visibility);
         // Listener 19 receives the screen and the whole request.
         summaryBinding.itemsButton.setOnClickListener(new IndexedActionListener(19, screen, request));
         result = Unit.INSTANCE;
         break;
      case 1:
         PrescriptionProductBinding productBinding = (PrescriptionProductBinding)binding;
         PresenterAdapter productAdapter = (PresenterAdapter)adapter;
         ((Integer)position).getClass();
         PrescriptionProductItem productItem = (PrescriptionProductItem)item;
         productBinding.getClass();
         productAdapter.getClass();
         productItem.getClass();
         ViewUtils.setTextOrHideText(productBinding.headerView, productItem.header, false);
         View productContainer = productBinding.productContainer;
         // Set explicitly because the placeholder mode hides this container on the same binding
         // type.
         productContainer.setVisibility(0);
         ProductInfo product = productItem.product;
         // Tapping the product container passes the product to listener 20.
         productContainer.setOnClickListener(new IndexedActionListener(20, screen, product));
         ProductImageLoader imageLoader = App.imageLoader;
         // Loads product.imageUrl into the row's image view through the shared image helper.
         ProductImageLoader.loadListing(AppServices.getImageHelper(), productBinding.imageView, product.imageUrl, null, null, 60);
         productBinding.nameView.setText(product.title);
         ViewUtils.setTextOrHide(productBinding.subtitleView, product.subtitle, true);
         productBinding.descriptionView.setText(product.details);
         ViewUtils.setTextOrHideText(productBinding.noteView, productItem.note, true);
         textView = productBinding.priceView;
         Context priceContext = textView.getContext();
         priceContext.getClass();
         DecimalFormatSymbols symbols = Formats.decimalSymbols;
         // The price is formatted with the price view's own Context before being shown.
         ViewUtils.setTextOrHide(textView, NumberFormatter.format(priceContext, productItem.price), false);
         SelectionControlBinding selectionBinding = productBinding.selectionBinding;
         selectionBinding.getClass();
         // Selection controls get the item's selection state plus the screen's cart listener
         // adapter and product event data, fetched through getValue() on each bind.
         SelectionViewBinder.bindSelectionState(selectionBinding, productItem.selection, (CartListenerAdapter)screen.cartListenerAdapter.getValue(), (ProductEventData)screen.productEventData.getValue(), product);
         TargetScreen target = productItem.target;
         View moreButton = productBinding.moreButton;
         // Without a target the more button is hidden and made unclickable; with one it is shown
         // and opens that target through listener 21.
         if (target == null) {
            moreButton.setVisibility(8);
            moreButton.setClickable(false);
            result = Unit.INSTANCE;
         } else {
            moreButton.setVisibility(0);
            moreButton.setOnClickListener(new IndexedActionListener(21, screen, target));
            result = Unit.INSTANCE;
         }
         break;
      default:
         PrescriptionProductBinding placeholderBinding = (PrescriptionProductBinding)binding;
         PresenterAdapter placeholderAdapter = (PresenterAdapter)adapter;
         ((Integer)position).getClass();
         PrescriptionPlaceholderItem placeholderItem = (PrescriptionPlaceholderItem)item;
         placeholderBinding.getClass();
         placeholderAdapter.getClass();
         placeholderItem.getClass();
         // Placeholders keep the header but hide the product container and more button, and bind
         // the selection control to SelectionStates.EMPTY and ProductInfo.EMPTY instead of a real
         // product.
         ViewUtils.setTextOrHideText(placeholderBinding.headerView, placeholderItem.header, false);
         placeholderBinding.productContainer.setVisibility(8);
         placeholderBinding.moreButton.setVisibility(8);
         SelectionControlBinding placeholderSelection = placeholderBinding.selectionBinding;
         placeholderSelection.getClass();
         CartListenerAdapter cartListenerAdapter = (CartListenerAdapter)screen.cartListenerAdapter.getValue();
         ProductEventData productEventData = (ProductEventData)screen.productEventData.getValue();
         ProductInfo emptyProduct = ProductInfo.EMPTY;
         SelectionViewBinder.bindSelectionState(placeholderSelection, SelectionStates.EMPTY, cartListenerAdapter, productEventData, emptyProduct);
         result = Unit.INSTANCE;
      }

      return result;
   }
}
