/*
 * Binds the review list screen: a constraint root with a back-toolbar include, an app bar, a
 * loading widget include, tabs with their container, a ViewPager2 pager, a hint text and a frame
 * container. Both inflate overloads route into bind, which resolves eight child views in field
 * order. bind builds the binding only when all of them are present and otherwise throws, naming
 * the first missing id.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import ru.talvira.app.R;

public final class ScreenReviewListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarBack;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * The included loading layout is found as a plain View and wrapped by its own binding class, so
   * its inner views are reached through this field.
   */
  @NonNull
  public final WidgetLoadingBinding loading;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final FrameLayout tabContainer;

  @NonNull
  public final ViewPager2 pager;

  /**
   * Filled from the view with id caption_text.
   */
  @NonNull
  public final TextView hintText;

  @NonNull
  public final FrameLayout container;

  private ScreenReviewListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarBack,
      @NonNull AppBarLayout appBar, @NonNull WidgetLoadingBinding loading,
      @NonNull TabLayout tabs, @NonNull FrameLayout tabContainer, @NonNull ViewPager2 pager,
      @NonNull TextView hintText, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.toolbarBack = toolbarBack;
    this.appBar = appBar;
    this.loading = loading;
    this.tabs = tabs;
    this.tabContainer = tabContainer;
    this.pager = pager;
    this.hintText = hintText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenReviewListBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and leaves the root detached for the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenReviewListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so parent only supplies layout params. The manual addView below
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.screen_review_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenReviewListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // id is rewritten before each lookup, so after a break it holds the id of the absent view. For
    // example, a layout without pager leaves id at R.id.pager.
    missingId: {
      id = R.id.toolbar_back;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_toolbarBack = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarBack);

      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.loading;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The include binding is created right after its root is found, so a missing id later in the
      // sequence still throws after this step has run.
      WidgetLoadingBinding binding_loading = WidgetLoadingBinding.bind(loading);

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.tab_container;
      FrameLayout tabContainer = ViewBindings.findChildViewById(rootView, id);
      if (tabContainer == null) {
        break missingId;
      }

      id = R.id.pager;
      // The generic lookup casts at this assignment, so a view with id pager that is not a
      // ViewPager2 fails with ClassCastException rather than the missing-view error.
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.caption_text;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // The unchecked cast requires the layout root to be a ConstraintLayout.
      return new ScreenReviewListBinding((ConstraintLayout) rootView, binding_toolbarBack, appBar,
          binding_loading, tabs, tabContainer, pager, hintText, container);
    }
    // Runs only after a break. getResourceName turns the numeric id into its package:type/entry
    // form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
