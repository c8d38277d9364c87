/*
 * Binds an expandable entry layout: a ConstraintLayout root with an indicator ImageView, a
 * LinearLayout and two TextViews, title and body. inflate builds the tree from item_faq_expandable
 * and delegates to bind. bind resolves the four children by id and stops at the first one missing,
 * reporting it by resource name. Otherwise it constructs the holder, whose final fields keep those
 * views for the binding's lifetime.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemFaqExpandableBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView titleText;

  private ItemFaqExpandableBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull TextView bodyText, @NonNull ImageView indicator,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.bodyText = bodyText;
    this.indicator = indicator;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqExpandableBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's own layout params from the XML are not applied. This overload
    // suits callers that set params themselves or attach the view later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqExpandableBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_expandable, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqExpandableBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order is indicator, content, title, body, which differs from constructor order; the first id missing
      // in this sequence is the one reported.
      id = R.id.faq_item_indicator;
      // findChildViewById searches below rootView, not rootView itself, so each id must sit on a
      // descendant of the root.
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.faq_item_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.faq_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.faq_item_body;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // Arguments follow constructor order (content, body, indicator, title), not lookup order.
      // titleText and bodyText share a type, so swapping them here would still compile but bind
      // title and body the wrong way round.
      return new ItemFaqExpandableBinding((ConstraintLayout) rootView, contentLayout, bodyText,
          indicator, titleText);
    }
    // This is reached only by a break, so id is always the lookup that came back null.
    // getResourceName gives its full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
