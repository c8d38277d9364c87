/*
 * Binds the not-available sheet's title, its text and three buttons from sheet_cart_unavailable.
 * inflate builds the layout, and bind looks each view up by id in field order. The binding is
 * built only after all five are found; a missing one throws a NullPointerException that names its
 * id.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binding for sheet_cart_unavailable: the not-available-in-context sheet (CartUnavailableScreen): title, text, reset-context, choose-region and remove buttons.
 */
public final class CartUnavailableBinding implements ViewBinding {
  @NonNull
  private final android.widget.LinearLayout rootView;
  @NonNull
  public final android.widget.TextView infoTitle;
  @NonNull
  public final android.widget.TextView infoText;
  /**
   * This field is looked up under cart_unavailable_change_city.
   */
  @NonNull
  public final android.widget.Button changeCity;
  /**
   * This field holds the view with id cart_unavailable_choose_region.
   */
  @NonNull
  public final android.widget.Button toRegistration;
  /**
   * This field holds the view with id cart_unavailable_remove.
   */
  @NonNull
  public final android.widget.Button addToOtherPharmacy;

  private CartUnavailableBinding(@NonNull android.widget.LinearLayout rootView, @NonNull android.widget.TextView infoTitle, @NonNull android.widget.TextView infoText, @NonNull android.widget.Button changeCity, @NonNull android.widget.Button toRegistration, @NonNull android.widget.Button addToOtherPharmacy) {
    this.rootView = rootView;
    this.infoTitle = infoTitle;
    this.infoText = infoText;
    this.changeCity = changeCity;
    this.toRegistration = toRegistration;
    this.addToOtherPharmacy = addToOtherPharmacy;
  }

  @Override
  @NonNull
  public android.widget.LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CartUnavailableBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attachToParent true adds the view with addView
    // and needs parent to be non-null.
    View root = inflater.inflate(R.layout.sheet_cart_unavailable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CartUnavailableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cart_unavailable_title;
      android.widget.TextView infoTitle = ViewBindings.findChildViewById(rootView, id);
      if (infoTitle == null) {
        break missingId;
      }
      id = R.id.cart_unavailable_text;
      android.widget.TextView infoText = ViewBindings.findChildViewById(rootView, id);
      if (infoText == null) {
        break missingId;
      }
      id = R.id.cart_unavailable_change_city;
      // The lookup is generic, so its result is cast to Button on assignment; a view of another
      // type under this id throws ClassCastException instead of returning null.
      android.widget.Button changeCity = ViewBindings.findChildViewById(rootView, id);
      if (changeCity == null) {
        break missingId;
      }
      id = R.id.cart_unavailable_choose_region;
      android.widget.Button toRegistration = ViewBindings.findChildViewById(rootView, id);
      if (toRegistration == null) {
        break missingId;
      }
      id = R.id.cart_unavailable_remove;
      android.widget.Button addToOtherPharmacy = ViewBindings.findChildViewById(rootView, id);
      if (addToOtherPharmacy == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, so the sheet layout's top view must be one.
      return new CartUnavailableBinding((android.widget.LinearLayout) rootView, infoTitle, infoText, changeCity, toRegistration, addToOtherPharmacy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
