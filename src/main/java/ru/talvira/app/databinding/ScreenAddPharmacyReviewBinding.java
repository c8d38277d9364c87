/*
 * Binds the views of the add pharmacy review screen. inflate builds the tree from
 * R.layout.screen_add_pharmacy_review and can add it to a parent, then hands the root to bind.
 * bind looks up twenty-one views by id in a fixed order and passes them all to the private
 * constructor. The first id that finds nothing ends the lookup and is turned into an exception
 * message. The one included layout, toolbar_include, is stored as its own binding object rather
 * than as a raw view, and callers read the public final fields or getRoot.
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
 * Holds the views of layout R.layout.screen_add_pharmacy_review so callers skip repeated lookups. Every field is non-null
 * once an instance exists, because bind throws before construction if any required view is absent.
 */
public final class ScreenAddPharmacyReviewBinding implements ViewBinding {
  /**
   * The inflated layout root, kept private and exposed through getRoot; bind casts it to
   * CoordinatorLayout, so the layout's top element must be one.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Binding object built from the view found under id toolbar_include, not that view itself.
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

  /**
   * Found under id scroll_view; the field is a NestedScrollView whatever its name suggests.
   */
  @NonNull
  public final NestedScrollView llContent;

  @NonNull
  public final TextView tvImagesTitle;

  @NonNull
  public final TextView tvRAddImags;

  @NonNull
  public final TextView tvImagesDescription;

  @NonNull
  public final RecyclerView rvImages;

  @NonNull
  public final TextView tvImagesInfo;

  @NonNull
  public final TextView tvImagesError;

  /**
   * Bound from id third_edit_text, an editable TextInputEditText; the wrapper below comes from
   * third_edit_text_wrapper.
   */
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

  /**
   * Comes from id toolbar, while the included layout stored in the toolbar field uses id
   * toolbar_include.
   */
  @NonNull
  public final AppBarLayout appBarLayout;

  /**
   * Private, so bind is the only way to build one; it stores its arguments as given and does no
   * checks of its own.
   */
  private ScreenAddPharmacyReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbar,
      @NonNull TextInputEditText etReview, @NonNull EditTextWrapper etReviewWrapper,
      @NonNull TextView tvReviewTitle, @NonNull TextInputEditText etReviewWay,
      @NonNull EditTextWrapper etReviewWayWrapper, @NonNull NestedScrollView llContent,
      @NonNull TextView tvImagesTitle, @NonNull TextView tvRAddImags,
      @NonNull TextView tvImagesDescription, @NonNull RecyclerView rvImages,
      @NonNull TextView tvImagesInfo, @NonNull TextView tvImagesError,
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
    this.tvImagesTitle = tvImagesTitle;
    this.tvRAddImags = tvRAddImags;
    this.tvImagesDescription = tvImagesDescription;
    this.rvImages = rvImages;
    this.tvImagesInfo = tvImagesInfo;
    this.tvImagesError = tvImagesError;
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
   * Returns the root passed to bind, narrowed from View to CoordinatorLayout, which an overriding
   * method may do.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenAddPharmacyReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the root gets no layout params from a container and is left
    // unattached until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenAddPharmacyReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach false lets the parent build the root's layout
    // params, while adding stays the explicit step below; attachToParent true needs a non-null
    // parent because addView is called on it.
    View root = inflater.inflate(R.layout.screen_add_pharmacy_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the add, so when a view is missing the exception is thrown with the root
    // already in the parent.
    return bind(root);
  }

  @NonNull
  public static ScreenAddPharmacyReviewBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view to report it.
    int id;
    // Each step sets id before its lookup, so a break leaves id at the failing entry; for example,
    // if first_edit_text is found but first_edit_text_wrapper is not, the third check breaks with
    // id still R.id.first_edit_text_wrapper and the message names that resource.
    missingId: {
      id = R.id.toolbar_include;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The include is wrapped right after its null check, so the nested binding exists before any
      // later lookup runs.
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

      // findChildViewById is generic, so the declared type is a cast; if the layout element under
      // this id is not a NestedScrollView, this assignment throws ClassCastException rather than
      // returning null.
      id = R.id.scroll_view;
      NestedScrollView llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.form_view_text_view;
      TextView tvImagesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesTitle == null) {
        break missingId;
      }

      id = R.id.form_view_text_view_2;
      TextView tvRAddImags = ViewBindings.findChildViewById(rootView, id);
      if (tvRAddImags == null) {
        break missingId;
      }

      id = R.id.form_view_text_view_3;
      TextView tvImagesDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvImagesDescription == null) {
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

      // Flow is a ConstraintLayout helper, yet it is found by id like any other view and stored as
      // tvRFlow.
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

      // Reached only when every lookup succeeded; many parameters share the type TextView, so a
      // wrong argument order would still compile and swap fields.
      return new ScreenAddPharmacyReviewBinding((CoordinatorLayout) rootView, binding_toolbar,
          etReview, etReviewWrapper, tvReviewTitle, etReviewWay, etReviewWayWrapper, llContent,
          tvImagesTitle, tvRAddImags, tvImagesDescription, rvImages, tvImagesInfo, tvImagesError,
          tvReviewError, tvReviewErrorWrapper, ratingBar, tvRFlow, tvRatingTitle, tvRatingError,
          tvTitle, appBarLayout);
    }
    // getResourceName turns the numeric id into its package:type/entry name so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
