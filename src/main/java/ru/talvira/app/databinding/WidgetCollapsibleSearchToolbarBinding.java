/*
 * Binds the widget_collapsible_search_toolbar layout, an AppBarLayout root holding six required
 * children, to typed final fields. Both inflate overloads hand the inflated root to bind. bind
 * looks up each child by id in a fixed order. It then either builds the binding or throws, naming
 * the first id it cannot find. Callers keep the returned object and reach the views through its
 * fields and getRoot, with no further lookups after construction.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.ui.CollapsibleToolbar;
import ru.talvira.app.ui.EditTextWrapper;

public final class WidgetCollapsibleSearchToolbarBinding implements ViewBinding {
  /**
   * Root of the inflated tree. bind casts the supplied view to AppBarLayout, so any other root
   * type fails there with ClassCastException.
   */
  @NonNull
  private final AppBarLayout rootView;

  /**
   * Read from the child with id toolbarImage; the field name and the id differ.
   */
  @NonNull
  public final ImageFilterView imageFilter;

  @NonNull
  public final TextInputEditText searchInput;

  @NonNull
  public final View divider;

  @NonNull
  public final EditTextWrapper searchWrapper;

  /**
   * Read from the child with id toolbarTitle.
   */
  @NonNull
  public final TextView titleView;

  @NonNull
  public final CollapsibleToolbar toolbar;

  private WidgetCollapsibleSearchToolbarBinding(@NonNull AppBarLayout rootView,
      @NonNull ImageFilterView imageFilter, @NonNull TextInputEditText searchInput,
      @NonNull View divider, @NonNull EditTextWrapper searchWrapper,
      @NonNull TextView titleView, @NonNull CollapsibleToolbar toolbar) {
    this.rootView = rootView;
    this.imageFilter = imageFilter;
    this.searchInput = searchInput;
    this.divider = divider;
    this.searchWrapper = searchWrapper;
    this.titleView = titleView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetCollapsibleSearchToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build the root's layout params from, and the
    // root stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetCollapsibleSearchToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here, and attaching is done separately
    // below. A true attachToParent with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.widget_collapsible_search_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetCollapsibleSearchToolbarBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the failure message names the first missing view.
    int id;
    // Any null lookup breaks out of this block to the throw below, so the constructor runs only
    // when all six views are found. With both searchInput and toolbar missing, the error names
    // searchInput because it is checked earlier.
    missingId: {
      id = R.id.toolbarImage;
      ImageFilterView imageFilter = ViewBindings.findChildViewById(rootView, id);
      if (imageFilter == null) {
        break missingId;
      }

      id = R.id.searchInput;
      TextInputEditText searchInput = ViewBindings.findChildViewById(rootView, id);
      if (searchInput == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.searchWrapper;
      EditTextWrapper searchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchWrapper == null) {
        break missingId;
      }

      id = R.id.toolbarTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      CollapsibleToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // A root that is not an AppBarLayout fails here with ClassCastException, after all the
      // lookups have succeeded.
      return new WidgetCollapsibleSearchToolbarBinding((AppBarLayout) rootView, imageFilter,
          searchInput, divider, searchWrapper, titleView, toolbar);
    }
    // getResourceName gives a package:type/entry name, so a missing searchInput yields a message
    // ending in id/searchInput.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
