/*
 * Binds the views of the add product review screen layout. inflate creates the tree from
 * R.layout.screen_add_product_review, optionally adds it to a parent, and calls bind. bind
 * resolves twenty-one ids in order, wraps the toolbar_include view in its own binding, and builds
 * the instance through the private constructor. A failed lookup skips the constructor and throws
 * with the name of the id that failed. Unlike the pharmacy screen, this layout has a
 * ConstraintLayout block and two check texts instead of the image title and description texts.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.RatingBarSvg;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

/**
 * Holds the views of layout R.layout.screen_add_product_review. Every field is non-null once an instance exists, since
 * bind throws before construction when a required view is absent.
 */
public final class ScreenAddProductReviewBinding implements ViewBinding {
  /**
   * Root passed to bind and returned by getRoot; the cast in bind requires the top element to be a
   * CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Wraps the view found under id toolbar_include; the AppBarLayout is bound separately from id
   * toolbar.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbar;

  @NonNull
  public final TextInputEditText etReview;

  @NonNull
  public final EditTextWrapper etReviewWrapper;

  @NonNull
  public final TextView tvReviewTitle;

  @NonNull
  public final TextInputEditText etReviewWay;

  @NonNull
  public final EditTextWrapper etReviewWayWrapper;

  @NonNull
  public final NestedScrollView llContent;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvImagesInfo;

  @NonNull
  public final TextView tvImagesError;

  /**
   * A ConstraintLayout from id search_filter_content_layout, not a text view, despite the tv
   * prefix.
   */
  @NonNull
  public final ConstraintLayout tvRAddImags;

  @NonNull
  public final TextView tvRCheck;

  /**
   * Looked up from id constraint_layout_value_view and typed as TextView, so that element must be
   * a TextView or subclass.
   */
  @NonNull
  public final TextView tvRCheckDesc;

  @NonNull
  public final TextInputEditText tvReviewError;

  @NonNull
  public final EditTextWrapper tvReviewErrorWrapper;

  @NonNull
  public final RatingBarSvg ratingBar;

  @NonNull
  public final Flow tvRFlow;

  @NonNull
  public final TextView tvRatingTitle;

