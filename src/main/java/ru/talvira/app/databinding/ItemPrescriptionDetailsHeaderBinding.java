/*
 * Binds the head of a prescription's detail list, which holds four text views and a button under a
 * LinearLayout root. The inflate overloads produce the view and pass it to bind. bind checks the
 * five children in order: title, address, created-at date, to-cart text and the buy-all button. It
 * builds the holder only when all five are present; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import ru.talvira.app.R;

/**
 * Head of a prescription: issuer, address, date, how many of its products are in the cart, buy all.
 */
public final class ItemPrescriptionDetailsHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each field below comes from a prescription_header_* id and is filled only by bind.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final TextView address;

  @NonNull
  public final TextView createdAt;

  @NonNull
  public final TextView toCart;

  @NonNull
  public final Button buyAll;

  private ItemPrescriptionDetailsHeaderBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView address, @NonNull TextView createdAt, @NonNull TextView toCart, @NonNull Button buyAll) {
    this.rootView = rootView;
    this.title = title;
    this.address = address;
    this.createdAt = createdAt;
    this.toCart = toCart;
    this.buyAll = buyAll;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPrescriptionDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPrescriptionDetailsHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is handled after inflation. A true flag adds the header to parent, so parent
    // must then be non-null.
    View root = inflater.inflate(R.layout.item_prescription_details_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPrescriptionDetailsHeaderBinding bind(@NonNull View rootView) {
    int id;
    // id tracks the lookup in progress, which lets the code after the block report exactly one
    // missing view. For example, a layout lacking prescription_header_to_cart reports that id, and
    // the buy-all button is never searched for.
    missingId: {
      id = R.id.prescription_header_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.prescription_header_address;
      TextView address = ViewBindings.findChildViewById(rootView, id);
      if (address == null) {
        break missingId;
      }

      id = R.id.prescription_header_created_at;
      TextView createdAt = ViewBindings.findChildViewById(rootView, id);
      if (createdAt == null) {
        break missingId;
      }

      id = R.id.prescription_header_to_cart;
      TextView toCart = ViewBindings.findChildViewById(rootView, id);
      if (toCart == null) {
        break missingId;
      }

      // Assigned to a Button rather than a TextView, so the view with this id must be a Button.
      id = R.id.prescription_header_buy_all;
      Button buyAll = ViewBindings.findChildViewById(rootView, id);
      if (buyAll == null) {
        break missingId;
      }

      // Built only after every lookup succeeded, with the root cast to LinearLayout.
      return new ItemPrescriptionDetailsHeaderBinding((LinearLayout) rootView, title, address, createdAt, toCart, buyAll);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
