/*
 * Collects the twenty-five child views of the screen_edit_pharmacy_review layout, plus its
 * ConstraintLayout root, into one object of final fields, so screen code can read and fill the
 * form without searching the tree again. The inflate overloads create the tree and delegate to
 * bind. bind checks each required ID in the order listed and wraps the view at
 * R.id.toolbar_include in a ComponentToolbarButtonStartArrowBackBinding. It calls the private
 * constructor only after every lookup succeeds. Any absent ID stops the process with a
 * NullPointerException that carries its resource name.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.RatingBarSvg;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

public final class ScreenEditPharmacyReviewBinding implements ViewBinding {
  /**
   * Kept private; getRoot is the only way to reach the root from outside.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout contentFrame;

  /**
   * A binding for the included toolbar, not a view; its own fields expose the views inside that
   * include.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarBinding;

  @NonNull
  public final FrameLayout ratingFrame;

  /**
   * commentInput and commentWrapper are separate fields filled by separate lookups, so the layout
   * must carry both IDs; the same holds for the name and phone pairs.
   */
  @NonNull
  public final TextInputEditText commentInput;

  @NonNull
  public final EditTextWrapper commentWrapper;

  @NonNull
  public final TextView commentLabel;

  @NonNull
  public final TextView ratingLabel;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final EditTextWrapper nameWrapper;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView subtitleLabel;

  @NonNull
  public final TextView footerLabel;

  @NonNull
  public final RecyclerView photosList;

  @NonNull
  public final TextView photosHintLabel;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final TextInputEditText phoneInput;

  @NonNull
  public final EditTextWrapper phoneWrapper;

  @NonNull
  public final RatingBarSvg ratingBar;

  /**
   * Flow is a ConstraintLayout helper, yet bind requires it to be present under its ID like any
   * other child, and fails without it.
   */
  @NonNull
  public final Flow tagFlow;

  @NonNull
  public final TextView tagOneLabel;

  @NonNull
  public final TextView tagTwoLabel;

  @NonNull
  public final TextView tagThreeLabel;

  @NonNull
  public final TextView tagFourLabel;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Performs no checks of its own; it is private and reached only through bind, which has already
   * checked every looked-up view for null.
   */
  private ScreenEditPharmacyReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout contentFrame,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarBinding,
      @NonNull FrameLayout ratingFrame, @NonNull TextInputEditText commentInput,
      @NonNull EditTextWrapper commentWrapper, @NonNull TextView commentLabel,
      @NonNull TextView ratingLabel, @NonNull TextInputEditText nameInput,
      @NonNull EditTextWrapper nameWrapper, @NonNull NestedScrollView scrollView,
      @NonNull TextView titleLabel, @NonNull TextView subtitleLabel, @NonNull TextView footerLabel,
      @NonNull RecyclerView photosList, @NonNull TextView photosHintLabel,
      @NonNull TextView phoneLabel, @NonNull TextInputEditText phoneInput,
      @NonNull EditTextWrapper phoneWrapper, @NonNull RatingBarSvg ratingBar,
      @NonNull Flow tagFlow, @NonNull TextView tagOneLabel, @NonNull TextView tagTwoLabel,
      @NonNull TextView tagThreeLabel, @NonNull TextView tagFourLabel,
      @NonNull AppBarLayout appBarLayout) {
    this.rootView = rootView;
    this.contentFrame = contentFrame;
    this.toolbarBinding = toolbarBinding;
    this.ratingFrame = ratingFrame;
    this.commentInput = commentInput;
    this.commentWrapper = commentWrapper;
    this.commentLabel = commentLabel;
    this.ratingLabel = ratingLabel;
    this.nameInput = nameInput;
    this.nameWrapper = nameWrapper;
    this.scrollView = scrollView;
    this.titleLabel = titleLabel;
    this.subtitleLabel = subtitleLabel;
    this.footerLabel = footerLabel;
    this.photosList = photosList;
    this.photosHintLabel = photosHintLabel;
    this.phoneLabel = phoneLabel;
    this.phoneInput = phoneInput;
    this.phoneWrapper = phoneWrapper;
    this.ratingBar = ratingBar;
    this.tagFlow = tagFlow;
    this.tagOneLabel = tagOneLabel;
    this.tagTwoLabel = tagTwoLabel;
    this.tagThreeLabel = tagThreeLabel;
    this.tagFourLabel = tagFourLabel;
    this.appBarLayout = appBarLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenEditPharmacyReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root detached; the caller adds getRoot to a view tree
    // when needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenEditPharmacyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout's own root rather than the parent, and
    // that root is what bind has to receive.
    View root = inflater.inflate(R.layout.screen_edit_pharmacy_review, parent, false);
    // attachToParent true with a null parent throws at addView, so a parent is required whenever
    // attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenEditPharmacyReviewBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup; when a lookup returns null, the break leaves id on that
    // ID for the message after the block.
    int id;
    // Control leaves this labeled block only by break, because the success path returns from
    // inside it, so everything after the block is the failure path.
    missingId: {
      id = R.id.form_view_frame_layout;
      FrameLayout contentFrame = ViewBindings.findChildViewById(rootView, id);
      if (contentFrame == null) {
        break missingId;
      }

      // Found as a plain View because it is the root of an included layout, then passed to the
      // nested binding's bind.
      id = R.id.toolbar_include;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding toolbarBinding = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarView);

      id = R.id.second_frame_layout;
      FrameLayout ratingFrame = ViewBindings.findChildViewById(rootView, id);
      if (ratingFrame == null) {
        break missingId;
      }

      id = R.id.first_edit_text;
      // Each input is checked before its wrapper. If both IDs are missing, the exception names the
      // input's ID, because the break happens at the first failure.
      TextInputEditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.first_edit_text_wrapper;
      EditTextWrapper commentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (commentWrapper == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView commentLabel = ViewBindings.findChildViewById(rootView, id);
      if (commentLabel == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView ratingLabel = ViewBindings.findChildViewById(rootView, id);
      if (ratingLabel == null) {
        break missingId;
      }

      id = R.id.second_edit_text;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.second_edit_text_wrapper;
      EditTextWrapper nameWrapper = ViewBindings.findChildViewById(rootView, id);
      if (nameWrapper == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.form_view_text_view;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      id = R.id.form_view_text_view_2;
      TextView subtitleLabel = ViewBindings.findChildViewById(rootView, id);
      if (subtitleLabel == null) {
        break missingId;
      }

      id = R.id.form_view_text_view_3;
      TextView footerLabel = ViewBindings.findChildViewById(rootView, id);
      if (footerLabel == null) {
        break missingId;
      }

      id = R.id.form_view_recycler_view;
      RecyclerView photosList = ViewBindings.findChildViewById(rootView, id);
      if (photosList == null) {
        break missingId;
      }

      id = R.id.form_view_text_view_4;
      TextView photosHintLabel = ViewBindings.findChildViewById(rootView, id);
      if (photosHintLabel == null) {
        break missingId;
      }

      id = R.id.recycler_label;
      TextView phoneLabel = ViewBindings.findChildViewById(rootView, id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.third_edit_text;
      TextInputEditText phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.third_edit_text_wrapper;
      EditTextWrapper phoneWrapper = ViewBindings.findChildViewById(rootView, id);
      if (phoneWrapper == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBarSvg ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.form_view_flow;
      Flow tagFlow = ViewBindings.findChildViewById(rootView, id);
      if (tagFlow == null) {
        break missingId;
      }

      id = R.id.rating_label;
      TextView tagOneLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagOneLabel == null) {
        break missingId;
      }

      id = R.id.form_view_text_view_5;
      TextView tagTwoLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagTwoLabel == null) {
        break missingId;
      }

      id = R.id.fifth_label;
      TextView tagThreeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagThreeLabel == null) {
        break missingId;
      }

      id = R.id.title;
      TextView tagFourLabel = ViewBindings.findChildViewById(rootView, id);
      if (tagFourLabel == null) {
        break missingId;
      }

      // The last lookup, so a missing R.id.toolbar is reported only when all twenty-four earlier
      // views exist.
      id = R.id.toolbar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; a different root type throws
      // ClassCastException here, after all twenty-five lookups have passed.
      return new ScreenEditPharmacyReviewBinding((ConstraintLayout) rootView, contentFrame,
          toolbarBinding, ratingFrame, commentInput, commentWrapper, commentLabel, ratingLabel,
          nameInput, nameWrapper, scrollView, titleLabel, subtitleLabel, footerLabel, photosList,
          photosHintLabel, phoneLabel, phoneInput, phoneWrapper, ratingBar, tagFlow, tagOneLabel,
          tagTwoLabel, tagThreeLabel, tagFourLabel, appBarLayout);
    }
    // Example: if every view up to R.id.rating_bar is found but R.id.form_view_flow is not, id
    // still equals R.id.form_view_flow, and getResourceName gives its full package:type/entry name
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
