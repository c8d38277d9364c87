/*
 * Binds the screen_referral_transactions layout: a back-button include, a background image, a
 * RecyclerView, a SwipeRefreshLayout, a loader include with its RelativeLayout container, and the
 * toolbar container. inflate creates the view tree unattached and passes it to bind. bind looks up
 * the seven ids in a fixed order and either builds the binding or throws a NullPointerException
 * that names the first absent id.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;

public final class ScreenReferralTransactionsBinding implements ViewBinding {
  /**
   * getRoot returns this; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Nested binding built from the button_back view, so the toolbar button is reached through that
   * layout's own binding.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding buttonBack;

  @NonNull
  public final ImageView backgroundImage;

  @NonNull
  public final RecyclerView contentList;

  @NonNull
  public final SwipeRefreshLayout contentRefresh;

  @NonNull
  public final LayoutProgressLoaderAnimatedBinding loader;

  @NonNull
  public final RelativeLayout loaderContainer;

  @NonNull
  public final FrameLayout toolbarContainer;

  /**
   * Only bind calls this, after every lookup has returned non-null.
   */
  private ScreenReferralTransactionsBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding buttonBack, @NonNull ImageView backgroundImage,
      @NonNull RecyclerView contentList, @NonNull SwipeRefreshLayout contentRefresh,
      @NonNull LayoutProgressLoaderAnimatedBinding loader, @NonNull RelativeLayout loaderContainer,
      @NonNull FrameLayout toolbarContainer) {
    this.rootView = rootView;
    this.buttonBack = buttonBack;
    this.backgroundImage = backgroundImage;
    this.contentList = contentList;
    this.contentRefresh = contentRefresh;
    this.loader = loader;
    this.loaderContainer = loaderContainer;
    this.toolbarContainer = toolbarContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenReferralTransactionsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for no parent and no attaching; the caller still has to add the result to a view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenReferralTransactionsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand after inflating rather than passed to the inflater, so
    // root stays the inflated layout itself.
    View root = inflater.inflate(R.layout.screen_referral_transactions, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true fails here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenReferralTransactionsBinding bind(@NonNull View rootView) {
    int id;
    // A labeled block instead of nested ifs: each missing view breaks out with id still set to the
    // view that was being looked up.
    missingId: {
      id = R.id.button_back;
      View buttonBack = ViewBindings.findChildViewById(rootView, id);
      if (buttonBack == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_buttonBack = ComponentToolbarButtonStartArrowBackBinding.bind(buttonBack);
      id = R.id.background_image;
      ImageView backgroundImage = ViewBindings.findChildViewById(rootView, id);
      if (backgroundImage == null) {
        break missingId;
      }
      id = R.id.content_list;
      RecyclerView contentList = ViewBindings.findChildViewById(rootView, id);
      if (contentList == null) {
        break missingId;
      }
      id = R.id.content_refresh;
      SwipeRefreshLayout contentRefresh = ViewBindings.findChildViewById(rootView, id);
      if (contentRefresh == null) {
        break missingId;
      }
      id = R.id.loader;
      View loader = ViewBindings.findChildViewById(rootView, id);
      if (loader == null) {
        break missingId;
      }
      // Wraps the found loader view in its own binding before the next lookup; loaderContainer is
      // found separately below.
      LayoutProgressLoaderAnimatedBinding binding_loader = LayoutProgressLoaderAnimatedBinding.bind(loader);
      id = R.id.loader_container;
      RelativeLayout loaderContainer = ViewBindings.findChildViewById(rootView, id);
      if (loaderContainer == null) {
        break missingId;
      }
      id = R.id.toolbar_container;
      FrameLayout toolbarContainer = ViewBindings.findChildViewById(rootView, id);
      if (toolbarContainer == null) {
        break missingId;
      }
      return new ScreenReferralTransactionsBinding((ConstraintLayout) rootView, binding_buttonBack,
          backgroundImage, contentList, contentRefresh, binding_loader, loaderContainer, toolbarContainer);
    }
    // getResourceName turns the integer id into a package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
