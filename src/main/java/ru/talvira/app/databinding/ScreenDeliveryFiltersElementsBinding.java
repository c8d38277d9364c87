package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;

import ru.talvira.app.R;

/**
 * Binding for screen_delivery_filters_elements. Every field is set once in the constructor, and
 * none is null, since bind throws before constructing if a lookup fails.
 */
public final class ScreenDeliveryFiltersElementsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final View headerView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final FrameLayout backgroundFrame;

  @NonNull
  public final ComponentToolbarMiniButtonStartArrowBackBinding toolbarBinding;

  @NonNull
  public final TextView subtitleText;

  @NonNull
  public final RecyclerView elementsList;

  @NonNull
  public final TextView applyButton;

  @NonNull
  public final TextView resetButton;

  @NonNull
  public final AppBarLayout appBarLayout;

  private ScreenDeliveryFiltersElementsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull View headerView, @NonNull TextView titleText, @NonNull FrameLayout backgroundFrame,
      @NonNull ComponentToolbarMiniButtonStartArrowBackBinding toolbarBinding,
      @NonNull TextView subtitleText, @NonNull RecyclerView elementsList,
      @NonNull TextView applyButton, @NonNull TextView resetButton,
      @NonNull AppBarLayout appBarLayout) {
    this.rootView = rootView;
    this.headerView = headerView;
    this.titleText = titleText;
    this.backgroundFrame = backgroundFrame;
    this.toolbarBinding = toolbarBinding;
    this.subtitleText = subtitleText;
    this.elementsList = elementsList;
    this.applyButton = applyButton;
    this.resetButton = resetButton;
    this.appBarLayout = appBarLayout;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenDeliveryFiltersElementsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenDeliveryFiltersElementsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach, because then it would return the parent. The view is
    // added by hand so the inflated root is what gets bound.
    View root = inflater.inflate(R.layout.screen_delivery_filters_elements, parent, false);
    // A null parent with attachToParent true throws here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenDeliveryFiltersElementsBinding bind(@NonNull View rootView) {
    // Keeps the last id tried; once a lookup fails, this is the id reported.
    int id;
    // Breaking out of this labeled block is the only path to the exception below. A full pass
    // returns from inside it.
    missingId: {
      id = R.id.h1;
      View headerView = ViewBindings.findChildViewById(rootView, id);
      if (headerView == null) {
        break missingId;
      }

      id = R.id.p1;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.q1;
      // Each found view is cast to the declared type on assignment, so a view of another class
      // under this id throws ClassCastException.
      FrameLayout backgroundFrame = ViewBindings.findChildViewById(rootView, id);
      if (backgroundFrame == null) {
        break missingId;
      }

      id = R.id.t1;
      View toolbarView = ViewBindings.findChildViewById(rootView, id);
      if (toolbarView == null) {
        break missingId;
      }
      // The included toolbar is bound by its own binding class and fails on its own missing
      // children.
      ComponentToolbarMiniButtonStartArrowBackBinding toolbarBinding = ComponentToolbarMiniButtonStartArrowBackBinding.bind(toolbarView);

      id = R.id.z7;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.H7;
      RecyclerView elementsList = ViewBindings.findChildViewById(rootView, id);
      if (elementsList == null) {
        break missingId;
      }

      id = R.id.Mi;
      TextView applyButton = ViewBindings.findChildViewById(rootView, id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.Yj;
      TextView resetButton = ViewBindings.findChildViewById(rootView, id);
      if (resetButton == null) {
        break missingId;
      }

      // Only the view under this root counts for hk. The same id may name a different kind of view
      // in other layouts.
      id = R.id.hk;
      AppBarLayout appBarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appBarLayout == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout for this cast to succeed.
      return new ScreenDeliveryFiltersElementsBinding((CoordinatorLayout) rootView, headerView,
          titleText, backgroundFrame, toolbarBinding, subtitleText, elementsList, applyButton,
          resetButton, appBarLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
