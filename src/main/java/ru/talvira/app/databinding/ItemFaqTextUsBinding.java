/*
 * Binds a ConstraintLayout root carrying a title TextView and a body TextView, found by
 * faq_text_us_title and faq_text_us_body. The inflate overloads build the tree from
 * item_faq_text_us and end in bind. bind checks title and then body, and throws naming the first
 * missing id before any binding exists.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemFaqTextUsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bodyText;

  @NonNull
  public final TextView titleText;

  private ItemFaqTextUsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bodyText,
      @NonNull TextView titleText) {
    this.rootView = rootView;
    this.bodyText = bodyText;
    this.titleText = titleText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqTextUsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqTextUsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_faq_text_us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqTextUsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Title is searched first, so when both views are missing the message names
      // faq_text_us_title.
      id = R.id.faq_text_us_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.faq_text_us_body;
      TextView bodyText = ViewBindings.findChildViewById(rootView, id);
      if (bodyText == null) {
        break missingId;
      }

      // Both children are TextViews, so the compiler cannot catch a swap. The constructor takes
      // body before title, the reverse of lookup order.
      return new ItemFaqTextUsBinding((ConstraintLayout) rootView, bodyText, titleText);
    }
    // The name is resolved through the root's Resources, so the message shows the id's resource
    // name rather than its raw int value.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
