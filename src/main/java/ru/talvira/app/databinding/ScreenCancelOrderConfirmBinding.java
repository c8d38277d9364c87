/*
 * Binds the views of a layout with a CoordinatorLayout root to typed public fields, so callers
 * reach each child without their own lookups. Either inflate creates the view tree and hands its
 * root to bind, or a caller that already has the tree calls bind directly. bind finds every
 * required child, wraps the two included layouts in their own binding classes, and only then calls
 * the private constructor. A missing child ends binding with an exception that names it, so a
 * constructed binding never holds a null field.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

public final class ScreenCancelOrderConfirmBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final EditText commentInput;

  @NonNull
  public final FrameLayout commentContainer;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout buttonContainer;

  @NonNull
  public final RecyclerView reasonsList;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final AppBarLayout appBar;

  @NonNull
  public final LinearLayout firstBlock;

  @NonNull
  public final LinearLayout secondBlock;

  /**
   * Holds the binding of an included layout rather than the raw view; the views inside the include
   * are reached through this object's own fields.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbar;

  /**
   * Like toolbar, this is an included layout exposed through its binding, not the view found by
   * id.
   */
  @NonNull
  public final WidgetLoadingBinding loadingView;

  /**
   * Parameter order differs from field order: toolbar comes second and loadingView seventh. Three
   * TextView, two FrameLayout and two LinearLayout parameters share types, so swapping same-typed
   * arguments in the call at the end of bind would still compile but bind the wrong views.
   */
  private ScreenCancelOrderConfirmBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbar,
      @NonNull NestedScrollView scrollView, @NonNull EditText commentInput,
      @NonNull FrameLayout commentContainer, @NonNull TextView titleText,
      @NonNull WidgetLoadingBinding loadingView,
      @NonNull FrameLayout buttonContainer, @NonNull RecyclerView reasonsList,
      @NonNull TextView primaryText, @NonNull TextView secondaryText, @NonNull AppBarLayout appBar,
      @NonNull LinearLayout firstBlock, @NonNull LinearLayout secondBlock) {
    this.rootView = rootView;
    this.scrollView = scrollView;
    this.commentInput = commentInput;
    this.commentContainer = commentContainer;
    this.titleText = titleText;
    this.buttonContainer = buttonContainer;
    this.reasonsList = reasonsList;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.appBar = appBar;
    this.firstBlock = firstBlock;
    this.secondBlock = secondBlock;
    this.toolbar = toolbar;
    this.loadingView = loadingView;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    // Returns the same view that was passed to bind, which is the view inflate produced when that
    // path was used.
    return rootView;
  }

  @NonNull
  public static ScreenCancelOrderConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCancelOrderConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's layout params
    // from the parent's type without attaching it; attaching is done separately below. When
    // attachToParent is true the parent must be non-null, since addView is called on it.
    View root = inflater.inflate(R.layout.Q4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCancelOrderConfirmBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the next id before its lookup, so after a break id holds the first view
    // that was not found. Leaving the block skips the constructor entirely, so no partly filled
    // binding is ever returned.
    missingId: {
      View toolbar;
      id = R.id.t1;
      toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbar);

      id = R.id.g4;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.z4;
      EditText commentInput = ViewBindings.findChildViewById(rootView, id);
      if (commentInput == null) {
        break missingId;
      }

      id = R.id.A4;
      FrameLayout commentContainer = ViewBindings.findChildViewById(rootView, id);
      if (commentContainer == null) {
        break missingId;
      }

      id = R.id.h8;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.n9;
      // Found as a plain View because it is an include; only the binding built from it is stored
      // in the field.
      View loadingView = ViewBindings.findChildViewById(rootView, id);
      if (loadingView == null) {
        break missingId;
      }
      WidgetLoadingBinding binding_loadingView = WidgetLoadingBinding.bind(loadingView);

      id = R.id.q9;
      FrameLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.Jg;
      RecyclerView reasonsList = ViewBindings.findChildViewById(rootView, id);
      if (reasonsList == null) {
        break missingId;
      }

      id = R.id.Pi;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R.id.hk;
      AppBarLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.Bl;
      LinearLayout firstBlock = ViewBindings.findChildViewById(rootView, id);
      if (firstBlock == null) {
        break missingId;
      }

      id = R.id.Cl;
      LinearLayout secondBlock = ViewBindings.findChildViewById(rootView, id);
      if (secondBlock == null) {
        break missingId;
      }

      // The cast requires the root to be a CoordinatorLayout; any other root type fails here with
      // ClassCastException even when every child was found.
      return new ScreenCancelOrderConfirmBinding((CoordinatorLayout) rootView, binding_toolbar,
          scrollView, commentInput, commentContainer, titleText, binding_loadingView,
          buttonContainer, reasonsList, primaryText, secondaryText, appBar, firstBlock,
          secondBlock);
    }
    // getResourceName turns the numeric id into a readable resource name of the form
    // package:id/entry, which is appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
