/*
 * Wraps one inflated screen layout whose root is a ConstraintLayout and exposes its required child
 * views as final fields. Both inflate overloads end in bind, and callers can also call bind
 * directly on a tree inflated elsewhere. bind looks up each child once, in a fixed order, and
 * stops with an exception at the first one that is absent. Two fields hold nested bindings for
 * included layouts rather than plain views, so their own bind methods run inside this one. Once
 * built, the object keeps no other state and returns the same view references on every access.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R$id;
import ru.talvira.app.R$layout;

public final class ScreenPromocodeBinding implements ViewBinding {
  /**
   * Root of the bound tree. It is private and reached only through getRoot, which the ViewBinding
   * interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds the binding made from the included back-button layout, not the View itself, so the views
   * inside that include are reached through this object.
   */
  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbarBackButton;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final Flow flowLayout;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final ImageView imageView;

  /**
   * A nested binding, like toolbarBackButton. It is built during bind from the view found under
   * its ID.
   */
  @NonNull
  public final LayoutProgressLoaderAnimatedBinding progressLoader;

  @NonNull
  public final RelativeLayout relativeLayout;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final TextView primaryText;

  @NonNull
  public final TextView secondaryText;

  @NonNull
  public final TextView tertiaryText;

  @NonNull
  public final FrameLayout footerFrame;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before calling this.
   */
  private ScreenPromocodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbarBackButton,
      @NonNull TextView titleText, @NonNull Flow flowLayout, @NonNull NestedScrollView scrollView,
      @NonNull ImageView imageView, @NonNull LayoutProgressLoaderAnimatedBinding progressLoader,
      @NonNull RelativeLayout relativeLayout, @NonNull FrameLayout frameLayout,
      @NonNull TextView primaryText, @NonNull TextView secondaryText,
      @NonNull TextView tertiaryText, @NonNull FrameLayout footerFrame) {
    this.rootView = rootView;
    this.toolbarBackButton = toolbarBackButton;
    this.titleText = titleText;
    this.flowLayout = flowLayout;
    this.scrollView = scrollView;
    this.imageView = imageView;
    this.progressLoader = progressLoader;
    this.relativeLayout = relativeLayout;
    this.frameLayout = frameLayout;
    this.primaryText = primaryText;
    this.secondaryText = secondaryText;
    this.tertiaryText = tertiaryText;
    this.footerFrame = footerFrame;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the new root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ScreenPromocodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenPromocodeBinding inflate(@NonNull LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, because attaching there would make it return the
    // parent instead of the new root. Passing parent still lets it build layout params for the
    // root.
    View root = inflater.inflate(R$layout.P5, parent, false);
    // When attachToParent is true, parent must not be null, because addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view under rootView in the order the fields are declared, setting id
   * before every lookup. The labelled block lets any null result jump straight to the error path
   * with that ID still held. rootView must be a ConstraintLayout, or the cast in the constructor
   * call throws ClassCastException.
   */
  @NonNull
  public static ScreenPromocodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R$id.t1;
      View toolbarBackButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarBackButton == null) {
        break missingId;
      }
      // The included view is wrapped right away, so the nested binding exists before the later
      // lookups run.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbarBackButton = ComponentToolbarButtonStartArrowBackBinding.bind(toolbarBackButton);

      id = R$id.y2;
      // The generic lookup returns the view typed as a TextView. A view with this ID but another
      // type raises ClassCastException here instead of returning null.
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R$id.H2;
      Flow flowLayout = ViewBindings.findChildViewById(rootView, id);
      if (flowLayout == null) {
        break missingId;
      }

      id = R$id.d5;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R$id.r8;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R$id.r9;
      View progressLoader = ViewBindings.findChildViewById(rootView, id);
      if (progressLoader == null) {
        break missingId;
      }
      LayoutProgressLoaderAnimatedBinding binding_progressLoader = LayoutProgressLoaderAnimatedBinding.bind(progressLoader);

      id = R$id.s9;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R$id.Lf;
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R$id.Pf;
      TextView primaryText = ViewBindings.findChildViewById(rootView, id);
      if (primaryText == null) {
        break missingId;
      }

      id = R$id.Qf;
      TextView secondaryText = ViewBindings.findChildViewById(rootView, id);
      if (secondaryText == null) {
        break missingId;
      }

      id = R$id.Rf;
      TextView tertiaryText = ViewBindings.findChildViewById(rootView, id);
      if (tertiaryText == null) {
        break missingId;
      }

      id = R$id.hk;
      FrameLayout footerFrame = ViewBindings.findChildViewById(rootView, id);
      if (footerFrame == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new ScreenPromocodeBinding((ConstraintLayout) rootView, binding_toolbarBackButton,
          titleText, flowLayout, scrollView, imageView, binding_progressLoader, relativeLayout,
          frameLayout, primaryText, secondaryText, tertiaryText, footerFrame);
    }
    // Reached only by a break, with id holding the first ID that was not found. For example, if
    // the back button and title are found but the Flow is not, id is the Flow's ID and its
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
