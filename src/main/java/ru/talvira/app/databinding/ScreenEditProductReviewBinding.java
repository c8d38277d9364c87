/*
 * Binds the edit-product-review screen layout, R.layout.screen_edit_product_review, to typed
 * fields so callers reach its views without their own findViewById calls. The path is inflate,
 * then bind, then the private constructor. inflate builds the view tree and hands its root to
 * bind. bind looks up twenty-five required views by ID and passes them to the constructor. bind
 * can also wrap a tree inflated elsewhere, as long as the root is a ConstraintLayout and every ID
 * is present. The instance only holds references, and getRoot gives back the root to attach to an
 * Activity or Fragment.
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

public final class ScreenEditProductReviewBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind fills it by casting the view it was given to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout frameContainer;

  /**
   * A nested binding for the included toolbar layout rather than a plain view, built from whatever
   * view sits at R.id.toolbar_include.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarBack;

  @NonNull
  public final FrameLayout frameOverlay;

  @NonNull
  public final TextInputEditText inputTitle;

  @NonNull
  public final EditTextWrapper titleWrapper;

  @NonNull
  public final TextView captionTop;

  @NonNull
  public final TextView captionBottom;

  @NonNull
  public final TextInputEditText inputBody;

  @NonNull
  public final EditTextWrapper bodyWrapper;

  @NonNull
  public final NestedScrollView scrollContent;

  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final TextView textLeft;

  @NonNull
  public final TextView textRight;

  /**
   * Looked up by R.id.search_filter_content_layout. Field names in this class do not follow the
   * layout IDs, so check bind before renaming either side.
   */
  @NonNull
  public final ConstraintLayout layoutFooter;

  @NonNull
  public final TextView textFooterLeft;

  @NonNull
  public final TextView textFooterRight;

  @NonNull
  public final TextInputEditText inputComment;

  @NonNull
  public final EditTextWrapper commentWrapper;

  @NonNull
  public final RatingBarSvg ratingBar;

  @NonNull
  public final Flow flowTags;

  @NonNull
  public final TextView textFirstStat;

  @NonNull
  public final TextView textSecondStat;

  @NonNull
  public final TextView textThirdStat;

  /**
   * Bound to R.id.title, not to an ID with a stat-like name.
   */
  @NonNull
  public final TextView textFourthStat;

  /**
   * Bound to R.id.toolbar, which this layout must give to an AppBarLayout.
   */
  @NonNull
  public final AppBarLayout appBar;

  /**
   * Private, so every instance comes from bind, which has already rejected a null for each
   * argument. It only stores references and does no lookup of its own.
   */
  private ScreenEditProductReviewBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout frameContainer,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarBack,
      @NonNull FrameLayout frameOverlay, @NonNull TextInputEditText inputTitle,
      @NonNull EditTextWrapper titleWrapper, @NonNull TextView captionTop,
      @NonNull TextView captionBottom, @NonNull TextInputEditText inputBody,
      @NonNull EditTextWrapper bodyWrapper, @NonNull NestedScrollView scrollContent,
      @NonNull RecyclerView recyclerList, @NonNull TextView textLeft, @NonNull TextView textRight,
      @NonNull ConstraintLayout layoutFooter, @NonNull TextView textFooterLeft,
      @NonNull TextView textFooterRight, @NonNull TextInputEditText inputComment,
      @NonNull EditTextWrapper commentWrapper, @NonNull RatingBarSvg ratingBar,
      @NonNull Flow flowTags, @NonNull TextView textFirstStat, @NonNull TextView textSecondStat,
      @NonNull TextView textThirdStat, @NonNull TextView textFourthStat,
      @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.frameContainer = frameContainer;
    this.toolbarBack = toolbarBack;
    this.frameOverlay = frameOverlay;
    this.inputTitle = inputTitle;
    this.titleWrapper = titleWrapper;
    this.captionTop = captionTop;
    this.captionBottom = captionBottom;
    this.inputBody = inputBody;
    this.bodyWrapper = bodyWrapper;
    this.scrollContent = scrollContent;
    this.recyclerList = recyclerList;
    this.textLeft = textLeft;
    this.textRight = textRight;
    this.layoutFooter = layoutFooter;
    this.textFooterLeft = textFooterLeft;
    this.textFooterRight = textFooterRight;
    this.inputComment = inputComment;
    this.commentWrapper = commentWrapper;
    this.ratingBar = ratingBar;
    this.flowTags = flowTags;
    this.textFirstStat = textFirstStat;
    this.textSecondStat = textSecondStat;
    this.textThirdStat = textThirdStat;
    this.textFourthStat = textFourthStat;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenEditProductReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no LayoutParams from a container until someone adds it to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenEditProductReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false, so the inflater can build LayoutParams from
    // the parent while attachment is left to the explicit addView below.
    View root = inflater.inflate(R.layout.screen_edit_product_review, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; a null parent makes addView throw
      // NullPointerException.
      parent.addView(root);
    }
    // bind runs after attachment, so a missing view is reported even though the root has already
    // been added to parent.
    return bind(root);
  }

  @NonNull
  public static ScreenEditProductReviewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Every break missingId jumps past this block with id still holding the ID that just failed.
    // The code after the block turns that ID into the error message, so lookup order decides which
    // absent view gets named.
    missingId: {
      id = R.id.form_view_frame_layout;
      // ViewBindings.findChildViewById searches the children of rootView, so a match on the root's
      // own ID does not count. If rootView is not a ViewGroup, every lookup returns null and the
      // first ID is reported.
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.toolbar_include;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      // The included layout gets its own binding from the found view before the search moves on to
      // this layout's next ID.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbarBack = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarBack);

      id = R.id.second_frame_layout;
      FrameLayout frameOverlay = ViewBindings.findChildViewById(rootView, id);
      if (frameOverlay == null) {
        break missingId;
      }

      id = R.id.first_edit_text;
      TextInputEditText inputTitle = ViewBindings.findChildViewById(rootView, id);
      if (inputTitle == null) {
        break missingId;
      }

      id = R.id.first_edit_text_wrapper;
      // The generic lookup takes its type from the variable. A view of a different class at this
      // ID therefore fails with ClassCastException, not with the missing-view message.
      EditTextWrapper titleWrapper = ViewBindings.findChildViewById(rootView, id);
      if (titleWrapper == null) {
        break missingId;
      }

      id = R.id.first_label;
      TextView captionTop = ViewBindings.findChildViewById(rootView, id);
      if (captionTop == null) {
        break missingId;
      }

      id = R.id.second_label;
      TextView captionBottom = ViewBindings.findChildViewById(rootView, id);
      if (captionBottom == null) {
        break missingId;
      }

      id = R.id.second_edit_text;
      TextInputEditText inputBody = ViewBindings.findChildViewById(rootView, id);
      if (inputBody == null) {
        break missingId;
      }

      id = R.id.second_edit_text_wrapper;
      EditTextWrapper bodyWrapper = ViewBindings.findChildViewById(rootView, id);
      if (bodyWrapper == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
        break missingId;
      }

      id = R.id.form_view_recycler_view;
      RecyclerView recyclerList = ViewBindings.findChildViewById(rootView, id);
      if (recyclerList == null) {
        break missingId;
      }

      id = R.id.form_view_text_view_4;
      TextView textLeft = ViewBindings.findChildViewById(rootView, id);
      if (textLeft == null) {
        break missingId;
      }

      id = R.id.recycler_label;
      TextView textRight = ViewBindings.findChildViewById(rootView, id);
      if (textRight == null) {
        break missingId;
      }

      id = R.id.search_filter_content_layout;
      ConstraintLayout layoutFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutFooter == null) {
        break missingId;
      }

      id = R.id.third_label;
      TextView textFooterLeft = ViewBindings.findChildViewById(rootView, id);
      if (textFooterLeft == null) {
        break missingId;
      }

      id = R.id.constraint_layout_value_view;
      TextView textFooterRight = ViewBindings.findChildViewById(rootView, id);
      if (textFooterRight == null) {
        break missingId;
      }

      id = R.id.third_edit_text;
      TextInputEditText inputComment = ViewBindings.findChildViewById(rootView, id);
      if (inputComment == null) {
        break missingId;
      }

      id = R.id.third_edit_text_wrapper;
      EditTextWrapper commentWrapper = ViewBindings.findChildViewById(rootView, id);
      if (commentWrapper == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBarSvg ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.form_view_flow;
      Flow flowTags = ViewBindings.findChildViewById(rootView, id);
      if (flowTags == null) {
        break missingId;
      }

      id = R.id.rating_label;
      TextView textFirstStat = ViewBindings.findChildViewById(rootView, id);
      if (textFirstStat == null) {
        break missingId;
      }

      id = R.id.form_view_text_view_5;
      TextView textSecondStat = ViewBindings.findChildViewById(rootView, id);
      if (textSecondStat == null) {
        break missingId;
      }

      id = R.id.fifth_label;
      TextView textThirdStat = ViewBindings.findChildViewById(rootView, id);
      if (textThirdStat == null) {
        break missingId;
      }

      id = R.id.title;
      TextView textFourthStat = ViewBindings.findChildViewById(rootView, id);
      if (textFourthStat == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The cast needs rootView to be a ConstraintLayout; any other type fails with
      // ClassCastException, but only after all twenty-five lookups succeed. Many arguments are
      // TextViews, so swapping two of them still compiles; keep this order in step with the
      // constructor's parameters.
      return new ScreenEditProductReviewBinding((ConstraintLayout) rootView, frameContainer,
          binding_toolbarBack, frameOverlay, inputTitle, titleWrapper, captionTop, captionBottom,
          inputBody, bodyWrapper, scrollContent, recyclerList, textLeft, textRight, layoutFooter,
          textFooterLeft, textFooterRight, inputComment, commentWrapper, ratingBar, flowTags,
          textFirstStat, textSecondStat, textThirdStat, textFourthStat, appBar);
    }
    // getResourceName yields the package:type/entry form, e.g. "ru.talvira.app:id/rating_bar" when
    // the rating bar is absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so callers never receive a binding with only some fields
    // filled.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
