/*
 * Binds the FAQ screen layout, R.layout.screen_faq, to seven typed fields. inflate builds the tree
 * and calls bind. bind finds each required view by ID and passes them to the private constructor.
 * bind can also wrap a tree inflated elsewhere, provided its root is a ConstraintLayout and all
 * seven IDs are present.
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

public final class ScreenFaqBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appBar;

  /**
   * Typed as plain View, so any view class placed at R.id.divider is accepted.
   */
  @NonNull
  public final View divider;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarBack;

  @NonNull
  public final ViewPager2 pager;

  @NonNull
  public final TabLayout tabs;

  @NonNull
  public final TextView textTitle;

  /**
   * Bound to R.id.toolbar, which this layout must give to a FrameLayout.
   */
  @NonNull
  public final FrameLayout frameContainer;

  private ScreenFaqBinding(@NonNull ConstraintLayout rootView, @NonNull AppBarLayout appBar,
      @NonNull View divider, @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarBack,
      @NonNull ViewPager2 pager, @NonNull TabLayout tabs, @NonNull TextView textTitle,
      @NonNull FrameLayout frameContainer) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.divider = divider;
    this.toolbarBack = toolbarBack;
    this.pager = pager;
    this.tabs = tabs;
    this.textTitle = textTitle;
    this.frameContainer = frameContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenFaqBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenFaqBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.screen_faq, parent, false);
    // attachToParent true needs a non-null parent; otherwise addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenFaqBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id at the ID just tried. The message after the block therefore names the
    // first absent view, in the order the lookups run here.
    missingId: {
      id = R.id.app_bar;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar_back;
      View toolbarBack = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBack == null) {
        break missingId;
      }
      // The included back-button toolbar is wrapped in its own binding, built from the view at
      // R.id.toolbar_back.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbarBack = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarBack);

      id = R.id.pager;
      ViewPager2 pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.tabs;
      TabLayout tabs = ViewBindings.findChildViewById(rootView, id);
      if (tabs == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout frameContainer = ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      // The compiler does not check the order of arguments that share a type. That order must
      // match the constructor's parameter list, or fields end up pointing at the wrong views.
      return new ScreenFaqBinding((ConstraintLayout) rootView, appBar, divider, binding_toolbarBack,
          pager, tabs, textTitle, frameContainer);
    }
    // Converts the numeric ID to its resource name so the error text shows which layout entry is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
