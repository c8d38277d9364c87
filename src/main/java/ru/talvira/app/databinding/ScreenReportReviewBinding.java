/*
 * Binds the review report screen: a coordinator root with a back-toolbar include, a title, a
 * scroll view, a review input with its wrapper, a hint text and an app bar. Both inflate overloads
 * end in bind, which resolves seven views by id in field order. bind builds the binding only if
 * every one is present and otherwise throws, naming the first missing id.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

public final class ScreenReportReviewBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarBack;

  /**
   * Filled from the view with id description_text, so layout edits must keep that id for the
   * title.
   */
  @NonNull
  public final TextView title;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final TextInputEditText reviewInput;

  @NonNull
  public final EditTextWrapper reviewWrapper;

  /**
   * Filled from the view with id caption_text.
   */
  @NonNull
  public final TextView hintText;

  /**
   * Filled from the view with id container and typed as AppBarLayout, so that id must sit on an
   * AppBarLayout in this layout.
   */
  @NonNull
  public final AppBarLayout appBar;

  private ScreenReportReviewBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarBack, @NonNull TextView title,
      @NonNull NestedScrollView scrollView, @NonNull TextInputEditText reviewInput,
      @NonNull EditTextWrapper reviewWrapper, @NonNull TextView hintText,
      @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.title = title;
    this.scrollView = scrollView;
    this.reviewInput = reviewInput;
    this.reviewWrapper = reviewWrapper;
    this.hintText = hintText;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenReportReviewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach, leaving the caller to add getRoot() to a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenReportReviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so parent only supplies layout params. Attaching is done separately,
    // and it needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_report_review, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenReportReviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each id assignment precedes its lookup, so after a break id names the view that was absent.
    // For example, a missing review_wrapper leaves id at R.id.review_wrapper.
    missingId: {
      id = R.id.toolbar_back;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_toolbarBack = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarBack);

      id = R.id.description_text;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.review_input;
      TextInputEditText reviewInput = ViewBindings.findChildViewById(rootView, id);
      if (reviewInput == null) {
        break missingId;
      }

      id = R.id.review_wrapper;
      EditTextWrapper reviewWrapper = ViewBindings.findChildViewById(rootView, id);
      if (reviewWrapper == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.container;
      // A view under this id that is not an AppBarLayout fails here with ClassCastException,
      // because the generic lookup casts at the assignment.
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a CoordinatorLayout.
      return new ScreenReportReviewBinding((CoordinatorLayout) rootView, binding_toolbarBack, title,
          scrollView, reviewInput, reviewWrapper, hintText, appBar);
    }
    // Reached only via break. getResourceName turns the numeric id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
