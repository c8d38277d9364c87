package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
 * Binds a review comment row with fourteen required children. v0 is a FrameLayout here rather than
 * an ImageView, and b2 is bound as image rather than icon.
 */
public final class ItemReviewCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout avatar;

  @NonNull
  public final ImageView badge;

  @NonNull
  public final TextView badgeTitle;

  @NonNull
  public final ImageView image;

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
  public final RatingBarSvg ratingValue;

  @NonNull
  public final TextView actionDislike;

  @NonNull
  public final TextView actionReply;

  @NonNull
  public final TextView caption;

  /**
   * Parameter order mirrors the lookup order in bind. Same-typed neighbours, mostly TextViews,
   * would swap silently if reordered.
   */
  private ItemReviewCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout avatar, @NonNull ImageView badge, @NonNull TextView badgeTitle,
      @NonNull ImageView image, @NonNull TextView date, @NonNull TextView text,
      @NonNull RecyclerView comments, @NonNull Flow tags, @NonNull TextView tag,
      @NonNull Flow ratings, @NonNull RatingBarSvg ratingValue, @NonNull TextView actionDislike,
      @NonNull TextView actionReply, @NonNull TextView caption) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.badge = badge;
    this.badgeTitle = badgeTitle;
    this.image = image;
    this.date = date;
    this.text = text;
    this.comments = comments;
    this.tags = tags;
    this.tag = tag;
    this.ratings = ratings;
    this.ratingValue = ratingValue;
    this.actionDislike = actionDislike;
    this.actionReply = actionReply;
    this.caption = caption;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated detached, then added by hand. attachToParent true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.P3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReviewCommentBinding bind(@NonNull View rootView) {
    // The first missing view breaks out with its id for the error message.
    int id;
    missingId: {
      id = R.id.v0;
      // Must be a FrameLayout. A different view class under this id throws ClassCastException at
      // this assignment.
      FrameLayout avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.w0;
      ImageView badge = ViewBindings.findChildViewById(rootView, id);
      if (badge == null) {
        break missingId;
      }

      id = R.id.x0;
      TextView badgeTitle = ViewBindings.findChildViewById(rootView, id);
      if (badgeTitle == null) {
        break missingId;
      }

      id = R.id.b2;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.S3;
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

      // ratingValue uses its own id pf, separate from the ratings Flow on f9. Both must be
      // present.
      id = R.id.pf;
      RatingBarSvg ratingValue = ViewBindings.findChildViewById(rootView, id);
      if (ratingValue == null) {
        break missingId;
      }

      id = R.id.Ph;
      TextView actionDislike = ViewBindings.findChildViewById(rootView, id);
      if (actionDislike == null) {
        break missingId;
      }

      id = R.id.Zh;
      TextView actionReply = ViewBindings.findChildViewById(rootView, id);
      if (actionReply == null) {
        break missingId;
      }

      id = R.id.bi;
      TextView caption = ViewBindings.findChildViewById(rootView, id);
      if (caption == null) {
        break missingId;
      }

      return new ItemReviewCommentBinding((ConstraintLayout) rootView, avatar, badge, badgeTitle,
          image, date, text, comments, tags, tag, ratings, ratingValue, actionDislike,
          actionReply, caption);
    }
    // Only reached via a break, so id names the first view not found in the order above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
