/*
 * Binds the product-category filters bottom sheet: a title, a toolbar wrapped in its own binding,
 * a count text and a RecyclerView. It also holds a search field with its EditTextWrapper and hint,
 * a status text and two LinearLayouts. bind resolves ten ids in a fixed order, with title_view
 * checked before the toolbar, and throws on the first missing one, naming it by resource name.
 * Once built, the binding never looks views up again, so callers use the final fields directly.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

public final class BottomSheetProductCategoryFiltersBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ComponentBottomsheetToolbarButtonEndCancelBinding toolbar;

  @NonNull
  public final TextView countView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout filtersLayout;

  @NonNull
  public final TextInputEditText searchInput;

  /**
   * EditTextWrapper is an app class; bind only finds it by id and does not link it to searchInput.
   */
  @NonNull
  public final EditTextWrapper searchWrapper;

  @NonNull
  public final TextView hintView;

  @NonNull
  public final TextView statusView;

  @NonNull
  public final LinearLayout containerLayout;

  /**
   * Parameter order differs from field declaration order; bind passes arguments in this order, so
   * both must change together.
   */
  private BottomSheetProductCategoryFiltersBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView titleView, @NonNull ComponentBottomsheetToolbarButtonEndCancelBinding toolbar,
      @NonNull TextView countView, @NonNull RecyclerView recyclerView,
      @NonNull LinearLayout filtersLayout, @NonNull TextInputEditText searchInput,
      @NonNull EditTextWrapper searchWrapper, @NonNull TextView hintView,
      @NonNull TextView statusView, @NonNull LinearLayout containerLayout) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.toolbar = toolbar;
    this.countView = countView;
    this.recyclerView = recyclerView;
    this.filtersLayout = filtersLayout;
    this.searchInput = searchInput;
    this.searchWrapper = searchWrapper;
    this.hintView = hintView;
    this.statusView = statusView;
    this.containerLayout = containerLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetProductCategoryFiltersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetProductCategoryFiltersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached during inflation even when attachToParent is true. It is added
    // afterwards, so bind receives the layout root in either case.
    View root = inflater.inflate(R.layout.bottom_sheet_product_category_filters, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException on this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetProductCategoryFiltersBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      // Checked first, so a layout missing both title_view and toolbar reports title_view.
      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // findChildViewById looks through the root's children and their subtrees but never matches
      // the root itself.
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ComponentBottomsheetToolbarButtonEndCancelBinding binding_toolbar = ComponentBottomsheetToolbarButtonEndCancelBinding.bind(toolbar);

      id = R.id.filters_count;
      TextView countView = ViewBindings.findChildViewById(rootView, id);
      if (countView == null) {
        break missingId;
      }

      id = R.id.filters_list;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.filters_layout;
      LinearLayout filtersLayout = ViewBindings.findChildViewById(rootView, id);
      if (filtersLayout == null) {
        break missingId;
      }

      id = R.id.search_input;
      // The search field and its wrapper are found separately under the root, and each fails on
      // its own id.
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.search_wrapper;
      EditTextWrapper searchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchWrapper == null) {
        break missingId;
      }

      id = R.id.search_hint;
      TextView hintView = ViewBindings.findChildViewById(rootView, id);
      if (hintView == null) {
        break missingId;
      }

      // sheet_text becomes statusView here. The lookup is limited to this root, so the same id
      // name in other layouts does not interfere.
      id = R.id.sheet_text;
      TextView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.sheet_container;
      LinearLayout containerLayout = ViewBindings.findChildViewById(rootView, id);
      if (containerLayout == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; the cast throws ClassCastException if the
      // root is not a ConstraintLayout.
      return new BottomSheetProductCategoryFiltersBinding((ConstraintLayout) rootView, titleView,
          binding_toolbar, countView, recyclerView, filtersLayout, searchInput, searchWrapper,
          hintView, statusView, containerLayout);
    }
    // id is the one whose lookup returned null, since every break comes right after that id is
    // assigned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
