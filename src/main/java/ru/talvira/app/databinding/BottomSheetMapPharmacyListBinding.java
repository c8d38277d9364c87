/*
 * Holds typed references to the views of the bottom_sheet_map_pharmacy_list layout: a RecyclerView
 * for the list, an empty-state frame and text, a progress container, a header, and an included
 * toolbar kept as ComponentBottomsheetToolbarButtonEndCancelBinding. The inflate overloads inflate
 * the layout and hand its root to bind. bind looks up each required id in order and either builds
 * the binding through the private constructor or throws NullPointerException naming the first
 * missing id. contentLayout is never searched for; it is the root itself.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class BottomSheetMapPharmacyListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  @NonNull
  public final View dividerView;

  @NonNull
  public final FrameLayout emptyStateLayout;

  @NonNull
  public final TextView emptyStateText;

  /**
   * Binding of the included toolbar layout, not the raw view, so its inner views are reached
   * through this object.
   */
  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding toolbar;

  /**
   * Same object as rootView, because bind casts the root instead of searching for an id.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  @NonNull
  public final RecyclerView pharmacyList;

  @NonNull
  public final FrameLayout progressContainer;

  @NonNull
  public final TextView headerText;

  /**
   * Stores each reference as given, with no checks; bind is the only caller and has already
   * rejected any null.
   */
  private BottomSheetMapPharmacyListBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame, @NonNull View dividerView,
      @NonNull FrameLayout emptyStateLayout, @NonNull TextView emptyStateText,
      @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding toolbar,
      @NonNull ConstraintLayout contentLayout, @NonNull RecyclerView pharmacyList,
      @NonNull FrameLayout progressContainer, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.dividerView = dividerView;
    this.emptyStateLayout = emptyStateLayout;
    this.emptyStateText = emptyStateText;
    this.toolbar = toolbar;
    this.contentLayout = contentLayout;
    this.pharmacyList = pharmacyList;
    this.progressContainer = progressContainer;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMapPharmacyListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true needs a non-null parent, because parent.addView is called on it directly.
   * The parent is given to the inflater only so that layout params for it can be built.
   */
  @NonNull
  public static BottomSheetMapPharmacyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the layout root instead of the parent, which is what
    // bind expects.
    View root = inflater.inflate(R.layout.bottom_sheet_map_pharmacy_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout. Otherwise the cast for contentLayout throws
   * ClassCastException once the toolbar has been found.
   */
  @NonNull
  public static BottomSheetMapPharmacyListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.content_frame;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.empty_state_layout;
      FrameLayout emptyStateLayout = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateLayout == null) {
        break missingId;
      }

      id = R.id.empty_state_text;
      TextView emptyStateText = ViewBindings.findChildViewById(rootView, id);
      if (emptyStateText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Found as a plain View, because only the included layout's own binding needs a specific
      // type.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_toolbar = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(toolbar);

      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.pharmacy_list;
      RecyclerView pharmacyList = ViewBindings.findChildViewById(rootView, id);
      if (pharmacyList == null) {
        break missingId;
      }

      id = R.id.progress_container;
      FrameLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new BottomSheetMapPharmacyListBinding((ConstraintLayout) rootView, contentFrame,
          dividerView, emptyStateLayout, emptyStateText, binding_toolbar, contentLayout,
          pharmacyList, progressContainer, headerText);
    }
    // Example: if pharmacy_list is absent, the five lookups and the cast before it succeed, id is
    // left at R.id.pharmacy_list, and the message ends with that entry's resource name.
    // progress_container and header_text are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
