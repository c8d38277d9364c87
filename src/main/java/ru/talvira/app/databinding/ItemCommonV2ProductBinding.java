/*
 * Binds the second product item layout: bind looks up each required child of a ConstraintLayout
 * root by id and wraps one of them in WidgetCartButtonBinding. Inflation goes through the same
 * bind, so a caller only receives a binding when every lookup succeeded. Otherwise a
 * NullPointerException reports the resource name of the first id not found. Besides ordinary
 * views, the binding exposes two ConstraintLayout helpers, a Flow and a Barrier, which are found
 * like any other child.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemCommonV2ProductBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrow;

  /**
   * A ConstraintLayout helper that positions a set of other views inside this layout.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView badge;

  /**
   * A ConstraintLayout helper that constrains other views against the edge of a group.
   */
  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView brand;

  /**
   * Built in bind by passing the included view found there to WidgetCartButtonBinding.bind.
   */
  @NonNull
  public final WidgetCartButtonBinding cartButton;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView description;

  @NonNull
  public final TextView discount;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView oldPrice;

  @NonNull
  public final TextView price;

  @NonNull
  public final TextView rating;

  @NonNull
  public final TextView stock;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView unit;

  @NonNull
  public final TextView volume;

  /**
   * Parameter order differs from field declaration order; the call at the end of bind must follow
   * this order, because most parameters are TextViews and a swap would compile yet bind the wrong
   * view.
   */
  private ItemCommonV2ProductBinding(@NonNull ConstraintLayout rootView, @NonNull TextView title,
      @NonNull TextView subtitle, @NonNull Barrier barrier, @NonNull FrameLayout frameLayout,
      @NonNull TextView badge, @NonNull WidgetCartButtonBinding cartButton,
      @NonNull ImageView image, @NonNull TextView price, @NonNull TextView oldPrice,
      @NonNull Flow flow, @NonNull TextView rating, @NonNull ImageView icon,
      @NonNull TextView description, @NonNull TextView unit, @NonNull TextView discount,
      @NonNull TextView stock, @NonNull TextView brand, @NonNull TextView volume,
      @NonNull TextView countText, @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.title = title;
    this.subtitle = subtitle;
    this.barrier = barrier;
    this.frameLayout = frameLayout;
    this.badge = badge;
    this.cartButton = cartButton;
    this.image = image;
    this.price = price;
    this.oldPrice = oldPrice;
    this.flow = flow;
    this.rating = rating;
    this.icon = icon;
    this.description = description;
    this.unit = unit;
    this.discount = discount;
    this.stock = stock;
    this.brand = brand;
    this.volume = volume;
    this.countText = countText;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCommonV2ProductBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommonV2ProductBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used to build layout params during inflation; attaching happens by hand
    // afterwards, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.S0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommonV2ProductBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a break leaves the block it still holds the id
    // that failed.
    int id;
    missingId: {
      id = R.id.y;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.C;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.g1;
      // Helpers such as Barrier are Views in the hierarchy, so the same child search finds them by
      // id.
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      id = R.id.T1;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.M2;
      TextView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.b3;
      // Fetched as a plain View because the included layout is wrapped in its own binding right
      // after.
      View cartButton = ViewBindings.findChildViewById(rootView, id);
      if (cartButton == null) {
        break missingId;
      }
      // This method only requires the include's root; resolving the include's children is up to
      // WidgetCartButtonBinding.bind.
      WidgetCartButtonBinding binding_cartButton = WidgetCartButtonBinding.bind(cartButton);

      id = R.id.d7;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.B8;
      TextView price = ViewBindings.findChildViewById(rootView, id);
      if (price == null) {
        break missingId;
      }

      id = R.id.Ma;
      TextView oldPrice = ViewBindings.findChildViewById(rootView, id);
      if (oldPrice == null) {
        break missingId;
      }

      id = R.id.je;
      // A missing Flow fails the bind just as a missing content view would.
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.Te;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.Ue;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.ff;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.gf;
      TextView unit = ViewBindings.findChildViewById(rootView, id);
      if (unit == null) {
        break missingId;
      }

      id = R.id.lf;
      TextView discount = ViewBindings.findChildViewById(rootView, id);
      if (discount == null) {
        break missingId;
      }

      id = R.id.nf;
      TextView stock = ViewBindings.findChildViewById(rootView, id);
      if (stock == null) {
        break missingId;
      }

      id = R.id.pf;
      TextView brand = ViewBindings.findChildViewById(rootView, id);
      if (brand == null) {
        break missingId;
      }

      id = R.id.yf;
      TextView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      id = R.id.Bf;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      // Last lookup; after it every constructor argument is known to be non-null.
      id = R.id.yj;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a ConstraintLayout; a different root would
      // throw ClassCastException even after every lookup succeeded.
      return new ItemCommonV2ProductBinding((ConstraintLayout) rootView, title, subtitle,
          barrier, frameLayout, badge, binding_cartButton, image, price, oldPrice, flow, rating,
          icon, description, unit, discount, stock, brand, volume, countText, arrow);
    }
    // Turns the numeric id into its full resource name so the message identifies which required
    // view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
