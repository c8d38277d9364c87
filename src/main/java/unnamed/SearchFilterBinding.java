/*
 * Holds typed references to the views of one inflated layout: a root ConstraintLayout with frames,
 * three edit fields each paired with an EditTextWrapper, labels, a scroll view, a RecyclerView, a
 * RatingBarSvg with a Flow, and an AppBarLayout. Both inflate methods inflate the layout and then
 * call bind. bind looks up each child by resource id and builds the object only when every lookup
 * succeeds. A missing view is reported by its resource name through ErrorHelper.nullPointer, and
 * getRoot returns the view that bind received.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.RatingBarSvg;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.ui.EditTextWrapper;

public final class SearchFilterBinding implements LayoutBinding {
  /**
   * The view that bind was called with, cast to ConstraintLayout. getRoot hands it out, and it is
   * also the view that inflate adds to a parent.
   */
  public final ConstraintLayout rootView;

  public final FrameLayout frameLayout;

  /**
   * Stores the binding built from an included layout rather than the included view, so that
   * layout's children are reached through this object.
   */
  public final ImageViewBinding imageViewBinding;

  public final FrameLayout secondFrameLayout;

  /**
   * Each edit field has its own EditTextWrapper found under a separate id; there are three such
   * pairs: first, second and third.
   */
  public final TextInputEditText firstEditText;

  public final EditTextWrapper firstEditTextWrapper;

  /**
   * Label fields are numbered in the order in which bind finds them.
   */
  public final TextView firstLabel;

  public final TextView secondLabel;

  public final TextInputEditText secondEditText;

  public final EditTextWrapper secondEditTextWrapper;

  public final NestedScrollView scrollView;

  public final RecyclerView recyclerView;

  public final TextView recyclerLabel;

  public final ConstraintLayout contentLayout;

  public final TextView thirdLabel;

  public final TextView fourthLabel;

  public final TextInputEditText thirdEditText;

  public final EditTextWrapper thirdEditTextWrapper;

  /**
   * Found after the third edit pair and before the Flow and rating label; like every field, it
   * must be present for bind to succeed.
   */
  public final RatingBarSvg ratingBar;

  public final Flow flow;

  public final TextView ratingLabel;

  public final TextView fifthLabel;

  public final TextView sixthLabel;

  /**
   * The app bar is the last lookup, so a missing app bar is only reported after every other view
   * has been found.
   */
  public final AppBarLayout appBar;

  /**
   * Assigns each argument to its field without checks; only bind makes sure the views are
   * non-null, so direct callers must supply real views.
   */
  public SearchFilterBinding(ConstraintLayout rootView, FrameLayout frameLayout,
      ImageViewBinding imageViewBinding, FrameLayout secondFrameLayout, TextInputEditText firstEditText,
      EditTextWrapper firstEditTextWrapper, TextView firstLabel, TextView secondLabel,
      TextInputEditText secondEditText, EditTextWrapper secondEditTextWrapper, NestedScrollView scrollView,
      RecyclerView recyclerView, TextView recyclerLabel, ConstraintLayout contentLayout, TextView thirdLabel,
      TextView fourthLabel, TextInputEditText thirdEditText, EditTextWrapper thirdEditTextWrapper,
      RatingBarSvg ratingBar, Flow flow, TextView ratingLabel, TextView fifthLabel, TextView sixthLabel,
      AppBarLayout appBar) {
    this.rootView = rootView;
    this.frameLayout = frameLayout;
    this.imageViewBinding = imageViewBinding;
    this.secondFrameLayout = secondFrameLayout;
    this.firstEditText = firstEditText;
    this.firstEditTextWrapper = firstEditTextWrapper;
    this.firstLabel = firstLabel;
    this.secondLabel = secondLabel;
    this.secondEditText = secondEditText;
    this.secondEditTextWrapper = secondEditTextWrapper;
    this.scrollView = scrollView;
    this.recyclerView = recyclerView;
    this.recyclerLabel = recyclerLabel;
    this.contentLayout = contentLayout;
    this.thirdLabel = thirdLabel;
    this.fourthLabel = fourthLabel;
    this.thirdEditText = thirdEditText;
    this.thirdEditTextWrapper = thirdEditTextWrapper;
    this.ratingBar = ratingBar;
    this.flow = flow;
    this.ratingLabel = ratingLabel;
    this.fifthLabel = fifthLabel;
    this.sixthLabel = sixthLabel;
    this.appBar = appBar;
  }

  @Override
  public final View getRoot() {
    return this.rootView;
  }

  public static SearchFilterBinding inflate(final LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the caller must still add the result to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  public static SearchFilterBinding inflate(final LayoutInflater inflater, final ViewGroup root,
      final boolean attachToRoot) {
    // attachToRoot is always passed as false here, so root only supplies layout parameters, and
    // the view is added by hand below when requested.
    final View view = inflater.inflate(2131558963, root, false);
    if (attachToRoot) {
      // When attachToRoot is true, root must not be null, because addView is called on it
      // directly.
      root.addView(view);
    }
    return SearchFilterBinding.bind(view);
  }

  public static SearchFilterBinding bind(final View rootView) {
    // id is updated before every lookup, so on failure it still holds the id whose view was
    // missing.
    int id;
    id = 2131361934;
    // Each cast runs before its null check, so a view of the wrong class throws ClassCastException
    // instead of giving the missing-view message.
    final FrameLayout frameLayout = (FrameLayout) ViewFinder.findRequiredView(rootView, id);
    if (frameLayout != null) {
      id = 2131362075;
      View includedLayout = ViewFinder.findRequiredView(rootView, id);
      if (includedLayout != null) {
        // The included view is passed to ImageViewBinding.bind, and only the binding it returns is
        // kept.
        final ImageViewBinding imageViewBinding = ImageViewBinding.bind(includedLayout);
        id = 2131362083;
        final FrameLayout secondFrameLayout = (FrameLayout) ViewFinder.findRequiredView(rootView, id);
        if (secondFrameLayout != null) {
          id = 2131362239;
          final TextInputEditText firstEditText = (TextInputEditText) ViewFinder.findRequiredView(rootView, id);
          if (firstEditText != null) {
            id = 2131362240;
            final EditTextWrapper firstEditTextWrapper = (EditTextWrapper) ViewFinder.findRequiredView(rootView, id);
            if (firstEditTextWrapper != null) {
              id = 2131362253;
              final TextView firstLabel = (TextView) ViewFinder.findRequiredView(rootView, id);
              if (firstLabel != null) {
                id = 2131362254;
                final TextView secondLabel = (TextView) ViewFinder.findRequiredView(rootView, id);
                if (secondLabel != null) {
                  id = 2131362257;
                  final TextInputEditText secondEditText = (TextInputEditText) ViewFinder.findRequiredView(rootView, id);
                  if (secondEditText != null) {
                    id = 2131362258;
                    final EditTextWrapper secondEditTextWrapper = (EditTextWrapper) ViewFinder.findRequiredView(rootView, id);
                    if (secondEditTextWrapper != null) {
                      id = 2131362262;
                      final NestedScrollView scrollView = (NestedScrollView) ViewFinder.findRequiredView(rootView, id);
                      if (scrollView != null) {
                        id = 2131363131;
                        final RecyclerView recyclerView = (RecyclerView) ViewFinder.findRequiredView(rootView, id);
                        if (recyclerView != null) {
                          id = 2131363132;
                          // This view must exist but is not kept in a field; if it is absent, bind
                          // still fails and reports this id.
                          if ((TextView) ViewFinder.findRequiredView(rootView, id) != null) {
                            id = 2131363133;
                            final TextView recyclerLabel = (TextView) ViewFinder.findRequiredView(rootView, id);
                            if (recyclerLabel != null) {
                              id = 2131363224;
                              final ConstraintLayout contentLayout = (ConstraintLayout) ViewFinder.findRequiredView(rootView, id);
                              if (contentLayout != null) {
                                id = 2131363225;
                                final TextView thirdLabel = (TextView) ViewFinder.findRequiredView(rootView, id);
                                if (thirdLabel != null) {
                                  id = 2131363228;
                                  final TextView fourthLabel = (TextView) ViewFinder.findRequiredView(rootView, id);
                                  if (fourthLabel != null) {
                                    id = 2131363253;
                                    final TextInputEditText thirdEditText = (TextInputEditText) ViewFinder.findRequiredView(rootView, id);
                                    if (thirdEditText != null) {
                                      id = 2131363254;
                                      final EditTextWrapper thirdEditTextWrapper = (EditTextWrapper) ViewFinder.findRequiredView(rootView, id);
                                      if (thirdEditTextWrapper != null) {
                                        id = 2131363287;
                                        final RatingBarSvg ratingBar = (RatingBarSvg) ViewFinder.findRequiredView(rootView, id);
                                        if (ratingBar != null) {
                                          id = 2131363289;
                                          final Flow flow = (Flow) ViewFinder.findRequiredView(rootView, id);
                                          if (flow != null) {
                                            id = 2131363290;
                                            final TextView ratingLabel = (TextView) ViewFinder.findRequiredView(rootView, id);
                                            if (ratingLabel != null) {
                                              id = 2131363291;
                                              // Another lookup that only checks for presence: bind
                                              // needs the view to succeed but does not store it.
                                              if ((TextView) ViewFinder.findRequiredView(rootView, id) != null) {
                                                id = 2131363358;
                                                final TextView fifthLabel = (TextView) ViewFinder.findRequiredView(rootView, id);
                                                if (fifthLabel != null) {
                                                  id = 2131363639;
                                                  final TextView sixthLabel = (TextView) ViewFinder.findRequiredView(rootView, id);
                                                  if (sixthLabel != null) {
                                                    id = 2131363652;
                                                    final AppBarLayout appBar = (AppBarLayout) ViewFinder.findRequiredView(rootView, id);
                                                    if (appBar != null) {
                                                      // Reached only after every lookup returned non-null.
                                                      // The root is cast to ConstraintLayout only here, so
                                                      // a root of another class fails after all children
                                                      // have been found.
                                                      return new SearchFilterBinding((ConstraintLayout) rootView, frameLayout, imageViewBinding, secondFrameLayout, firstEditText, firstEditTextWrapper, firstLabel, secondLabel, secondEditText, secondEditTextWrapper, scrollView, recyclerView, recyclerLabel, contentLayout, thirdLabel, fourthLabel, thirdEditText, thirdEditTextWrapper, ratingBar, flow, ratingLabel, fifthLabel, sixthLabel, appBar);
                                                    }
                                                  }
                                                }
                                              }
                                            }
                                          }
                                        }
                                      }
                                    }
                                  }
                                }
                              }
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    // getResourceName turns the remembered id into a package:type/entry name for the message, and
    // throws Resources.NotFoundException if the resources do not know that id.
    final String missingId = rootView.getResources().getResourceName(id);
    ErrorHelper.nullPointer("Missing required view with ID: ".concat(missingId));
    // If the helper returns instead of throwing, the caller gets null rather than a binding.
    return null;
  }
}
