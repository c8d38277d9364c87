package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.RatingBarSvg;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binds the review row: twenty-three required children under a ConstraintLayout root. Several ids
 * are shared with ItemReviewCommentBinding but bound to different classes, such as v0, an
 * ImageView here and a FrameLayout there. The two bindings are therefore not interchangeable on
 * one inflated view.
 */
public final class ItemReviewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView name;

  @NonNull
  public final RecyclerView photos;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView text;

  @NonNull
  public final RecyclerView comments;

  @NonNull
  public final Flow tags;

  @NonNull
  public final TextView tag;

  @NonNull
  public final Flow ratings;

  @NonNull
  public final TextView label;

  @NonNull
  public final TextView rating;

  @NonNull
  public final ConstraintLayout badge;

  @NonNull
  public final FrameLayout image;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final TextView badgeTitle;

  @NonNull
  public final ImageView indicator;

  @NonNull
  public final LinearLayout actions;

  @NonNull
  public final TextView actionDislike;

  @NonNull
  public final TextView actionLike;

  @NonNull
  public final TextView actionReply;

  @NonNull
  public final RatingBarSvg ratingStars;

  @NonNull
  public final TextView caption;

  /**
   * Argument order must match the order in which bind passes its locals. Many adjacent parameters
   * share a type, so a swap would still compile and bind the wrong views.
   */
  private ItemReviewBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView avatar,
      @NonNull ImageView icon, @NonNull TextView name, @NonNull RecyclerView photos,
      @NonNull TextView date, @NonNull TextView text, @NonNull RecyclerView comments,
      @NonNull Flow tags, @NonNull TextView tag, @NonNull Flow ratings, @NonNull TextView label,
      @NonNull TextView rating, @NonNull ConstraintLayout badge, @NonNull FrameLayout image,
      @NonNull ImageView imagePlay, @NonNull TextView badgeTitle, @NonNull ImageView indicator,
      @NonNull LinearLayout actions, @NonNull TextView actionDislike,
      @NonNull TextView actionLike, @NonNull TextView actionReply,
      @NonNull RatingBarSvg ratingStars, @NonNull TextView caption) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.icon = icon;
    this.name = name;
    this.photos = photos;
    this.date = date;
    this.text = text;
    this.comments = comments;
    this.tags = tags;
    this.tag = tag;
    this.ratings = ratings;
    this.label = label;
    this.rating = rating;
    this.badge = badge;
    this.image = image;
    this.imagePlay = imagePlay;
    this.badgeTitle = badgeTitle;
    this.indicator = indicator;
    this.actions = actions;
    this.actionDislike = actionDislike;
    this.actionLike = actionLike;
    this.actionReply = actionReply;
    this.ratingStars = ratingStars;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached and attached separately by addView. attachToParent true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.O3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.v0;
      // Lookups run in this fixed order and stop at the first null. When several views are absent,
      // only the earliest in this sequence is reported.
      ImageView avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.b2;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.P3;
      TextView name = ViewBindings.findChildViewById(rootView, id);
      if (name == null) {
        break missingId;
      }

      id = R.id.R3;
      // Each result is cast to the declared local type at assignment. A view found under the id
      // but of another class throws ClassCastException rather than breaking out.
      RecyclerView photos = ViewBindings.findChildViewById(rootView, id);
      if (photos == null) {
        break missingId;
      }

      id = R.id.T3;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.z5;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.w8;
      RecyclerView comments = ViewBindings.findChildViewById(rootView, id);
      if (comments == null) {
        break missingId;
      }

      id = R.id.E8;
      // Flow is a ConstraintLayout helper, but it must still be a descendant with this id to be
      // found here.
      Flow tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.e9;
      TextView tag = ViewBindings.findChildViewById(rootView, id);
      if (tag == null) {
        break missingId;
      }

      id = R.id.f9;
      Flow ratings = ViewBindings.findChildViewById(rootView, id);
      if (ratings == null) {
        break missingId;
      }

      id = R.id.id;
      TextView label = ViewBindings.findChildViewById(rootView, id);
      if (label == null) {
        break missingId;
      }

      id = R.id.kd;
      TextView rating = ViewBindings.findChildViewById(rootView, id);
      if (rating == null) {
        break missingId;
      }

      id = R.id.pd;
      ConstraintLayout badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.qd;
      FrameLayout image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.vd;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.Fd;
      TextView badgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitle == null) {
        break missingId;
      }

      id = R.id.Ue;
      ImageView indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }

      id = R.id.Cg;
      LinearLayout actions = ViewBindings.findChildViewById(rootView, id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.Ph;
      TextView actionDislike = ViewBindings.findChildViewById(rootView, id);
      if (actionDislike == null) {
        break missingId;
      }

      id = R.id.Yh;
      TextView actionLike = ViewBindings.findChildViewById(rootView, id);
      if (actionLike == null) {
        break missingId;
      }

      id = R.id.Zh;
      TextView actionReply = ViewBindings.findChildViewById(rootView, id);
      if (actionReply == null) {
        break missingId;
      }

      id = R.id.ai;
      // A missing star bar makes the whole bind fail, not just the rating display.
      RatingBarSvg ratingStars = ViewBindings.findChildViewById(rootView, id);
      if (ratingStars == null) {
        break missingId;
      }

      id = R.id.bi;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      return new ItemReviewBinding((ConstraintLayout) rootView, avatar, icon, name, photos, date,
          text, comments, tags, tag, ratings, label, rating, badge, image, imagePlay, badgeTitle,
          indicator, actions, actionDislike, actionLike, actionReply, ratingStars, caption);
    }
    // id holds the last lookup tried. getResourceName throws Resources.NotFoundException for an id
    // unknown to these resources, which would replace the intended message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
