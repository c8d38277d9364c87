/*
 * Binds the page_home_screen_v2_header_order layout: a root ConstraintLayout with five icon
 * images, a Flow helper, a Barrier, four texts and an arrow image. inflate creates the view tree
 * and passes its root to bind, which fetches each of the twelve required children by id and
 * reports an absent one by name. The ConstraintLayout helpers are bound like ordinary views, so
 * the Barrier and the Flow must be present in the layout for binding to succeed.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class PageHomeScreenV2HeaderOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView action;

  @NonNull
  public final Barrier barrier;

  @NonNull
  public final TextView caption;

  @NonNull
  public final Flow flow;

  @NonNull
  public final ImageView iconFifth;

  @NonNull
  public final ImageView iconFirst;

  @NonNull
  public final ImageView iconFourth;

  @NonNull
  public final ImageView iconSecond;

  @NonNull
  public final ImageView iconThird;

  @NonNull
  public final TextView subtitle;

  @NonNull
  public final TextView titleView;

  @NonNull
  public final ImageView arrow;

  private PageHomeScreenV2HeaderOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView action, @NonNull Barrier barrier, @NonNull TextView caption,
      @NonNull Flow flow, @NonNull ImageView iconFifth, @NonNull ImageView iconFirst,
      @NonNull ImageView iconFourth, @NonNull ImageView iconSecond, @NonNull ImageView iconThird,
      @NonNull TextView subtitle, @NonNull TextView titleView, @NonNull ImageView arrow) {
    this.rootView = rootView;
    this.action = action;
    this.barrier = barrier;
    this.caption = caption;
    this.flow = flow;
    this.iconFifth = iconFifth;
    this.iconFirst = iconFirst;
    this.iconFourth = iconFourth;
    this.iconSecond = iconSecond;
    this.iconThird = iconThird;
    this.subtitle = subtitle;
    this.titleView = titleView;
    this.arrow = arrow;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PageHomeScreenV2HeaderOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PageHomeScreenV2HeaderOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A given parent only contributes layout params during inflation. Attachment follows only on a
    // true flag, and a null parent then throws at addView.
    View root = inflater.inflate(R.layout.page_home_screen_v2_header_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageHomeScreenV2HeaderOrderBinding bind(@NonNull View rootView) {
    // Stops at the first required view that is missing and reports its id.
    int id;
    missingId: {
      // The barrier is checked first, so a layout missing it reports barrier even when later ids
      // are missing as well.
      id = R.id.barrier;
      Barrier barrier = ViewBindings.findChildViewById(rootView, id);
      if (barrier == null) {
        break missingId;
      }

      // The five icons are fetched first to fifth, while the constructor takes them in the order
      // fifth, first, fourth, second, third.
      id = R.id.icon_first;
      ImageView iconFirst = ViewBindings.findChildViewById(rootView, id);
      if (iconFirst == null) {
        break missingId;
      }

      id = R.id.icon_second;
      ImageView iconSecond = ViewBindings.findChildViewById(rootView, id);
      if (iconSecond == null) {
        break missingId;
      }

      id = R.id.icon_third;
      ImageView iconThird = ViewBindings.findChildViewById(rootView, id);
      if (iconThird == null) {
        break missingId;
      }

      id = R.id.icon_fourth;
      ImageView iconFourth = ViewBindings.findChildViewById(rootView, id);
      if (iconFourth == null) {
        break missingId;
      }

      id = R.id.icon_fifth;
      ImageView iconFifth = ViewBindings.findChildViewById(rootView, id);
      if (iconFifth == null) {
        break missingId;
      }

      // The Flow helper is required like any other view; a layout without the flow id cannot be
      // bound.
      id = R.id.flow;
      Flow flow = ViewBindings.findChildViewById(rootView, id);
      if (flow == null) {
        break missingId;
      }

      id = R.id.title_view;
      TextView titleView = ViewBindings.findChildViewById(rootView, id);
      if (titleView == null) {
        break missingId;
      }

      // subtitle, caption and arrow come from ids prefixed with order_, unlike their field names.
      // titleView above uses title_view.
      id = R.id.order_subtitle;
      TextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.order_caption;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      id = R.id.order_arrow;
      ImageView arrow = ViewBindings.findChildViewById(rootView, id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.action;
      TextView action = ViewBindings.findChildViewById(rootView, id);
      if (action == null) {
        break missingId;
      }

      // Arguments mirror the constructor's order. Because iconFirst to iconFifth share one type,
      // swapping two of them would compile and put the images in each other's fields.
      return new PageHomeScreenV2HeaderOrderBinding((ConstraintLayout) rootView, action, barrier,
          caption, flow, iconFifth, iconFirst, iconFourth, iconSecond, iconThird, subtitle,
          titleView, arrow);
    }
    // id holds the id whose lookup failed; getResourceName turns it into a package:id/entry string
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
