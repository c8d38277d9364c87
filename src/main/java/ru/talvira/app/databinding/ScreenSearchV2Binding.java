/*
 * Binds layout R.layout.i6, which pairs a results list and a swipe-refresh container with a
 * NestedScrollView, an icon and three text views, plus an app bar and two included sub-layouts.
 * bind resolves ten ids in a fixed order and wraps the n9 and zi subtrees in their own binding
 * classes. It builds the binding only after every lookup has succeeded, and the private
 * constructor just stores the references.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class ScreenSearchV2Binding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final RecyclerView resultsList;

  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView messageText;

  /**
   * ScreenSearchBinding binds n9 with WidgetLoadingBinding; this screen uses the V2 loading
   * binding for the same id.
   */
  @NonNull
  public final WidgetLoadingV2Binding loadingBinding;

  @NonNull
  public final WidgetSearchProductToolbarV2InverseBinding toolbarBinding;

  @NonNull
  public final AppBarLayout appBar;

  private ScreenSearchV2Binding(@NonNull CoordinatorLayout rootView,
      @NonNull RecyclerView resultsList, @NonNull SwipeRefreshLayout refreshLayout,
      @NonNull NestedScrollView scrollView, @NonNull ImageView iconImage,
      @NonNull TextView titleText, @NonNull TextView subtitleText,
      @NonNull TextView messageText, @NonNull WidgetLoadingV2Binding loadingBinding,
      @NonNull WidgetSearchProductToolbarV2InverseBinding toolbarBinding,
      @NonNull AppBarLayout appBar) {
    this.rootView = rootView;
    this.resultsList = resultsList;
    this.refreshLayout = refreshLayout;
    this.scrollView = scrollView;
    this.iconImage = iconImage;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.messageText = messageText;
    this.loadingBinding = loadingBinding;
    this.toolbarBinding = toolbarBinding;
    this.appBar = appBar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenSearchV2Binding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root comes back detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenSearchV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here; the addView below attaches instead and needs a non-null parent
    // when the flag is true.
    View root = inflater.inflate(R.layout.i6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenSearchV2Binding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.e4;
      RecyclerView resultsList = ViewBindings.findChildViewById(rootView, id);
      if (resultsList == null) {
        break missingId;
      }

      id = R.id.f4;
      SwipeRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      id = R.id.r6;
      // ScreenSearchBinding uses the same r6 id and wraps it in a nested binding. Here it is typed
      // and stored as a NestedScrollView directly, so a different class at r6 throws
      // ClassCastException on this assignment.
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.t6;
      // t6, u6, v6 and a8 are each required; a layout that leaves out any one of them fails bind.
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.u6;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.v6;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.a8;
      TextView messageText = ViewBindings.findChildViewById(rootView, id);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.n9;
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      // The nested bind is called before zi and hk are looked up, so an exception from it stops
      // the remaining lookups.
      WidgetLoadingV2Binding loadingBinding = WidgetLoadingV2Binding.bind(loadingView);

      id = R.id.zi;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The toolbar include is wrapped in the inverse V2 toolbar binding, not the one
      // ScreenSearchBinding uses for zi.
      WidgetSearchProductToolbarV2InverseBinding toolbarBinding = WidgetSearchProductToolbarV2InverseBinding.bind(toolbarView);

      id = R.id.hk;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      // The root cast requires a CoordinatorLayout; another root class throws ClassCastException
      // after all ten lookups pass.
      return new ScreenSearchV2Binding((CoordinatorLayout) rootView, resultsList, refreshLayout,
          scrollView, iconImage, titleText, subtitleText, messageText, loadingBinding,
          toolbarBinding, appBar);
    }
    // Example: with e4 through v6 present and a8 absent, id is R.id.a8 at this point and its
    // resource name completes the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
