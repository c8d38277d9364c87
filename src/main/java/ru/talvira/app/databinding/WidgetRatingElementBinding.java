/*
 * Binds the small rating-element layout, with a ConstraintLayout root and, under it, an ImageView
 * and two TextViews exposed as final fields. Besides its own inflate path, both rating-block
 * bindings call bind on each of their four element views, so a failure here also aborts their
 * binding.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Used on its own through inflate, or nested when another binding passes an already inflated child
 * view to bind.
 */
public final class WidgetRatingElementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView valueText;

  @NonNull
  public final TextView labelText;

  private WidgetRatingElementBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon,
      @NonNull TextView valueText, @NonNull TextView labelText) {
    this.rootView = rootView;
    this.icon = icon;
    this.valueText = valueText;
    this.labelText = labelText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetRatingElementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetRatingElementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind gets this layout's root; attaching to parent, when asked for,
    // follows and needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_rating_element, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetRatingElementBinding bind(@NonNull View rootView) {
    int id;
    // The three lookups run in order icon, value text, label text; the first null one breaks out,
    // and id, still set, names the missing view.
    missingId: {
      id = R.id.p8;
      ImageView icon;
      icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView valueText;
      valueText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (valueText == null) {
        break missingId;
      }

      id = R.id.vl;
      TextView labelText;
      labelText = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (labelText == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout, otherwise this cast throws ClassCastException even
      // though every child was found.
      return new WidgetRatingElementBinding((ConstraintLayout) rootView, icon, valueText,
          labelText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
