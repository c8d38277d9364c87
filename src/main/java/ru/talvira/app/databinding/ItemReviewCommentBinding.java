/*
 * Binds the item_review_comment layout, rooted at a LinearLayout, to eight child views held in
 * public final fields. Both inflate methods inflate without attaching, add the root to parent only
 * when asked, and pass it to bind. bind searches for avatar, avatar_image, avatar_stub, text,
 * date, action_like, action_dislike and action_menu in that order. It creates the binding only
 * when all eight exist, and the first one missing is named in a NullPointerException.
 */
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

/**
 * Binds layout item_review_comment: a reply under a review (avatar image or initials, text, date, like and dislike votes, menu button).
 */
public final class ItemReviewCommentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * avatar is a FrameLayout, but avatarImage and avatarStub are looked up from rootView, not from
   * avatar, so bind does not check that they are nested in it.
   */
  @NonNull
  public final FrameLayout avatar;

  @NonNull
  public final ImageView avatarImage;

  @NonNull
  public final TextView avatarStub;

  @NonNull
  public final TextView text;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView actionLike;

  @NonNull
  public final TextView actionDislike;

  @NonNull
  public final TextView actionMenu;

  /**
   * Private and only called from bind, after every argument has passed its null check.
   */
  private ItemReviewCommentBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout avatar, @NonNull ImageView avatarImage, @NonNull TextView avatarStub, @NonNull TextView text, @NonNull TextView date, @NonNull TextView actionLike, @NonNull TextView actionDislike, @NonNull TextView actionMenu) {
    this.rootView = rootView;
    this.avatar = avatar;
    this.avatarImage = avatarImage;
    this.avatarStub = avatarStub;
    this.text = text;
    this.date = date;
    this.actionLike = actionLike;
    this.actionDislike = actionDislike;
    this.actionMenu = actionMenu;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReviewCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's XML layout params are not applied and nothing is attached; the
    // caller adds the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReviewCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_review_comment, parent, false);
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
      // text, date and the action ids are the same resource ids that item_review looks up; each
      // binding searches only under its own root, so a comment row's views are not confused with
      // those of a review row.
      id = R.id.avatar;
      FrameLayout avatar = ViewBindings.findChildViewById(rootView, id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.avatar_image;
      ImageView avatarImage = ViewBindings.findChildViewById(rootView, id);
      if (avatarImage == null) {
        break missingId;
      }

      id = R.id.avatar_stub;
      TextView avatarStub = ViewBindings.findChildViewById(rootView, id);
      if (avatarStub == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      id = R.id.date;
      TextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.action_like;
      TextView actionLike = ViewBindings.findChildViewById(rootView, id);
      if (actionLike == null) {
        break missingId;
      }

      id = R.id.action_dislike;
      TextView actionDislike = ViewBindings.findChildViewById(rootView, id);
      if (actionDislike == null) {
        break missingId;
      }

      id = R.id.action_menu;
      TextView actionMenu = ViewBindings.findChildViewById(rootView, id);
      if (actionMenu == null) {
        break missingId;
      }

      return new ItemReviewCommentBinding((LinearLayout) rootView, avatar, avatarImage, avatarStub, text, date, actionLike, actionDislike, actionMenu);
    }
    // Example: if avatar_stub were missing, avatar and avatar_image pass, the break leaves id at
    // R.id.avatar_stub, and getResourceName turns it into the full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
