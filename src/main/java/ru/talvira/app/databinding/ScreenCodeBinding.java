package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;

/**
 * Binding for the code-entry layout: seventeen required views plus the root. Every public field is
 * final and non-null once bind returns. Lookups follow a fixed order, so the error names only the
 * first view missing in that order.
 */
public final class ScreenCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView codeList;

  @NonNull
  public final ImageView logoImage;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbar;

  @NonNull
  public final EditText codeInput;

  @NonNull
  public final EditTextWrapper codeInputWrapper;

  @NonNull
  public final NestedScrollView formScroll;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final TextView hintText;

  @NonNull
  public final WidgetLoadingBinding loading;

  @NonNull
  public final TextView errorText;

  @NonNull
  public final NestedScrollView bottomScroll;

  @NonNull
  public final TextView actionText;

  @NonNull
  public final TextView footerText;

  @NonNull
  public final TextView timerText;

  @NonNull
  public final TextView resendText;

  @NonNull
  public final FrameLayout container;

  private ScreenCodeBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView codeList,
      @NonNull ImageView logoImage, @NonNull ComponentToolbarButtonStartArrowBackBinding toolbar,
      @NonNull EditText codeInput, @NonNull EditTextWrapper codeInputWrapper,
      @NonNull NestedScrollView formScroll, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView hintText, @NonNull WidgetLoadingBinding loading,
      @NonNull TextView errorText, @NonNull NestedScrollView bottomScroll,
      @NonNull TextView actionText, @NonNull TextView footerText, @NonNull TextView timerText,
      @NonNull TextView resendText, @NonNull FrameLayout container) {
    this.rootView = rootView;
    this.codeList = codeList;
    this.logoImage = logoImage;
    this.toolbar = toolbar;
    this.codeInput = codeInput;
    this.codeInputWrapper = codeInputWrapper;
    this.formScroll = formScroll;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.hintText = hintText;
    this.loading = loading;
    this.errorText = errorText;
    this.bottomScroll = bottomScroll;
    this.actionText = actionText;
    this.footerText = footerText;
    this.timerText = timerText;
    this.resendText = resendText;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent gives the root its layout params only. The add to the parent happens
    // below, so bind always gets the layout's own root.
    View root = inflater.inflate(R.layout.W4, parent, false);
    // If attachToParent is true while parent is null, addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenCodeBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first one missing is reported by name.
    int id;
    missingId: {
      id = R.id.g0;
      RecyclerView codeList = ViewBindings.findChildViewById(rootView, id);
      if (codeList == null) {
        break missingId;
      }

      id = R.id.T0;
      ImageView logoImage = ViewBindings.findChildViewById(rootView, id);
      if (logoImage == null) {
        break missingId;
      }

      id = R.id.t1;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar include is bound from its own root, so any view missing inside it makes that
      // nested bind fail first.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbar);

      id = R.id.M3;
      EditText codeInput = ViewBindings.findChildViewById(rootView, id);
      if (codeInput == null) {
        break missingId;
      }

      id = R.id.N3;
      // findChildViewById returns the view under this id whatever its class. A view that is not an
      // EditTextWrapper throws ClassCastException here, not the missing-view error below.
      EditTextWrapper codeInputWrapper = ViewBindings.findChildViewById(rootView, id);
      if (codeInputWrapper == null) {
        break missingId;
      }

      id = R.id.g4;
      NestedScrollView formScroll = ViewBindings.findChildViewById(rootView, id);
      if (formScroll == null) {
        break missingId;
      }

      id = R.id.a5;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.b5;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.a8;
      TextView hintText = ViewBindings.findChildViewById(rootView, id);
      if (hintText == null) {
        break missingId;
      }

      id = R.id.n9;
      View loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }
      // The loading include is checked by its own bind in the same way.
      WidgetLoadingBinding binding_loading = WidgetLoadingBinding.bind(loading);

      id = R.id.ua;
      TextView errorText = ViewBindings.findChildViewById(rootView, id);
      if (errorText == null) {
        break missingId;
      }

      id = R.id.cb;
      NestedScrollView bottomScroll = ViewBindings.findChildViewById(rootView, id);
      if (bottomScroll == null) {
        break missingId;
      }

      id = R.id.db;
      TextView actionText = ViewBindings.findChildViewById(rootView, id);
      if (actionText == null) {
        break missingId;
      }

      id = R.id.vc;
      TextView footerText = ViewBindings.findChildViewById(rootView, id);
      if (footerText == null) {
        break missingId;
      }

      id = R.id.aj;
      TextView timerText = ViewBindings.findChildViewById(rootView, id);
      if (timerText == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView resendText = ViewBindings.findChildViewById(rootView, id);
      if (resendText == null) {
        break missingId;
      }

      id = R.id.hk;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      // This is reached only after every lookup succeeded. The root must be a ConstraintLayout, or
      // this cast throws ClassCastException.
      return new ScreenCodeBinding((ConstraintLayout) rootView, codeList, logoImage, binding_toolbar,
          codeInput, codeInputWrapper, formScroll, titleText, subtitleText, hintText, binding_loading,
          errorText, bottomScroll, actionText, footerText, timerText, resendText, container);
    }
    // id still holds the lookup that failed, so the message names that view's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
