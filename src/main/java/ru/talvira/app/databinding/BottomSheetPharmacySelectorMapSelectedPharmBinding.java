/*
 * Binds the selected-pharmacy bottom sheet: a toolbar wrapped in its own binding, a title, and a
 * details block with name, address, image, distance, phone, hours, status, a Flow helper and a
 * footer LinearLayout. inflate builds the tree and passes the root to bind. bind checks the ids
 * one by one in a fixed order and throws on the first missing one, giving that id's resource name.
 * On success the private constructor stores each view in a public final field, and pharmacyLayout
 * and rootView end up as the same object.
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
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;

public final class BottomSheetPharmacySelectorMapSelectedPharmBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the root ConstraintLayout itself, assigned in bind from rootView, not a separate child.
   */
  @NonNull
  public final ConstraintLayout pharmacyLayout;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final TextView addressView;

  @NonNull
  public final TextView hoursView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final LinearLayout footerLayout;

  /**
   * A Flow is a ConstraintLayout helper that arranges the views it references; here it is only
   * looked up by id like the other views.
   */
  @NonNull
  public final Flow flowLayout;

  @NonNull
  public final TextView distanceView;

  @NonNull
  public final TextView nameView;

  @NonNull
  public final TextView phoneView;

  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding toolbar;

  private BottomSheetPharmacySelectorMapSelectedPharmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding toolbar,
      @NonNull TextView titleView, @NonNull ConstraintLayout pharmacyLayout,
      @NonNull TextView nameView, @NonNull TextView addressView, @NonNull ImageView imageView,
      @NonNull TextView distanceView, @NonNull TextView phoneView, @NonNull TextView hoursView,
      @NonNull TextView statusView, @NonNull Flow flowLayout, @NonNull LinearLayout footerLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.titleView = titleView;
    this.pharmacyLayout = pharmacyLayout;
    this.nameView = nameView;
    this.addressView = addressView;
    this.imageView = imageView;
    this.distanceView = distanceView;
    this.phoneView = phoneView;
    this.hoursView = hoursView;
    this.statusView = statusView;
    this.flowLayout = flowLayout;
    this.footerLayout = footerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPharmacySelectorMapSelectedPharmBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPharmacySelectorMapSelectedPharmBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. When attachToParent is true, the root is added below with addView,
    // which needs a non-null parent.
    View root = inflater.inflate(R$layout.bottom_sheet_pharmacy_selector_map_selected_pharm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPharmacySelectorMapSelectedPharmBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R$id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_toolbar = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(toolbar);

      // Looked up before pharmacyLayout is cast, so a missing title is reported even when the root
      // is of the wrong type.
      id = R$id.selected_pharm_title;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // Throws ClassCastException here if the root is not a ConstraintLayout; none of the later
      // lookups run in that case.
      ConstraintLayout pharmacyLayout = (ConstraintLayout) rootView;

      id = R$id.pharmacy_name;
      TextView nameView = ViewBindings.findChildViewById(rootView, id);
      if (nameView == null) {
        break missingId;
      }

      id = R$id.pharmacy_address;
      TextView addressView = ViewBindings.findChildViewById(rootView, id);
      if (addressView == null) {
        break missingId;
      }

      id = R$id.pharmacy_image;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R$id.pharmacy_distance;
      TextView distanceView = ViewBindings.findChildViewById(rootView, id);
      if (distanceView == null) {
        break missingId;
      }

      id = R$id.pharmacy_phone;
      TextView phoneView = ViewBindings.findChildViewById(rootView, id);
      if (phoneView == null) {
        break missingId;
      }

      id = R$id.pharmacy_hours;
      TextView hoursView = ViewBindings.findChildViewById(rootView, id);
      if (hoursView == null) {
        break missingId;
      }

      id = R$id.pharmacy_status;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R$id.pharmacy_flow;
      // The lookup's result is cast to Flow on assignment, so a view of another type under this id
      // fails with ClassCastException rather than the missing-view message.
      Flow flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R$id.pharmacy_footer;
      LinearLayout footerLayout = ViewBindings.findChildViewById(rootView, id);
      if (footerLayout == null) {
        break missingId;
      }

      // Arguments follow the constructor, whose parameter list differs from the field declaration
      // order; a new view must be added to both in matching positions.
      return new BottomSheetPharmacySelectorMapSelectedPharmBinding((ConstraintLayout) rootView,
          binding_toolbar, titleView, pharmacyLayout, nameView, addressView, imageView,
          distanceView, phoneView, hoursView, statusView, flowLayout, footerLayout);
    }
    // Reached only by a break, with id still naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
