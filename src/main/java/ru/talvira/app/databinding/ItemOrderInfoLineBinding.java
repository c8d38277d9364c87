/*
 * Binds one info line row: an icon, a LinearLayout content holder, a Flow helper and hint, label
 * and value TextViews under a ConstraintLayout root. inflate creates the row and calls bind, which
 * looks the six children up in order and returns an instance only if all of them exist. Otherwise
 * it throws, naming the first missing id. Callers then set the row's text and icon through the
 * final fields.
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

import ru.talvira.app.R;

public final class ItemOrderInfoLineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  /**
   * The holder is a LinearLayout inside the ConstraintLayout root, and its type is checked only by
   * the unchecked cast inside findChildViewById.
   */
  @NonNull
  public final LinearLayout itemContent;

  @NonNull
  public final Flow itemLineFlow;

  @NonNull
  public final TextView itemHint;

  @NonNull
  public final TextView itemLabel;

  @NonNull
  public final TextView itemValue;

  private ItemOrderInfoLineBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull LinearLayout itemContent, @NonNull Flow itemLineFlow, @NonNull TextView itemHint,
      @NonNull TextView itemLabel, @NonNull TextView itemValue) {
    this.rootView = rootView;
    this.icon = icon;
    this.itemContent = itemContent;
    this.itemLineFlow = itemLineFlow;
    this.itemHint = itemHint;
    this.itemLabel = itemLabel;
    this.itemValue = itemValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemOrderInfoLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemOrderInfoLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches by itself. The optional addView below does, and it needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.item_order_info_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemOrderInfoLineBinding bind(@NonNull View rootView) {
    // Each child is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The id variable is reassigned before every lookup so that, after a break, it names the view
    // that was not found.
    missingId: {
      id = R.id.icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.item_content;
      LinearLayout itemContent = ViewBindings.findChildViewById(rootView, id);
      if (itemContent == null) {
        break missingId;
      }

      id = R.id.item_line_flow;
      // The Flow helper places referenced views and carries no text, but it is required all the
      // same.
      Flow itemLineFlow = ViewBindings.findChildViewById(rootView, id);
      if (itemLineFlow == null) {
        break missingId;
      }

      id = R.id.item_hint;
      TextView itemHint = ViewBindings.findChildViewById(rootView, id);
      if (itemHint == null) {
        break missingId;
      }

      id = R.id.item_label;
      TextView itemLabel = ViewBindings.findChildViewById(rootView, id);
      if (itemLabel == null) {
        break missingId;
      }

      id = R.id.item_value;
      TextView itemValue = ViewBindings.findChildViewById(rootView, id);
      if (itemValue == null) {
        break missingId;
      }

      // Runs only when none of the six lookups returned null. A root that is not a
      // ConstraintLayout throws ClassCastException here.
      return new ItemOrderInfoLineBinding((ConstraintLayout) rootView, icon, itemContent,
          itemLineFlow, itemHint, itemLabel, itemValue);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource entry,
    // replacing the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
