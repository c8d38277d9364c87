/*
 * Gives typed access to the views of the screen_product_filters_elements layout, so callers don't
 * need their own findViewById calls. Either inflate overload builds the view tree and hands it to
 * bind; bind can also be called on a tree that is already inflated. bind looks up each required id
 * in a fixed order and throws at the first one that is missing. Otherwise it builds an object
 * whose public fields and root never change. The toolbar field holds a nested binding built from
 * the included toolbar view, not the raw view.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

public final class ScreenProductFiltersElementsBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, typed as the CoordinatorLayout that bind casts
   * the root to.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final TextView applyText;

  @NonNull
  public final View divider;

  @NonNull
  public final RecyclerView filtersList;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final EditTextWrapper searchWrapper;

  @NonNull
  public final TextView titleText;

  /**
   * Wraps the view found under R.id.toolbar, so that view's own children are reached through this
   * nested object.
   */
  @NonNull
  public final ComponentToolbarMiniButtonStartArrowBackBinding toolbar;

  private ScreenProductFiltersElementsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBar, @NonNull TextView applyText, @NonNull View divider,
      @NonNull RecyclerView filtersList, @NonNull TextView hintText,
      @NonNull TextView subtitleText, @NonNull TextInputEditText searchInput,
      @NonNull EditTextWrapper searchWrapper, @NonNull TextView titleText,
      @NonNull ComponentToolbarMiniButtonStartArrowBackBinding toolbar) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.applyText = applyText;
    this.divider = divider;
    this.filtersList = filtersList;
    this.hintText = hintText;
    this.subtitleText = subtitleText;
    this.searchInput = searchInput;
    this.searchWrapper = searchWrapper;
    this.titleText = titleText;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenProductFiltersElementsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the new tree is not attached and gets no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProductFiltersElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attaching on it returns the parent
    // instead of the layout root; the parent, when given, only supplies layout params, and the
    // root handed to bind is always the inflated layout.
    View root = inflater.inflate(R.layout.screen_product_filters_elements, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException, so that
      // combination needs a real parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenProductFiltersElementsBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before its lookup, so a null result that breaks out of the block leaves id
    // naming the missing view; when several views are absent, the first one in this order is the
    // one reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.applyText;
      TextView applyText = ViewBindings.findChildViewById(rootView, id);
      if (applyText == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ComponentToolbarMiniButtonStartArrowBackBinding binding_toolbar = ComponentToolbarMiniButtonStartArrowBackBinding.bind(toolbar);

      id = R.id.hintText;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.filtersList;
      RecyclerView filtersList = ViewBindings.findChildViewById(rootView, id);
      if (filtersList == null) {
        break missingId;
      }

      id = R.id.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.searchWrapper;
      EditTextWrapper searchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchWrapper == null) {
        break missingId;
      }

      id = R.id.subtitleText;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.titleText;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.appBar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a CoordinatorLayout.
      return new ScreenProductFiltersElementsBinding((CoordinatorLayout) rootView, appBar,
          applyText, divider, filtersList, hintText, subtitleText, searchInput, searchWrapper,
          titleText, binding_toolbar);
    }
    // Turns the numeric id into its resource name, so a layout without hintText reports that id's
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
