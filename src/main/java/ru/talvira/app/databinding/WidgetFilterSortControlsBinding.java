/*
 * Binds the widget_filter_sort_controls layout to typed fields: a ConstraintLayout root with a
 * title, a list, two labels and a Flow helper. inflate builds the tree and passes it to bind. bind
 * resolves the children by id and throws on the first one missing; otherwise it stores them for
 * callers to read directly.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class WidgetFilterSortControlsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Not a separate child: bind assigns the root itself here, so contentLayout and getRoot return
   * the same object.
   */
  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * Read from id filterSortFlow. The helper is a view in the tree, so it is required like the
   * other children.
   */
  @NonNull
  public final Flow flow;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final TextView filterLabel;

  /**
   * Read from id filterSortList.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView sortLabel;

  private WidgetFilterSortControlsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout contentLayout, @NonNull Flow flow, @NonNull TextView titleView,
      @NonNull TextView filterLabel, @NonNull RecyclerView recyclerView,
      @NonNull TextView sortLabel) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.flow = flow;
    this.titleView = titleView;
    this.filterLabel = filterLabel;
    this.recyclerView = recyclerView;
    this.sortLabel = sortLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetFilterSortControlsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetFilterSortControlsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attach set to false lets the inflater apply the root's layout
    // params. A true attachToParent then needs a non-null parent, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.widget_filter_sort_controls, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetFilterSortControlsBinding bind(@NonNull View rootView) {
    // Each lookup sets id first, so the failure message names the first missing view.
    int id;
    // Lookups run title, list, filter label, flow, then sort label, and the first null breaks to
    // the throw. With both the list and sortLabel missing, the message names filterSortList.
    missingId: {
      id = R.id.filterSortTitle;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.filterSortList;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.filterLabel;
      TextView filterLabel = ViewBindings.findChildViewById(rootView, id);
      if (filterLabel == null) {
        break missingId;
      }

      // This cast sits between lookups, so a root that is not a ConstraintLayout throws
      // ClassCastException here, but only once the first three views were found.
      ConstraintLayout contentLayout = (ConstraintLayout) rootView;

      id = R.id.filterSortFlow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.sortLabel;
      TextView sortLabel = ViewBindings.findChildViewById(rootView, id);
      if (sortLabel == null) {
        break missingId;
      }

      return new WidgetFilterSortControlsBinding((ConstraintLayout) rootView, contentLayout, flow,
          titleView, filterLabel, recyclerView, sortLabel);
    }
    // The resource name has the package:type/entry form, so the message ends in id/ followed by
    // the missing id's entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
