/*
 * Binds R.layout.o5, whose root is a FrameLayout, to typed references for a list screen. It has a
 * collapsible search toolbar, empty-state texts, a loading widget, a bottom area and a
 * RecyclerView. inflate creates the tree and passes the root to bind, which resolves each required
 * child by id and binds three included layouts through their own binding classes. The back-button
 * include is found under R9 here, not t1 as in the other two screen bindings. xi and hk name an
 * options LinearLayout and an overlay FrameLayout in this layout, so ids must be read per layout.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

public final class ScreenLoyaltyCardTypeListBinding implements ViewBinding {
  /**
   * The root is a FrameLayout, so getRoot returns that type; the CoordinatorLayout of this screen
   * is a child held in coordinatorLayout.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final EditText searchEditText;

  /**
   * Typed as the app's EditTextWrapper, so the view under y4 must be that class or a subclass, or
   * bind fails with ClassCastException.
   */
  @NonNull
  public final EditTextWrapper searchWrapper;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final ImageView clearImage;

  @NonNull
  public final ConstraintLayout contentLayout;

  /**
   * A child found under j9, distinct from the root; behaviours tied to a CoordinatorLayout would
   * attach here, not to the FrameLayout root.
   */
  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final ConstraintLayout bottomLayout;

  @NonNull
  public final TextView emptySubtitleText;

  @NonNull
  public final TextView emptyTitleText;

  @NonNull
  public final FrameLayout overlayFrame;

  @NonNull
  public final LinearLayout optionsLayout;

  @NonNull
  public final WidgetLoadingBinding loadingIndicator;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarBackButton;

  @NonNull
  public final WidgetCollapsibleSearchToolbarBinding searchToolbar;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  /**
   * Parameters follow neither the field order nor the lookup order in bind. Many share the
   * TextView type (titleText, subtitleText, hintText, emptyTitleText, emptySubtitleText,
   * actionText), so a swapped argument compiles and binds the wrong text view.
   */
  private ScreenLoyaltyCardTypeListBinding(@NonNull FrameLayout rootView,
      @NonNull EditText searchEditText, @NonNull EditTextWrapper searchWrapper,
      @NonNull TextView actionText, @NonNull ImageView clearImage,
      @NonNull ConstraintLayout contentLayout, @NonNull CoordinatorLayout coordinatorLayout,
      @NonNull ConstraintLayout bottomLayout,
      @NonNull TextView emptySubtitleText, @NonNull TextView emptyTitleText,
      @NonNull FrameLayout overlayFrame, @NonNull LinearLayout optionsLayout,
      @NonNull WidgetLoadingBinding loadingIndicator, @NonNull RecyclerView recyclerView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarBackButton,
      @NonNull WidgetCollapsibleSearchToolbarBinding searchToolbar, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView hintText) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.searchWrapper = searchWrapper;
    this.actionText = actionText;
    this.clearImage = clearImage;
    this.contentLayout = contentLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.bottomLayout = bottomLayout;
    this.emptySubtitleText = emptySubtitleText;
    this.emptyTitleText = emptyTitleText;
    this.overlayFrame = overlayFrame;
    this.optionsLayout = optionsLayout;
    this.loadingIndicator = loadingIndicator;
    this.recyclerView = recyclerView;
    this.toolbarBackButton = toolbarBackButton;
    this.searchToolbar = searchToolbar;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenLoyaltyCardTypeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenLoyaltyCardTypeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. When attachToParent is true it must be non-null,
    // because it is added to separately below.
    View root = inflater.inflate(R.layout.o5, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenLoyaltyCardTypeListBinding bind(@NonNull View rootView) {
    int id;
    // Every step writes id before searching, so a break leaves the failing id for the message
    // after the block. Lookups run c, d, s3, O3, x4, y4, t6, u6, v6, F6, j9, n9, L9, R9, T9, xi,
    // hk, Ek, and only the first absent one is named.
    missingId: {
      id = R.id.c;
      // findChildViewById searches below rootView; its generic result is cast to TextView on
      // assignment, so a different view class under this id throws ClassCastException.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.d;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.s3;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.O3;
      View searchToolbar = ViewBindings.findChildViewById(rootView, id);
      if (searchToolbar == null) {
        break missingId;
      }
      // The nested bind resolves the search toolbar's inner views and throws for any id missing
      // there, before the remaining lookups run.
      WidgetCollapsibleSearchToolbarBinding binding_searchToolbar = WidgetCollapsibleSearchToolbarBinding.bind(searchToolbar);

      id = R.id.x4;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.y4;
      EditTextWrapper searchWrapper = ViewBindings.findChildViewById(rootView, id);
      if (searchWrapper == null) {
        break missingId;
      }

      id = R.id.t6;
      ImageView clearImage = ViewBindings.findChildViewById(rootView, id);
      if (clearImage == null) {
        break missingId;
      }

      id = R.id.u6;
      TextView emptyTitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptyTitleText == null) {
        break missingId;
      }

      id = R.id.v6;
      TextView emptySubtitleText = ViewBindings.findChildViewById(rootView, id);
      if (emptySubtitleText == null) {
        break missingId;
      }

      id = R.id.F6;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.j9;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.n9;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Same loading-widget include and id n9 as the list binding, bound the same way.
      WidgetLoadingBinding binding_loadingIndicator = WidgetLoadingBinding.bind(loadingIndicator);

      id = R.id.L9;
      ConstraintLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.R9;
      View toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }
      // The include sits under R9 in this layout; its inner views are resolved by the nested bind.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbarBackButton = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarBackButton);

      id = R.id.T9;
      ConstraintLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.xi;
      LinearLayout optionsLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionsLayout == null) {
        break missingId;
      }

      id = R.id.hk;
      FrameLayout overlayFrame = ViewBindings.findChildViewById(rootView, id);
      if (overlayFrame == null) {
        break missingId;
      }

      id = R.id.Ek;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast requires the root to be a FrameLayout,
      // otherwise ClassCastException.
      return new ScreenLoyaltyCardTypeListBinding((FrameLayout) rootView, searchEditText,
          searchWrapper, actionText, clearImage, contentLayout, coordinatorLayout, bottomLayout,
          emptySubtitleText, emptyTitleText, overlayFrame, optionsLayout,
          binding_loadingIndicator, recyclerView, binding_toolbarBackButton, binding_searchToolbar,
          titleText, subtitleText, hintText);
    }
    // The numeric id is turned into its resource name so the message identifies the missing view;
    // getResourceName throws Resources.NotFoundException if the id has no resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
