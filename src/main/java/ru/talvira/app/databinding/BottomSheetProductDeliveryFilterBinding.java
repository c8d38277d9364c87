/*
 * Binds the product delivery filter bottom sheet: a title, a toolbar wrapped in its own binding,
 * and delivery and pickup options, each a LinearLayout with an ImageView icon. It also holds a
 * label text and a footer LinearLayout. bind checks eight ids, title first, and throws at the
 * first missing one, naming it by resource name. The constructor then stores each view in a public
 * final field.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class BottomSheetProductDeliveryFilterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * deliveryIcon and pickupIcon are separate views found by their own ids, not taken from inside
   * the option layouts by position.
   */
  @NonNull
  public final ImageView deliveryIcon;

  @NonNull
  public final LinearLayout deliveryOptionLayout;

  @NonNull
  public final ImageView pickupIcon;

  @NonNull
  public final LinearLayout pickupOptionLayout;

  @NonNull
  public final TextView labelView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding toolbar;

  private BottomSheetProductDeliveryFilterBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding toolbar,
      @NonNull LinearLayout deliveryOptionLayout, @NonNull ImageView deliveryIcon,
      @NonNull LinearLayout pickupOptionLayout, @NonNull ImageView pickupIcon,
      @NonNull TextView labelView, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.deliveryOptionLayout = deliveryOptionLayout;
    this.deliveryIcon = deliveryIcon;
    this.pickupOptionLayout = pickupOptionLayout;
    this.pickupIcon = pickupIcon;
    this.labelView = labelView;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductDeliveryFilterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductDeliveryFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false. A true attachToParent then adds the root with addView, so
    // parent must not be null in that case.
    View root = inflater.inflate(R.layout.bottom_sheet_product_delivery_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductDeliveryFilterBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.title_view;
      // title_view is the first lookup, so it is the id reported if the layout lacks both it and
      // the toolbar.
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The nested toolbar binding is created before the option views are checked, so anything its
      // bind throws comes before any missing-option error.
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_toolbar = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(toolbar);

      id = R.id.delivery_option_layout;
      LinearLayout deliveryOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (deliveryOptionLayout == null) {
        break missingId;
      }

      id = R.id.delivery_icon;
      ImageView deliveryIcon = ViewBindings.findChildViewById(rootView, id);
      if (deliveryIcon == null) {
        break missingId;
      }

      id = R.id.pickup_option_layout;
      LinearLayout pickupOptionLayout = ViewBindings.findChildViewById(rootView, id);
      if (pickupOptionLayout == null) {
        break missingId;
      }

      id = R.id.pickup_icon;
      ImageView pickupIcon = ViewBindings.findChildViewById(rootView, id);
      if (pickupIcon == null) {
        break missingId;
      }

      id = R.id.sheet_text;
      // In this sheet, sheet_text is bound as labelView and, below, sheet_container as
      // footerLayout.
      TextView labelView = ViewBindings.findChildViewById(rootView, id);
      if (labelView == null) {
        break missingId;
      }

      id = R.id.sheet_container;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException rather
      // than the missing-view error.
      return new BottomSheetProductDeliveryFilterBinding((ConstraintLayout) rootView, titleView,
          binding_toolbar, deliveryOptionLayout, deliveryIcon, pickupOptionLayout, pickupIcon,
          labelView, footerLayout);
    }
    // After any break, id holds the lookup that returned null; getResourceName turns it into a
    // readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