  @NonNull
  public final TextView tvRatingError;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Private, leaving bind as the single entry; the arguments are assigned unchanged.
   */
  private ScreenAddProductReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbar,
      @NonNull TextInputEditText etReview, @NonNull EditTextWrapper etReviewWrapper,
      @NonNull TextView tvReviewTitle, @NonNull TextInputEditText etReviewWay,
      @NonNull EditTextWrapper etReviewWayWrapper, @NonNull NestedScrollView llContent,
      @NonNull RecyclerView rvImages, @NonNull TextView tvImagesInfo,
      @NonNull TextView tvImagesError, @NonNull ConstraintLayout tvRAddImags,
      @NonNull TextView tvRCheck, @NonNull TextView tvRCheckDesc,
      @NonNull TextInputEditText tvReviewError, @NonNull EditTextWrapper tvReviewErrorWrapper,
      @NonNull RatingBarSvg ratingBar, @NonNull Flow tvRFlow, @NonNull TextView tvRatingTitle,
      @NonNull TextView tvRatingError, @NonNull TextView tvTitle,
      @NonNull AppBarLayout appBarLayout) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.etReview = etReview;
    this.etReviewWrapper = etReviewWrapper;
    this.tvReviewTitle = tvReviewTitle;
    this.etReviewWay = etReviewWay;
    this.etReviewWayWrapper = etReviewWayWrapper;
    this.llContent = llContent;
    this.rvImages = rvImages;
    this.tvImagesInfo = tvImagesInfo;
    this.tvImagesError = tvImagesError;
    this.tvRAddImags = tvRAddImags;
    this.tvRCheck = tvRCheck;
    this.tvRCheckDesc = tvRCheckDesc;
    this.tvReviewError = tvReviewError;
    this.tvReviewErrorWrapper = tvReviewErrorWrapper;
    this.ratingBar = ratingBar;
    this.tvRFlow = tvRFlow;
    this.tvRatingTitle = tvRatingTitle;
    this.tvRatingError = tvRatingError;
    this.tvTitle = tvTitle;
    this.appBarLayout = appBarLayout;
  }

  /**
   * Returns the stored root with the narrower CoordinatorLayout type, so callers need no cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAddProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing supplies layout params and nothing is attached; the caller places
    // getRoot itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAddProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the parent generate the root's layout params,
    // and attaching is done explicitly next; with attachToParent true a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.screen_add_product_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The root is already in the parent when bind runs, so a missing view throws after the add has
    // happened.
    return bind(root);
  }

  @NonNull
  public static ScreenAddProductReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // id is set before every lookup, so on a break it names the first failure; for example, with
    // search_filter_content_layout absent, all ten earlier checks pass, the eleventh breaks, and
    // the message names that id.
    missingId: {
      id = R.id.toolbar_include;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapping happens straight after the null check, before any later id is searched.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbar);

      id = R.id.first_edit_text;
      TextInputEditText etReview = ViewBindings.findChildViewById(rootView, id);
      if (etReview == null) {
        break missingId;
      }

      id = R.id.first_edit_text_wrapper;
      EditTextWrapper etReviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (etReviewWrapper == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView tvReviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewTitle == null) {
        break missingId;
      }

      id = R.id.second_edit_text;
      TextInputEditText etReviewWay = ViewBindings.findChildViewById(rootView, id);
      if (etReviewWay == null) {
        break missingId;
      }

      id = R.id.second_edit_text_wrapper;
      EditTextWrapper etReviewWayWrapper = ViewBindings.findChildViewById(rootView, id);
      if (etReviewWayWrapper == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.form_view_recycler_view;
      RecyclerView rvImages = ViewBindings.findChildViewById(rootView, id);
      if (rvImages == null) {
        break missingId;
      }

      id = R.id.form_view_text_view_4;
      TextView tvImagesInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesInfo == null) {
        break missingId;
      }

      id = R.id.recycler_label;
      TextView tvImagesError = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesError == null) {
        break missingId;
      }

      id = R.id.search_filter_content_layout;
      // The generic lookup casts to the declared type at this assignment, so a different element
      // type under this id throws ClassCastException instead of breaking out.
      ConstraintLayout tvRAddImags = ViewBindings.findChildViewById(rootView, id);
      if (tvRAddImags == null) {
        break missingId;
      }

      id = R.id.third_label;
      // third_label goes to tvRCheck; the names of fields and ids do not follow one scheme, so
      // match by id when editing the layout.
      TextView tvRCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvRCheck == null) {
        break missingId;
      }

      id = R.id.constraint_layout_value_view;
      TextView tvRCheckDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvRCheckDesc == null) {
        break missingId;
      }

      id = R.id.third_edit_text;
      TextInputEditText tvReviewError = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewError == null) {
        break missingId;
      }

      id = R.id.third_edit_text_wrapper;
      EditTextWrapper tvReviewErrorWrapper = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewErrorWrapper == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBarSvg ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.form_view_flow;
      Flow tvRFlow = ViewBindings.findChildViewById(rootView, id);
      if (tvRFlow == null) {
        break missingId;
      }

      id = R.id.rating_label;
      TextView tvRatingTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingTitle == null) {
        break missingId;
      }

      id = R.id.form_view_text_view_5;
      TextView tvRatingError = ViewBindings.findChildViewById(rootView, id);
      if (tvRatingError == null) {
        break missingId;
      }

      id = R.id.title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // Only reached once all lookups returned views; arguments must follow the constructor order,
      // and since several share a type, a swap would compile silently.
      return new ScreenAddProductReviewBinding((CoordinatorLayout) rootView, binding_toolbar,
          etReview, etReviewWrapper, tvReviewTitle, etReviewWay, etReviewWayWrapper, llContent,
          rvImages, tvImagesInfo, tvImagesError, tvRAddImags, tvRCheck, tvRCheckDesc,
          tvReviewError, tvReviewErrorWrapper, ratingBar, tvRFlow, tvRatingTitle, tvRatingError,
          tvTitle, appBarLayout);
    }
    // Converts the numeric id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
