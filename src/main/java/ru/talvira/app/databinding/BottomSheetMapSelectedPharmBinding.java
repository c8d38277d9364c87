/*
 * Holds typed references to the views of the bottom_sheet_map_selected_pharm layout: name,
 * address, distance, phone, rating and review texts; two icons; a RecyclerView for a schedule; an
 * action row; and an included toolbar binding. Callers build it through an inflate overload, which
 * inflates the layout and passes its root to bind, or through bind on an existing root. bind
 * checks the required ids in a fixed order starting with the toolbar, and throws
 * NullPointerException naming the first one absent. Otherwise it passes every reference to the
 * private constructor. The root doubles as contentLayout.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class BottomSheetMapSelectedPharmBinding implements ViewBinding {
  /**
   * Private; reachable through getRoot and, as the same object, through contentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Binding of the included toolbar layout. Its buttons are reached through this object rather
   * than by searching the root.
   */
  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding toolbar;

  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final View separatorView;

  @NonNull
  public final ImageView pharmacyIcon;

  @NonNull
  public final TextView addressText;

  @NonNull
  public final TextView distanceText;

  @NonNull
  public final TextView nameText;

  /**
   * Only the RecyclerView is held; this class sets no adapter or layout manager on it.
   */
  @NonNull
  public final RecyclerView scheduleList;

  @NonNull
  public final TextView phoneText;

  @NonNull
  public final ImageView directionsIcon;

  @NonNull
  public final TextView ratingText;

  @NonNull
  public final TextView reviewsText;

  @NonNull
  public final LinearLayout actionsLayout;

  /**
   * Private and check-free: bind has already found every argument non-null.
   */
  private BottomSheetMapSelectedPharmBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding toolbar,
      @NonNull ConstraintLayout contentLayout, @NonNull View separatorView,
      @NonNull ImageView pharmacyIcon, @NonNull TextView addressText,
      @NonNull TextView distanceText, @NonNull TextView nameText,
      @NonNull RecyclerView scheduleList, @NonNull TextView phoneText,
      @NonNull ImageView directionsIcon, @NonNull TextView ratingText,
      @NonNull TextView reviewsText, @NonNull LinearLayout actionsLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.separatorView = separatorView;
    this.pharmacyIcon = pharmacyIcon;
    this.addressText = addressText;
    this.distanceText = distanceText;
    this.nameText = nameText;
    this.scheduleList = scheduleList;
    this.phoneText = phoneText;
    this.directionsIcon = directionsIcon;
    this.ratingText = ratingText;
    this.reviewsText = reviewsText;
    this.actionsLayout = actionsLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and with no parent; the caller attaches the returned root itself.
   */
  @NonNull
  public static BottomSheetMapSelectedPharmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for that container. Attaching is done
   * separately so that bind still sees the layout root. attachToParent true with a null parent
   * fails at parent.addView.
   */
  @NonNull
  public static BottomSheetMapSelectedPharmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bottom_sheet_map_selected_pharm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Runs twelve id lookups beneath rootView plus one cast of rootView itself. A ConstraintLayout
   * root is required; any other root type throws ClassCastException right after the toolbar is
   * found.
   */
  @NonNull
  public static BottomSheetMapSelectedPharmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The toolbar is checked first, so a layout missing both it and other views reports the
      // toolbar.
      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_toolbar = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(toolbar);

      // The root stands in for contentLayout. No id is searched, so this step can fail only
      // through the cast.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.separator_view;
      View separatorView = ViewBindings.findChildViewById(rootView, id);
      if (separatorView == null) {
        break missingId;
      }

      id = R.id.pharmacy_icon;
      ImageView pharmacyIcon = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyIcon == null) {
        break missingId;
      }

      id = R.id.address_text;
      TextView addressText = ViewBindings.findChildViewById(rootView, id);
      if (addressText == null) {
        break missingId;
      }

      id = R.id.distance_text;
      TextView distanceText = ViewBindings.findChildViewById(rootView, id);
      if (distanceText == null) {
        break missingId;
      }

      id = R.id.name_text;
      TextView nameText = ViewBindings.findChildViewById(rootView, id);
      if (nameText == null) {
        break missingId;
      }

      id = R.id.schedule_list;
      RecyclerView scheduleList = ViewBindings.findChildViewById(rootView, id);
      if (scheduleList == null) {
        break missingId;
      }

      id = R.id.phone_text;
      TextView phoneText = ViewBindings.findChildViewById(rootView, id);
      if (phoneText == null) {
        break missingId;
      }

      id = R.id.directions_icon;
      ImageView directionsIcon = ViewBindings.findChildViewById(rootView, id);
      if (directionsIcon == null) {
        break missingId;
      }

      id = R.id.rating_text;
      TextView ratingText = ViewBindings.findChildViewById(rootView, id);
      if (ratingText == null) {
        break missingId;
      }

      id = R.id.reviews_text;
      TextView reviewsText = ViewBindings.findChildViewById(rootView, id);
      if (reviewsText == null) {
        break missingId;
      }

      id = R.id.actions_layout;
      LinearLayout actionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionsLayout == null) {
        break missingId;
      }

      return new BottomSheetMapSelectedPharmBinding((ConstraintLayout) rootView, binding_toolbar,
          contentLayout, separatorView, pharmacyIcon, addressText, distanceText, nameText,
          scheduleList, phoneText, directionsIcon, ratingText, reviewsText, actionsLayout);
    }
    // Example: if rating_text is absent, the nine lookups before it succeed and id still holds
    // R.id.rating_text. Its resource name, in the package:type/entry form from
    // Resources.getResourceName, ends the exception message, and reviews_text and actions_layout
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
