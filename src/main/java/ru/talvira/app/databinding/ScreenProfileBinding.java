/*
 * Binds the screen_profile layout to typed fields: a scrolling form with three wrapped inputs,
 * labels and rows, a frame-based app bar, and nested bindings for the toolbar and the loading
 * indicator. Either inflate overload inflates the layout and passes its root to bind. bind
 * resolves every id in sequence, builds each nested binding right after its host view is found,
 * and throws naming the first id that is missing. The root here is a ConstraintLayout, so getRoot
 * and the cast in bind use that type instead of a CoordinatorLayout.
 */
package ru.talvira.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.textfield.TextInputEditText;

import ru.talvira.app.R;
import ru.talvira.app.ui.EditTextWrapper;
import ru.talvira.app.ui.PhoneEditBox;

public final class ScreenProfileBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot and typed as the ConstraintLayout that bind casts to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View divider;

  /**
   * A FrameLayout in this layout, not an AppBarLayout, though it shares the appBar id.
   */
  @NonNull
  public final FrameLayout appBar;

  @NonNull
  public final EditTextWrapper firstWrapper;

  @NonNull
  public final LinearLayout layout1;

  @NonNull
  public final LinearLayout layout2;

  @NonNull
  public final LinearLayout layout3;

  @NonNull
  public final NestedScrollView scrollView;

  @NonNull
  public final WidgetLoadingBinding loadingIndicator;

  @NonNull
  public final EditTextWrapper secondWrapper;

  @NonNull
  public final EditTextWrapper thirdWrapper;

  @NonNull
  public final ComponentToolbarButtonStartArrowBackBinding toolbar;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  @NonNull
  public final TextView text3;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputEditText emailInput;

  /**
   * Typed as PhoneEditBox, so callers reach that class's own members without casting.
   */
  @NonNull
  public final PhoneEditBox phoneInput;

  /**
   * Takes the root and then the seventeen public fields in declaration order, which differs from
   * the order bind looks them up in.
   */
  private ScreenProfileBinding(@NonNull ConstraintLayout rootView, @NonNull View divider,
      @NonNull FrameLayout appBar, @NonNull EditTextWrapper firstWrapper,
      @NonNull LinearLayout layout1, @NonNull LinearLayout layout2, @NonNull LinearLayout layout3,
      @NonNull NestedScrollView scrollView, @NonNull WidgetLoadingBinding loadingIndicator,
      @NonNull EditTextWrapper secondWrapper, @NonNull EditTextWrapper thirdWrapper,
      @NonNull ComponentToolbarButtonStartArrowBackBinding toolbar, @NonNull TextView text1,
      @NonNull TextView text2, @NonNull TextView text3, @NonNull TextInputEditText nameInput,
      @NonNull TextInputEditText emailInput, @NonNull PhoneEditBox phoneInput) {
    this.rootView = rootView;
    this.divider = divider;
    this.appBar = appBar;
    this.firstWrapper = firstWrapper;
    this.layout1 = layout1;
    this.layout2 = layout2;
    this.layout3 = layout3;
    this.scrollView = scrollView;
    this.loadingIndicator = loadingIndicator;
    this.secondWrapper = secondWrapper;
    this.thirdWrapper = thirdWrapper;
    this.toolbar = toolbar;
    this.text1 = text1;
    this.text2 = text2;
    this.text3 = text3;
    this.nameInput = nameInput;
    this.emailInput = emailInput;
    this.phoneInput = phoneInput;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScreenProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the new tree stays detached and gets no parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScreenProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done by hand below, so the root given to bind is always the inflated layout and
    // never the parent.
    View root = inflater.inflate(R.layout.screen_profile, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ScreenProfileBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so a break leaves id naming the absent view. divider is checked
    // first and thirdWrapper last, so with several views missing, the first in this sequence is
    // the one reported.
    missingId: {
      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // The toolbar binding is created immediately after its view is found, before scrollView is
      // looked up.
      ComponentToolbarButtonStartArrowBackBinding binding_toolbar = ComponentToolbarButtonStartArrowBackBinding.bind(toolbar);

      id = R.id.scrollView;
      NestedScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.loadingIndicator;
      View loadingIndicator = ViewBindings.findChildViewById(rootView, id);
      if (loadingIndicator == null) {
        break missingId;
      }
      // Nested binding over the loadingIndicator view; it is created before the later lookups run.
      WidgetLoadingBinding binding_loadingIndicator = WidgetLoadingBinding.bind(loadingIndicator);

      id = R.id.layout1;
      LinearLayout layout1 = ViewBindings.findChildViewById(rootView, id);
      if (layout1 == null) {
        break missingId;
      }

      id = R.id.layout2;
      LinearLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = R.id.layout3;
      LinearLayout layout3 = ViewBindings.findChildViewById(rootView, id);
      if (layout3 == null) {
        break missingId;
      }

      id = R.id.text1;
      TextView text1 = ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      id = R.id.text2;
      TextView text2 = ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      id = R.id.appBar;
      FrameLayout appBar = ViewBindings.findChildViewById(rootView, id);
      if (appBar == null) {
        break missingId;
      }

      id = R.id.text3;
      TextView text3 = ViewBindings.findChildViewById(rootView, id);
      if (text3 == null) {
        break missingId;
      }

      id = R.id.nameInput;
      TextInputEditText nameInput = ViewBindings.findChildViewById(rootView, id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.emailInput;
      TextInputEditText emailInput = ViewBindings.findChildViewById(rootView, id);
      if (emailInput == null) {
        break missingId;
      }

      id = R.id.phoneInput;
      // The generic lookup returns the PhoneEditBox type directly, so no cast appears here.
      PhoneEditBox phoneInput = ViewBindings.findChildViewById(rootView, id);
      if (phoneInput == null) {
        break missingId;
      }

      id = R.id.firstWrapper;
      EditTextWrapper firstWrapper = ViewBindings.findChildViewById(rootView, id);
      if (firstWrapper == null) {
        break missingId;
      }

      id = R.id.secondWrapper;
      EditTextWrapper secondWrapper = ViewBindings.findChildViewById(rootView, id);
      if (secondWrapper == null) {
        break missingId;
      }

      id = R.id.thirdWrapper;
      EditTextWrapper thirdWrapper = ViewBindings.findChildViewById(rootView, id);
      if (thirdWrapper == null) {
        break missingId;
      }

      // Reached only after all seventeen lookups succeed; the cast throws ClassCastException if
      // the root is not a ConstraintLayout.
      return new ScreenProfileBinding((ConstraintLayout) rootView, divider, appBar,
          firstWrapper, layout1, layout2, layout3, scrollView, binding_loadingIndicator,
          secondWrapper, thirdWrapper, binding_toolbar, text1, text2, text3, nameInput, emailInput,
          phoneInput);
    }
    // Turns the failing integer id into its resource name, so the message names the view, for
    // example phoneInput, instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
