/*
 * Binds an expandable entry layout that holds a WebView: a ConstraintLayout root with an indicator
 * image, a title, a LinearLayout content area, a FrameLayout container and the WebView. inflate
 * creates the tree from item_faq_expandable_web and passes the root to bind. bind looks each child
 * up by id in a fixed order, then either throws naming the first absent id or builds the holder.
 * The ids faq_item_indicator, faq_item_content and faq_item_title are the same ones the plain
 * expandable binding uses.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ItemFaqExpandableWebBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final WebView webView;

  private ItemFaqExpandableWebBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout contentLayout, @NonNull FrameLayout container,
      @NonNull ImageView indicator, @NonNull TextView titleText, @NonNull WebView webView) {
    this.rootView = rootView;
    this.contentLayout = contentLayout;
    this.container = container;
    this.indicator = indicator;
    this.titleText = titleText;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFaqExpandableWebBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFaqExpandableWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The WebView is constructed during this inflate call, together with the rest of the tree,
    // whether or not the binding is shown later.
    View root = inflater.inflate(R.layout.item_faq_expandable_web, parent, false);
    // The attach branch calls addView on parent unconditionally, so attachToParent true requires a
    // non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFaqExpandableWebBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order here is indicator, content, web, title, container. When several children are
      // missing, only the first in this order appears in the exception.
      id = R.id.faq_item_indicator;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.faq_item_content;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // findChildViewById is generic, so a view under faq_item_web that is not a WebView fails with
      // ClassCastException at this assignment instead of returning null.
      id = R.id.faq_item_web;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      id = R.id.faq_item_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.faq_item_container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // Constructor order is content, container, indicator, title, web. Each parameter has a
      // distinct view type, so an argument in the wrong slot fails to compile.
      return new ItemFaqExpandableWebBinding((ConstraintLayout) rootView, contentLayout, container,
          indicator, titleText, webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
